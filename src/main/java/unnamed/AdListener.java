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
}
