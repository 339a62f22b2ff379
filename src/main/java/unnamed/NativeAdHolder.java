package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NativeAdHolder extends AdContainerView<NativeUnifiedADData> {
    private static final int mediaPaddingPx = DensityUtil3.toPx(15.0F);
    private final String pageName;//广告页面名称
    private final String sourceName;//广告展示的模块名称
    private final String positionName;//广告位置名称
    private MediaView mediaView;
    private VideoOption videoOption;

    public NativeAdHolder(NativeUnifiedADData data, String pageName, String sourceName, String positionName, AdListener adListener) {
        this(data, null, pageName, sourceName, positionName, adListener);
    }

    public NativeAdHolder(NativeUnifiedADData data, VideoOption videoOption, String pageName, String sourceName, String positionName, AdListener adListener) {
        super(data, adListener);
        this.pageName = pageName;
        this.sourceName = sourceName;
        this.positionName = positionName;
        this.videoOption = videoOption;
    }

    public static String getSourceName(NativeAdHolder holder) {
        return holder.sourceName;
    }

    public static String getPositionName(NativeAdHolder holder) {
        return holder.positionName;
    }

    public static String getPageName(NativeAdHolder holder) {
        return holder.pageName;
    }

    private NativeAdContainer findNativeAdContainer(ViewGroup parent) {
        ViewParent viewParent = parent.getParent();
        for (int i = 0; i <= 5; i++) {
            if (viewParent instanceof NativeAdContainer) {
                return (NativeAdContainer) viewParent;
            } else if (viewParent == null) {
                return null;
            } else {
                viewParent = viewParent.getParent();
            }
        }
        return null;
    }

    @Override
    public String getAdSourceText() {
        return DecodeUtils.decode("");
    }

    @Override
    public boolean isAppAd() {
        return adData.isAppAd();
    }

    @Override
    public int getLayoutType() {
        return 0;
    }

    @Override
    public String getActionText() {
        return DecodeUtils.decode("");
    }

    @Override
    public void destroy2() {
        if (adData != null) {
            try {
                adData.destroy();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void registerClickView(@NonNull ViewGroup parent, @NonNull View clickView) {
        boolean methodHas = false;
        try {
            AdContainerView.class.getDeclaredMethod(DecodeUtils.decode(""), ViewGroup.class, List.class);
            methodHas = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // 父类中找不到对应方法时，在这里手动注册点击 View
        if (!methodHas) {
            String eventName = DecodeUtils.decode("");
            List<View> view = new ArrayList<>();
            view.add(clickView);
            bindClickViews(parent, view);
        }
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<String> urls = adData.getImgList();
            if (urls != null && !urls.isEmpty()) {
                imageUrls.addAll(urls);
            } else {
                imageUrls.add(adData.getImgUrl());
            }
        }
        return imageUrls;
    }

    @Override
    public String getDescription() {
        return adData.getDesc();
    }

    @Override
    public String getAppNameOrTitle() {
        return adData.getAppMiitInfo() == null || TextUtils.isEmpty(adData.getAppMiitInfo().getAppName()) ? adData.getTitle() : adData.getAppMiitInfo().getAppName();
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public View getMediaView() {
        // 2: 视频素材
        if (adData.getAdPatternType() == 2) {
            if (mediaView == null) {
                mediaView = new MediaView(SdkFacade.getApplication());
            }
            return mediaView;
        }
        return null;
    }

    @Override
    public void bindClickViews(@NonNull ViewGroup parent, @NonNull List<View> clickViews) {
        if (parent == null && clickViews != null && clickViews.size() > 0) {
            return;
        }
        Context context = parent.getContext();
        NativeAdContainer nativeAdContainer = findNativeAdContainer(parent);
        List<View> views;
        if (nativeAdContainer == null) {
            // 父布局中没有 NativeAdContainer 时新建一个，并通过一个小的代理 View 转发点击
            nativeAdContainer = new NativeAdContainer(context);
            parent.addView(nativeAdContainer, -1, -1);
            View clickView = new View(context);
            views = new ArrayList<>();
            views.add(clickView);
            nativeAdContainer.addView(clickView, mediaPaddingPx, mediaPaddingPx);
            clickViews.get(0).setOnClickListener((v) -> {
                        clickView.performClick();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
            );
        } else {
            views = clickViews;
        }
        String log = DecodeUtils.decode("") + clickViews.size();
        adData.bindAdToView(context, nativeAdContainer, null, views);
        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                onAdExposed();
            }

            @Override
            public void onADClicked() {
                onAdClicked();
            }

            @Override
            public void onADError(AdError adError) {
                String tips = adError.getErrorCode() + DecodeUtils.decode("") + adError.getErrorMsg();
                AdEventReporter.getInstance(SdkFacade.getApplication())
                        .report(1,
                                getPageName(NativeAdHolder.this),
                                getSourceName(NativeAdHolder.this),
                                getPositionName(NativeAdHolder.this),
                                tips);
            }

            @Override
            public void onADStatusChanged() {
            }
        });

        // 注意：视频素材需要调用bindMediaView来绑定MediaView, 图片素材不需要调用此方法
        if (mediaView != null) {
            if (videoOption == null) {
                videoOption = new VideoOption.Builder().build();
            }
            adData.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                }

                @Override
                public void onVideoLoading() {
                }

                @Override
                public void onVideoReady() {
                }

                @Override
                public void onVideoLoaded(int i) {
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoCompleted() {
                }

                @Override
                public void onVideoError(AdError adError) {
                }

                @Override
                public void onVideoClicked() {
                }

                @Override
                public void onVideoStop() {
                }
            });
        }
    }
}
