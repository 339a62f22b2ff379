/*
 * Wraps one KsAdSDK reward video ad behind the base loader's listener and statistics interface.
 * loadAd runs the SDK request after the base class check, keeps the first returned ad and reports
 * whether loading succeeded or failed. showAd then attaches an interaction listener that forwards
 * playback, reward, click and dismiss events to adListener and updates statistics. cacheKey ties
 * this instance to the AdManager cache checks and to the extra tags saved just before the ad is
 * shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RewardVideoAd extends BaseNativeAdLoader {
    /**
     * Stays null until a load delivers a non-null first ad; showAd does nothing while it is null.
     */
    private KsRewardVideoAd rewardVideoAd;
    private String cacheKey;
    private ArrayList<String> extraTags;

    public RewardVideoAd(
            Context context,
            AdRequest request,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdListener listener,
            AdLoadConfig config,
            String tracker
    ) {
        super(context, request, positionConfig, listener, config, tracker);
        // Appending this instance's hashCode() separates it from other loaders of the same
        // position type in the AdManager calls that take this key.
        cacheKey = StringDecryptor.decrypt("") + positionConfig.getAdPositionType() + hashCode();
        extraTags = new ArrayList<>();
        // The single tag in this list is handed to AdManager under cacheKey just before each show.
        extraTags.add(StringDecryptor.decrypt(""));
    }

    /**
     * Reads a private field of the SDK ad, by a decoded name, through reflection; it needs a
     * loaded ad, and a missing field or an access failure is thrown to the caller.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        Field field = rewardVideoAd.getClass().getDeclaredField(StringDecryptor.decrypt(""));
        field.setAccessible(true);
        return (AdInfo) field.get(rewardVideoAd);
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
     * AdLoadListener receivers get the code and message wrapped in AdErrorInfo; any other listener
     * only learns through onAdError that an error happened.
     */
    public void notifyError(int errorCode, String message) {
        if (adListener != null) {
            if (adListener instanceof AdLoadListener) {
                ((AdLoadListener) adListener).onLoadFailed(new AdErrorInfo(errorCode, message));
            } else {
                adListener.onAdError();
            }
        }
    }

    private void requestRewardVideoAd() {
        KsAdSDK.getLoadManager().loadRewardVideoAd(
                newLoadParamsBuilder().build(),
                new KsLoadManager.RewardVideoAdListener() {
                    @Override
                    public void onError(int errorCode, String message) {
                        String logMessage = StringDecryptor.decrypt("") + errorCode + StringDecryptor.decrypt("") + message;
                        // Loading is finished before the failure is reported, with the code and
                        // message joined by a decoded separator.
                        finishLoading();
                        reportLoadFailure(errorCode + StringDecryptor.decrypt("") + message);
                    }

                    @Override
                    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                        StringDecryptor.decrypt("");
                        // A null list, an empty list or a null first element all count as a load
                        // failure; with several ads, only the first is kept.
                        if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                            rewardVideoAd = adList.get(0);
                            // The ad's media extra info goes to the base class before listeners
                            // hear of the load.
                            applyMediaExtraInfo(rewardVideoAd.getMediaExtraInfo());
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        } else {
                            finishLoading();
                            reportLoadFailure(StringDecryptor.decrypt(""));
                        }
                    }

                    @Override
                    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> results) {
                    }
                }
        );
    }

    @Override
    public void loadAd() {
        // The SDK request is deferred until runAfterCheck runs this lambda.
        runAfterCheck(() -> requestRewardVideoAd());
    }

    @Override
    public void showAd(Activity activity) {
        // If no ad is loaded, the SDK reports the ad unusable or the activity is null, the call
        // returns without showing anything or notifying the listener.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onPageDismiss() {
                    StringDecryptor.decrypt("");
                    if (adListener != null) {
                        // The session id is refreshed in statistics before onDismiss and
                        // onAdClosed, which are called in that order.
                        statistics.setSessionId(AdManager.getInstance().getSessionId());
                        adListener.onDismiss();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int errorCode, int extra) {
                    boolean cached = AdManager.getInstance().isCached(cacheKey);
                    String logMessage = StringDecryptor.decrypt("") + errorCode + StringDecryptor.decrypt("") + extra;
                    // A play error is reported both as a show failure and through notifyError,
                    // with the same code.
                    reportShowFailure(errorCode + StringDecryptor.decrypt("") + extra);
                    notifyError(errorCode, StringDecryptor.decrypt("") + extra);
                }

                @Override
                public void onVideoPlayEnd() {
                    StringDecryptor.decrypt("");
                    if (adListener != null) {
                        adListener.onVideoEnd();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long duration) {
                    StringDecryptor.decrypt("");
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    StringDecryptor.decrypt("");
                    boolean cached = AdManager.getInstance().isCached(cacheKey);
                    // Cache state and the enabled flag are written into statistics before the
                    // listener hears of the play start.
                    statistics.setCached(cached);
                    boolean enabled = AdManager.getInstance().isEnabled(StringDecryptor.decrypt(""), statistics.getTrackingFlag());
                    statistics.setEnabled(enabled);
                    if (adListener != null) {
                        adListener.onVideoPlayStart();
                    }
                }

                @Override
                public void onRewardVerify() {
                    StringDecryptor.decrypt("");
                    if (adListener != null) {
                        adListener.onRewardVerified();
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int rewardType) {
                    String logMessage = StringDecryptor.decrypt("") + rewardType;
                    // Only reward type 1 reaches the listener, and only when it is an
                    // AdLoadListener; other types only build a log text.
                    if (rewardType == 1) {
                        if (adListener != null && adListener instanceof AdLoadListener) {
                            ((AdLoadListener) adListener).onRewardEarned(new RewardEarnedEvent());
                        }
                    } else {
                        String otherLogMessage = StringDecryptor.decrypt("") + rewardType + StringDecryptor.decrypt("");
                    }
                }

                @Override
                public void onAdClicked() {
                    StringDecryptor.decrypt("");
                    if (adListener != null) {
                        // As on dismiss, the session id is refreshed before the click is
                        // forwarded.
                        statistics.setSessionId(AdManager.getInstance().getSessionId());
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onRewardStepVerify(int currentStep, int totalSteps) {
                }
            });

            // Always portrait. soundMode 0 keeps the SDK's sound default, 1 turns sound off, and
            // any other non-zero value turns it on.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            if (soundMode != 0) {
                playConfig.setVideoSoundEnable(!(soundMode == 1));
            }
            // Tags are stored under cacheKey before the show call.
            AdManager.getInstance().saveExtraTags(cacheKey, extraTags);
            rewardVideoAd.showRewardVideoAd(activity, playConfig);
        }
    }
}
