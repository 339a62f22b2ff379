/*
 * Adapts the com.qq.e unified interstitial ad, loaded in full-screen form, to the base ad adapter,
 * and reports itself as a rewarded video source. loadAd builds one listener that turns SDK
 * callbacks into base-class state (eCPM, extra info, ready flag) and into calls on the shared
 * adListener. It then creates the SDK ad, applies mute options and starts loading. showAd, destroy
 * and the win/loss reports all act on the same interstitialAD field, so each does nothing until
 * loadAd has created it. The static helpers let the anonymous listeners reach the adapter's
 * fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

public class RewardVideoAdapter extends BaseAdAdapter {

    /**
     * Created in loadAd. It stays null when no activity is available, which is why showAd, destroy
     * and the bid reports check it for null.
     */
    private UnifiedInterstitialAD interstitialAD;

    public RewardVideoAdapter(Context context, AdRequest request, PositionConfigBean.PositionConfigItem configItem, AdListener vendorEntry, AdConfig2 adConfig2, String extra) {
        super(context, request, configItem, vendorEntry, adConfig2, extra);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void loadAd() {
        // The SDK ad needs an Activity. Without one, the adapter releases itself and reports
        // failure instead of loading.
        if (getActivity() == null) {
            String errorMsg = StringDecryptor.decrypt("");
            release();
            failAd(errorMsg);

            // The toast appears only when the SDK config is in debug mode, and it shows the
            // channel together with the error.
            if (SdkFacade.getConfig().isDebug()) {
                Toast.makeText(context, StringDecryptor.decrypt("") + channel + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                String logMessage = StringDecryptor.decrypt("");
                // Price data is recorded before the ready flag and the loaded callback, so
                // listeners can already see the eCPM when they are notified.
                setEcpm(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                setExtraInfo(interstitialAD.getExtraInfo());
                setAdReady(RewardVideoAdapter.this, true);

                // Both accessors return the same adListener field, so the null check and the call
                // target the same object.
                if (getAdListenerForReceive(RewardVideoAdapter.this) != null) {
                    getAdListenerForLoad(RewardVideoAdapter.this).onAdLoaded();
                }

                // The media listener is attached only after a successful receive; of its
                // callbacks, only completion is forwarded to the listener.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        String logMessage = StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoLoading() {
                        String logMessage = StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoReady(long l) {
                        String logMessage = StringDecryptor.decrypt("") + l;
                    }

                    @Override
                    public void onVideoStart() {
                        String logMessage = StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoPause() {
                        String logMessage = StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoComplete() {
                        String logMessage = StringDecryptor.decrypt("");
                        // Video completion forwards onVideoFinish, which is separate from the
                        // reward callback sent on close.
                        if (getAdListenerForVideo(RewardVideoAdapter.this) != null) {
                            getAdListenerForVideoEnd(RewardVideoAdapter.this).onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        String logMessage = StringDecryptor.decrypt("")
                                + (error != null ? StringDecryptor.decrypt("") + error.getErrorMsg() + StringDecryptor.decrypt("") + error.getErrorCode() : "");
                    }

                    @Override
                    public void onVideoPageOpen() {
                        String logMessage = StringDecryptor.decrypt("");
                    }

                    @Override
                    public void onVideoPageClose() {
                        String logMessage = StringDecryptor.decrypt("");
                    }
                });
            }

            @Override
            public void onVideoCached() {
                String logMessage = StringDecryptor.decrypt("");
            }

            @Override
            public void onNoAD(AdError error) {
                // On failure the adapter records the load error, releases itself through
                // notifyLoadFailure, and then fails with the SDK's error code and message joined
                // together.
                onLoadError("", 0, 3);
                String logMessage = StringDecryptor.decrypt("") + error.getErrorMsg();
                notifyLoadFailure(RewardVideoAdapter.this);
                failAd(error.getErrorCode() + StringDecryptor.decrypt("") + error.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                String logMessage = StringDecryptor.decrypt("");
            }

            @Override
            public void onADExposure() {
                String logMessage = StringDecryptor.decrypt("");
                // Exposure is forwarded as onAdShowed.
                if (getAdListenerForShow(RewardVideoAdapter.this) != null) {
                    getAdListenerForExposure(RewardVideoAdapter.this).onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                String logMessage = StringDecryptor.decrypt("");
                if (getAdListenerForClickCheck(RewardVideoAdapter.this) != null) {
                    getAdListenerForClick(RewardVideoAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                String logMessage = StringDecryptor.decrypt("");
                // On close the reward is reported before the close, so a listener always receives
                // onRewardFinish before onAdClosed.
                if (getAdListenerForCloseCheck(RewardVideoAdapter.this) != null) {
                    getAdListenerForClose(RewardVideoAdapter.this).onRewardFinish();
                    getAdListenerForCloseNotify(RewardVideoAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        };

        Activity activity = getActivity();
        // A null or empty extraData uses the three-argument constructor; otherwise the extra
        // string is passed along with a null fourth argument.
        if (TextUtils.isEmpty(extraData)) {
            interstitialAD = new UnifiedInterstitialAD(activity, posId, adListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, posId, adListener, null, extraData);
        }
        // Options are set before loadFullScreenAD so that they apply to the ad being loaded.
        applyVideoOption();
        interstitialAD.loadFullScreenAD();
    }

    private void applyVideoOption() {
        // Mode 0 keeps the SDK's default audio. Mode 1 mutes both autoplay and the detail page,
        // and any other value, such as 2, unmutes both.
        if (interstitialAD == null || videoMuteMode == 0) {
            return;
        }
        boolean autoMute = videoMuteMode == 1;
        // 初始化VideoOption.Builder
        VideoOption.Builder builder = new VideoOption.Builder()
                .setAutoPlayMuted(autoMute);
        builder.setDetailPageMuted(autoMute);

        VideoOption videoOption = builder.build();

        interstitialAD.setVideoOption(videoOption);
    }

    @Override
    public boolean isRewardSource() {
        return true;
    }

    @Override
    public boolean isVideoSource() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    @Override
    public void reportLoss(String winAdnId, int price) {
        if (interstitialAD != null) {
            String logMessage = StringDecryptor.decrypt("") + getRequest().getSourceType()
                    + StringDecryptor.decrypt("") + posId
                    + StringDecryptor.decrypt("") + winAdnId
                    + StringDecryptor.decrypt("") + price;
            interstitialAD.sendLossNotification(price, 1, winAdnId);
        }
    }

    @Override
    public void reportWin() {
        // winPrice comes from the base class and is passed to the SDK unchanged.
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(winPrice);
        }
    }

    @Override
    public JSONObject getReflectedInfo() throws Throwable {
        Object baseAd = ReflectHelper.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecryptor.decrypt(""));
        Object gdtReward = ReflectHelper.getFieldValue(baseAd, baseAd.getClass(), StringDecryptor.decrypt(""));
        Object gdtGdtRewardVideo = ReflectHelper.getFieldValue(gdtReward, gdtReward.getClass(), StringDecryptor.decrypt(""));
        Object gdtRewardVideoData = ReflectHelper.getFieldValue(gdtGdtRewardVideo, gdtGdtRewardVideo.getClass(), StringDecryptor.decrypt(""));
        JSONObject result = (JSONObject) ReflectHelper.getFieldValue(gdtRewardVideoData, gdtRewardVideoData.getClass().getSuperclass(), StringDecryptor.decrypt(""));
        return result;
    }

    /**
     * reportFailure forwards to failAd, while notifyLoadFailure only releases, which is why onNoAD
     * pairs release with a separate failAd call.
     */
    public static void reportFailure(RewardVideoAdapter adapter, String errorMsg) {
        adapter.failAd(errorMsg);
    }

    public static void notifyLoadFailure(RewardVideoAdapter adapter) {
        adapter.release();
    }

    /**
     * Every getAdListenerFor helper returns the same adListener field, so a null check made
     * through one helper and a call made through another see one object.
     */
    public static AdListener getAdListenerForExposure(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getAdListenerForLoad(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getAdListenerForClick(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getAdListenerForVideo(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getAdListenerForClose(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getAdListenerForVideoEnd(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    /**
     * Returns null before loadAd, or when loading was skipped for lack of an activity.
     */
    public static UnifiedInterstitialAD getInterstitialAD(RewardVideoAdapter adapter) {
        return adapter.interstitialAD;
    }

    /**
     * Returns its argument so the call can sit inside an expression; writing the field is the
     * actual effect.
     */
    public static boolean setAdReady(RewardVideoAdapter adapter, boolean isReady) {
        adapter.adReady = isReady;
        return isReady;
    }

    public static AdListener getAdListenerForShow(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getAdListenerForReceive(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getAdListenerForCloseCheck(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getAdListenerForClickCheck(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }

    public static AdListener getAdListenerForCloseNotify(RewardVideoAdapter adapter) {
        return adapter.adListener;
    }
}
