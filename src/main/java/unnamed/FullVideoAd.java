package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullVideoAd extends BaseFeedAdLoader {
    private TTFullScreenVideoAd fullScreenAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullVideoAd(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdConfig2 adConfig2, String str) {
        super(context, adRequest, positionConfigItem, adListener, adConfig2, str);
    }

    @Override
    public boolean isBiddingSupported() {
        return true;
    }

    private AdSlot buildAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500.0f, 500.0f)
                .setSupportDeepLink(true)
                .setOrientation(1);
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        configureSlot(builder);

        return builder.build();
    }

    // Reads the extra info from the loaded ad by reflection.
    @Override
    public JSONObject getExtraInfo() throws Throwable {
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd)
                .field(StringDecoder.decode("")).get()).field(StringDecoder.decode(""))
                .get()).method(StringDecoder.decode("")).get();
    }

    @Override
    public void loadAd() {
        AdSlot slot = buildAdSlot();
        getAdNative().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            @Override
            public void onError(int code, String message) {

                String tag = toString() + StringDecoder.decode("")
                        + adId + StringDecoder.decode("") + codeId
                        + StringDecoder.decode("") + code + StringDecoder.decode("") + message;
                release();
                reportError(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

                String tag = toString() + StringDecoder.decode("")
                        + adId + StringDecoder.decode("") + codeId;
                fullScreenAd = ttFullScreenVideoAd;
                handleMediaExtraInfo(fullScreenAd.getMediaExtraInfo());
                fullScreenAd.setDownloadListener(new DownloadListener(FullVideoAd.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {

                        String tag = StringDecoder.decode("");
                        if (adCallback != null) {
                            adCallback.onAdClosing();
                            adCallback.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {

                        String tag = StringDecoder.decode("")
                                + adId + StringDecoder.decode("")
                                + codeId;

                        if (adCallback != null) {
                            adCallback.onAdShowed();
                        }
                         LegacyTracker.getInstance(application).recordShow(adConfig != null ? adConfig.getTrackingId() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {

                        String tag = StringDecoder.decode("");
                        if (adCallback != null) {
                            adCallback.onAdClicked();
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                        String tag = StringDecoder.decode("");
                        if (adCallback != null) {
                            adCallback.onVideoFinish();
                        }
                        LegacyTracker.getInstance(application).flush();
                    }

                    @Override
                    public void onSkippedVideo() {

                        String tag = StringDecoder.decode("");
                        if (adCallback != null) {
                            adCallback.onSkippedVideo();
                        }
                    }
                };


                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {

                String tag = toString() + StringDecoder.decode("");
            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public void show(Activity activity) {
        if (fullScreenAd != null && activity != null) {
            fullScreenAd.setDownloadListener(new DownloadListener(FullVideoAd.this));
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public String getBiddingToken3() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }
}
