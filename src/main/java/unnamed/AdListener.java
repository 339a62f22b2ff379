package unnamed;

/**
 * Life-cycle calls of one ad (loaded, failed, shown, clicked, closed, reward...), handed on by
 * AdWrapper to its event bridge.
 */
public interface AdListener extends AdEventBridge {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShown();

    void onAdExposed();

    void onAdClicked();

    void onAdClosed();

    void onAdRewarded();

    void onAdRewardVerified();

    void onSkippedVideo();

    void onAdVideoFinished();

    // The names that the ad network adapters call the same moments by; each does nothing unless
    // the listener overrides it.

    default void onAdShowed() {
    }

    default void onAdExposure() {
    }

    default void onAdComplete() {
    }

    default void onAdError() {
    }

    default void onAdClosing() {
    }

    default void onAdCloseNotify() {
    }

    default void onAdCloseCallback() {
    }

    default void onDismiss() {
    }

    default void onReward() {
    }

    default void onRewardVerified() {
    }

    default void onRewardFinish() {
    }

    default void onVideoPlayStart() {
    }

    default void onVideoComplete() {
    }

    default void onVideoEnd() {
    }

    default void onVideoFinish() {
    }
}
