/*
 * Requests one template banner ad from the ad SDK, renders it, and adds its view to the container
 * supplied through params. loadBannerAd builds the slot, keeps the first returned ad in nativeAd
 * and creates expressListener, which passes clicks, shows, render success and render failure to
 * adListener. show reattaches those listeners and adds the ad view, so it does nothing until a
 * load has stored an ad. getBiddingToken2 builds the same slot for bidding, and destroy releases
 * the ad so later show calls return early.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 模板 Banner 广告；
 *
 * expressHeight，模板广告期望的高度(dp)；
 */
public class BannerExpressAd extends BaseFeedAdLoader {
    /**
     * Height in dp sent as the accepted express view height; buildAdSlot reads it on each call, so
     * it must be set before loadBannerAd or getBiddingToken2, and left at 0 it is sent as 0.
     */
    public int expressHeight = 0;
    /**
     * First ad of the last successful load; null before any load and after destroy, which is what
     * show checks first.
     */
    private TTNativeExpressAd nativeAd;
    private TTNativeExpressAd.ExpressAdInteractionListener expressListener;

    public BannerExpressAd(Context context, AdRequest listener, PositionConfigBean.PositionConfigItem positionInfo, AdListener adFullScreenListener, AdConfig2 startParams, String provider) {
        super(context, listener, positionInfo, adFullScreenListener, startParams, provider);
    }

    /**
     * Width starts at 320 dp and is replaced by the container's width minus start and end padding,
     * converted from px to dp, when that is positive; a container not yet laid out reports 0 and
     * keeps 320, while a 1080 px container with 24 px padding on each side passes 1032 px to the
     * conversion.
     */
    private AdSlot buildAdSlot() {
        int imgWidth = 640;
        int imgHeight = 320;
        int width = 320;
        if (params != null && params.getAdContainer() != null) {
            ViewGroup container = params.getAdContainer();
            int w = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (w > 0) {
                width = DensityUtil3.px2dp(w);
            }
        }
        final AdSlot.Builder slot = new AdSlot.Builder()
                .setCodeId(codeId)
                //是否支持DeepLink
                .setSupportDeepLink(true)
                //请求的广告数量
                .setAdCount(1)
                //广告显示的宽高,单位dp
                .setExpressViewAcceptedSize(width, expressHeight)
                //期望的图片尺寸
                .setImageAcceptedSize(imgWidth, imgHeight);

        if (!TextUtils.isEmpty(bidData)) {
            slot.withBid(bidData);
        }
        applyAdSlotSettings(slot);

        return slot.build();
    }


    @Override
    public void loadBannerAd() {
        final AdSlot slot = buildAdSlot();

        //调用拉取广告接口
        getAdNative().loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                reportError(code + StringDecryptor.decrypt("") + message);
                onAdFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns without calling onAdFailed or any listener.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                nativeAd = ads.get(0);
                setMediaExtraInfo(nativeAd.getMediaExtraInfo());
                nativeAd.setDownloadListener(new DownloadListener(BannerExpressAd.this));

                expressListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }

                        StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Showing the ad clears the base class's failure and timeout flags.
                        loadFailed = false;
                        loadTimedOut = false;

                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        onAdFailed();
                        StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        StringDecryptor.decrypt("");
                    }
                };

                // The listener is set before render so the render success or failure callbacks
                // reach it.
                nativeAd.setExpressInteractionListener(expressListener);

                // 调用render开始渲染广告
                nativeAd.render();
            }
        });


    }

    @Override
    public String getBiddingToken2() {
        AdSlot slot = buildAdSlot();
        return TTAdSdk.getAdManager().getBiddingToken(slot, true, 1);
    }

    @Override
    public JSONObject getExtraInfo() throws Throwable {
        // By reflection, reads a field of nativeAd, then a field of that object, then calls a
        // method on the result and casts its return to JSONObject; the names come from decrypted
        // strings, and any reflection error propagates as Throwable.
        return (JSONObject) ReflectUtils
                .reflect((Object) ReflectUtils
                        .reflect((Object) ReflectUtils
                                .reflect(nativeAd)
                                .field(StringDecryptor.decrypt(""))
                                .get())
                        .field(StringDecryptor.decrypt(""))
                        .get())
                .method(StringDecryptor.decrypt(""))
                .get();
    }

    @Override
    public void destroy() {
        super.destroy();

        // Nulling the ad after destroying it makes later show calls return at their first check.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public void show(Activity activity) {
        if (nativeAd == null) {
            return;
        }

        // A view that already has a parent is already attached; adding it again would make addView
        // throw IllegalStateException.
        if (nativeAd.getExpressAdView().getParent() != null) {
            return;
        }

        if (params == null || params.getAdContainer() == null) {
            return;
        }

        //设置广告互动监听回调
        nativeAd.setDownloadListener(new DownloadListener(BannerExpressAd.this));
        nativeAd.setExpressInteractionListener(expressListener);
        //使用默认个性化模板中默认dislike弹窗样式
        nativeAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // On a dislike choice the view is removed from its parent and adListener is told
                // onAdClosed; the ad is not destroyed, so nativeAd stays set.
                if (nativeAd != null) {
                    ViewUtils.removeFromParent(nativeAd.getExpressAdView());
                }
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });

        params.getAdContainer().addView(nativeAd.getExpressAdView());
    }
}
