/*
 * Adapts a rewarded-video ad from the RewardVideoAD SDK to the BaseAdAdapter contract used by the
 * rest of the mediation code. loadAd builds an SDK listener and starts the request, and the SDK
 * then drives the flow through callbacks: a load success sets eCPM and notifies the adapter
 * listener, while a failure before load falls through to the next adapter. showAd registers
 * tracking URLs under a per-instance cache key that onADShow later removes, and the shown flag
 * blocks a second display. As a bidding adapter, it reports win and loss results back to the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class GdtRewardAd extends BaseAdAdapter {
    /**
     * Built from a prefix, the position type and this object's hashCode, so each adapter instance
     * gets its own key in AdManager's cache.
     */
    private String cacheKey;
    private RewardVideoAD rewardAd;
    /**
     * Holds exactly four entries, set once in the constructor and handed to AdManager when the ad
     * is shown.
     */
    private ArrayList<String> trackingUrls;
    /**
     * Set by the first onADLoad; it also tells onError whether a failure happened before or after
     * the ad loaded.
     */
    private boolean loaded = false;
    /**
     * Set by showAd before the SDK call, so a repeated showAd on the same adapter does nothing.
     */
    private boolean shown = false;

    public GdtRewardAd(Context context, AdRequest req, PositionConfigBean.PositionConfigItem config, AdListener listener, AdConfig2 adConfig2, String slotId) {
        super(context, req, config, listener, adConfig2, slotId);
        this.cacheKey = StringDecryptor.decrypt("") + config.getAdPositionType() + this.hashCode();
        this.trackingUrls = new ArrayList<String>();
        this.trackingUrls.add(StringDecryptor.decrypt(""));
        this.trackingUrls.add(StringDecryptor.decrypt(""));
        this.trackingUrls.add(StringDecryptor.decrypt(""));
        this.trackingUrls.add(StringDecryptor.decrypt(""));
    }

    @Override
    public void sendLoss(String msg, int adn) {
        // Skipped when loadAd has not run yet, since rewardAd is only created there.
        if (this.rewardAd != null) {
            String lossInfo = StringDecryptor.decrypt("") + this.getAdInfo().getSourceType() + StringDecryptor.decrypt("") + this.unitId + StringDecryptor.decrypt("") + msg + StringDecryptor.decrypt("") + adn;
            this.rewardAd.sendLossNotification(adn, 1, msg);
        }
    }

    @Override
    public void loadAd() {
        RewardVideoADListener listener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                String log = GdtRewardAd.this.toString() + StringDecryptor.decrypt("") + GdtRewardAd.this.adToken + StringDecryptor.decrypt("") + GdtRewardAd.this.unitId;
                // Guards against repeated load callbacks, so eCPM, extra info and onAdLoaded are
                // applied only once per adapter.
                if (!GdtRewardAd.this.loaded) {
                    GdtRewardAd.this.loaded = true;
                    GdtRewardAd.this.setEcpm(GdtRewardAd.this.rewardAd.getECPM(), GdtRewardAd.this.rewardAd.getECPMLevel());
                    GdtRewardAd.this.setExtraInfo(GdtRewardAd.this.rewardAd.getExtraInfo());
                    GdtRewardAd.this.videoReady = true;
                    if (GdtRewardAd.this.adListener != null) {
                        GdtRewardAd.this.adListener.onAdLoaded();
                    }
                }

            }

            @Override
            public void onVideoComplete() {
                String log = GdtRewardAd.this.toString() + StringDecryptor.decrypt("");
                if (GdtRewardAd.this.adListener != null) {
                    GdtRewardAd.this.adListener.onVideoComplete();
                }

            }

            @Override
            public void onError(AdError e) {
                int code = 500;
                String msg = "";
                if (e != null) {
                    code = e.getErrorCode();
                    msg = e.getErrorMsg();
                }

                String log = GdtRewardAd.this.toString() + StringDecryptor.decrypt("") + GdtRewardAd.this.adToken + StringDecryptor.decrypt("") + GdtRewardAd.this.unitId + StringDecryptor.decrypt("") + msg;
                // A null error is ignored entirely: no report, no callback and no fallback to
                // another adapter.
                if (e != null) {
                    // After a successful load, the error concerns the cached or playing ad, so its
                    // cache entry is dropped and the listener gets onAdError with the SDK code and
                    // message.
                    if (GdtRewardAd.this.loaded) {
                        AdManager.getInstance().removeCache(GdtRewardAd.this.cacheKey);
                        GdtRewardAd.this.reportError(e.getErrorCode() + StringDecryptor.decrypt("") + e.getErrorMsg());
                        GdtRewardAd.this.onAdError(code, msg);
                    } else {
                        // Before load, the failure is reported as a load error and the chain moves
                        // on to the next adapter instead of notifying the listener.
                        GdtRewardAd.this.reportFailure("", 0, 3);
                        GdtRewardAd.this.reportLoadError(e.getErrorCode() + StringDecryptor.decrypt("") + e.getErrorMsg());
                        GdtRewardAd.this.loadNextAdapter();
                    }
                }

            }

            @Override
            public void onVideoCached() {
                String log = GdtRewardAd.this.toString() + StringDecryptor.decrypt("");
            }

            @Override
            public void onADShow() {
                String log = GdtRewardAd.this.toString() + StringDecryptor.decrypt("") + GdtRewardAd.this.adToken + StringDecryptor.decrypt("") + GdtRewardAd.this.unitId;
                // Whether the cache entry registered in showAd was still present is recorded as
                // the shown state.
                boolean reported = AdManager.getInstance().removeCache(GdtRewardAd.this.cacheKey);
                GdtRewardAd.this.reporter.setShown(reported);
                reported = AdManager.getInstance().checkAdState(StringDecryptor.decrypt(""), GdtRewardAd.this.reporter.isReportEnabled());
                GdtRewardAd.this.reporter.setReported(reported);
                if (GdtRewardAd.this.adListener != null) {
                    GdtRewardAd.this.adListener.onAdComplete();
                }

            }

            @Override
            public void onADExpose() {
                String log = GdtRewardAd.this.toString() + StringDecryptor.decrypt("") + GdtRewardAd.this.adToken + StringDecryptor.decrypt("") + GdtRewardAd.this.unitId;
            }

            @Override
            public void onADClick() {
                String log = GdtRewardAd.this.slotId;
                String log2 = StringDecryptor.decrypt("");
                if (GdtRewardAd.this.adListener != null) {
                    // The session id is refreshed only when a listener is attached, right before
                    // the click is forwarded.
                    GdtRewardAd.this.reporter.setSessionId(AdManager.getInstance().getSessionId());
                    GdtRewardAd.this.adListener.onAdClicked();
                }

            }

            @Override
            public void onReward(Map<String, Object> map) {
                String log = GdtRewardAd.this.toString() + StringDecryptor.decrypt("");
                Object obj = map.get(StringDecryptor.decrypt(""));
                String log2 = GdtRewardAd.this.toString() + obj;
                if (GdtRewardAd.this.adListener != null) {
                    GdtRewardAd.this.adListener.onReward();
                }

            }

            @Override
            public void onADClose() {
                String log = GdtRewardAd.this.toString() + StringDecryptor.decrypt("");
                if (GdtRewardAd.this.adListener != null) {
                    GdtRewardAd.this.adListener.onAdCloseNotify();
                    // onAdCloseNotify fires before the session id is refreshed, and onAdClosed
                    // fires after it.
                    GdtRewardAd.this.reporter.setSessionId(AdManager.getInstance().getSessionId());
                    GdtRewardAd.this.adListener.onAdClosed();
                }

            }
        };
        // The listener must exist before the SDK object is built, and rewardAd is assigned before
        // loadAD so that onADLoad can read eCPM and extra info from it.
        this.rewardAd = this.createRewardVideoAd(this.context, this.unitId, listener, this.autoDownload);
        this.rewardAd.loadAD();
    }

    @Override
    public void sendWin() {
        if (this.rewardAd != null) {
            // Reports the winPrice held by the base class, and does nothing if no ad was created.
            this.rewardAd.sendWinNotification(this.winPrice);
        }

    }

    @Override
    public boolean isAdValid() {
        // Does not check the loaded flag: it is true whenever an SDK object exists that neither
        // this adapter nor the SDK has shown.
        return !this.shown && this.rewardAd != null && !this.rewardAd.hasShown();
    }

    // Reads the raw response JSON out of the SDK's internal objects via reflection.
    @Override
    public JSONObject getRawResponse() throws Throwable {
        // Starts from a field declared two superclasses above the SDK object's runtime class, then
        // follows three more named fields. A missing field or a null along the chain ends in a
        // thrown error rather than a null result.
        Object posData = ReflectHelper.getField(this.rewardAd, this.rewardAd.getClass().getSuperclass().getSuperclass(), StringDecryptor.decrypt(""));
        Object gdt = ReflectHelper.getField(posData, posData.getClass(), StringDecryptor.decrypt(""));
        Object gdt2 = ReflectHelper.getField(gdt, gdt.getClass(), StringDecryptor.decrypt(""));
        return (JSONObject) ReflectHelper.getField(gdt2, gdt2.getClass().getSuperclass(), StringDecryptor.decrypt(""));
    }

    @Override
    public void showAd(Activity activity) {
        // A second call after a successful show lands here and only builds a log string.
        if (this.shown) {
            String log = StringDecryptor.decrypt("");
        } else if (this.rewardAd != null) {
            // The SDK's own hasShown check also blocks showing an ad that was displayed by some
            // other path.
            if (!this.rewardAd.hasShown()) {
                this.shown = true;
                // Tracking is registered under cacheKey before showAD, so the entry exists by the
                // time onADShow removes it.
                AdManager.getInstance().registerTracking(this.cacheKey, this.trackingUrls);
                this.rewardAd.showAD();
            } else {
                String log = StringDecryptor.decrypt("");
            }
        }

    }

    @Override
    public boolean isRewardAd() {
        return true;
    }

    @Override
    public boolean isVideoAd() {
        return true;
    }

    /**
     * Marks this adapter as price-bidding, which pairs with the sendWin and sendLoss notifications
     * above.
     */
    @Override
    public boolean isBidding() {
        return true;
    }
}
