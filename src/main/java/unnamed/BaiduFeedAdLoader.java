/*
 * Requests a Baidu native feed ad sized to the app screen width, keeps the first response, and
 * reports the result to the listener held by the base loader. loadAd has to run first: it sets
 * nativeResponse and interactionHolder, and getRawAd, notifyBiddingFail and showAd all read them.
 * When bidding is enabled, the ad's ECPM level becomes the loader's price on load. The SDK is told
 * of a win when the ad is shown, and of a loss through notifyBiddingFail.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdLoader extends BaseAdLoader {

    /**
     * Created once in the constructor for this loader's posId and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until a load succeeds, and replaced by each later successful load.
     */
    private NativeResponse nativeResponse;


    public BaiduFeedAdLoader(Context context, AdRequest ogvSource, PositionConfigBean.PositionConfigItem params, AdListener adVendor, AdConfig2 adConfig, String uniqueKey) {
        super(context, ogvSource, params, adVendor, adConfig, uniqueKey);

        nativeManager = new BaiduNativeManager(context, posId, true);
    }


    @Override
    public Object getRawAd() throws Throwable {
        // Reads a field of the stored response by reflection; any reflection failure propagates
        // through the declared Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecryptor.decrypt("")).get();
    }

    @Override
    public void notifyBiddingFail(AdLoader adBiddingListener) {
        super.notifyBiddingFail(adBiddingListener);
        // With no loaded response there is nothing to report a loss on, so only the base-class
        // notification runs.
        if (nativeResponse != null) {
            String bidslotId = getBidSlotId();
            HashMap<String, Object> map = buildBiddingParams(adBiddingListener);
            String message = StringDecryptor.decrypt("") + getPositionConfig().getSourceType() + StringDecryptor.decrypt("") + posId + StringDecryptor.decrypt("") + bidslotId + StringDecryptor.decrypt("") + map.toString();
            // Reports the loss to the SDK with this slot id and the parameters built from the
            // winning loader.
            nativeResponse.biddingFail(bidslotId, map);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        int screenWidth = ScreenUtils.getAppScreenWidth();
        // The height keeps a 16:9 ratio with the width, truncated to whole pixels: a 1080 px width
        // gives 1080 / 1.77777778 ≈ 607.5, stored as 607.
        RequestParameters adRequest = newRequestBuilder()
                .setWidth(screenWidth) // 单位像素
                .setHeight((int) (screenWidth / 1.77777778f)) // 单位像素
                .build();
        nativeManager.loadFeedAd(adRequest, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> adResponse) {
                StringDecryptor.decrypt("");

                // A null or empty list counts as a failure: the error is recorded and the failure
                // notified, and nothing is stored.
                if (adResponse == null || adResponse.size() == 0) {
                    String errorMsg = StringDecryptor.decrypt("");
                    handleLoadError(errorMsg);
                    notifyLoadFailed();
                    return;
                }
                // Only the first ad in the list is kept; any others are dropped.
                nativeResponse = adResponse.get(0);
                if (isBiddingEnabled()) {
                    // The price is set only when bidding is on, so non-bidding loads leave the
                    // base value unchanged.
                    double price = convertEcpm(nativeResponse.getECPMLevel());
                    setEcpmValue(price);
                }


                // The wrapper is built before the listener hears of the load, so a showAd
                // triggered from onAdLoaded finds it ready.
                interactionHolder = new BaiduNativeAdWrapper(context, nativeResponse, adListener);
                // The cast throws ClassCastException if the SDK hands back a NativeResponse of
                // another type.
                XAdNativeResponse response = (XAdNativeResponse) nativeResponse;
                // Starts fetching the video material now, so it can be ready before the ad is
                // shown.
                response.preloadVideoMaterial();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                // The failure and no-ad callbacks go through the same steps: the code and message
                // are joined into one error, which is recorded and then notified.
                String error = code + StringDecryptor.decrypt("") + message;
                String logMessage = StringDecryptor.decrypt("") + error;
                handleLoadError(error);
                notifyLoadFailed();
            }

            @Override
            public void onNoAd(int code, String message) {
                String error = code + StringDecryptor.decrypt("") + message;
                String logMessage = StringDecryptor.decrypt("") + error;
                handleLoadError(error);
                notifyLoadFailed();
            }

            @Override
            public void onVideoDownloadSuccess() {
                StringDecryptor.decrypt("");
            }

            @Override
            public void onVideoDownloadFailed() {
                StringDecryptor.decrypt("");
            }

            @Override
            public void onLpClosed() {
                StringDecryptor.decrypt("");
            }
        });
    }

    @Override
    public boolean supportsBidding() {
        // Always true, so this loader always joins bidding.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // A missing load context or container is reported through the same error-and-failure path
        // as a failed load, and nothing is shown.
        if (loadContext == null || loadContext.getAdContainer() == null) {
            String errorMsg = StringDecryptor.decrypt("");
            handleLoadError(errorMsg);
            notifyLoadFailed();
            return;
        }

        if (interactionHolder != null) {
            // The Baidu wrapper needs the showing activity, and gets it before the listener is
            // set.
            if (interactionHolder instanceof BaiduNativeAdWrapper) {
                ((BaiduNativeAdWrapper) interactionHolder).setActivity(activity);
            }
            // Wraps adListener so each callback still reaches it; only onAdShowed adds work.
            interactionHolder.setInteractionListener(new AdListenerWrapper(adListener, null) {

                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // 报名排名
                    if (isBiddingEnabled() && nativeResponse != null) {
                        String message = StringDecryptor.decrypt("") + getPositionConfig().getSourceType() + StringDecryptor.decrypt("") + posId + StringDecryptor.decrypt("") + nativeResponse.getECPMLevel();
                        // The ad's own ECPM level is sent back as the winning price.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // Runs whether or not a wrapper was found.
        requestLoad();
    }

}
