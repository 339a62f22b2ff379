package unnamed;

/**
 * Listener of one ad that callers subclass, overriding only the calls they need; the others do
 * nothing. It is also the event bridge that AdLoader2 gives to the AdWrapper it makes. Some
 * callers name the calls differently (onAdShow, onAdClick, onAdDismiss, onAdReward, onAdComplete):
 * each of the first names falls through to its other name.
 */
public abstract class AdListener2 implements AdListener, AdLoadListener {

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String msg) {
    }

    @Override
    public void onAdShown() {
        onAdShow();
    }

    @Override
    public void onAdExposed() {
    }

    @Override
    public void onAdClicked() {
        onAdClick();
    }

    @Override
    public void onAdClosed() {
        onAdDismiss();
    }

    @Override
    public void onAdRewarded() {
        onAdReward();
    }

    @Override
    public void onAdRewardVerified() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onAdVideoFinished() {
        onAdComplete();
    }

    @Override
    public void onAdError(AdError2 error) {
    }

    /** The ad was loaded but could not be shown. */
    public void onAdShowFailed() {
    }

    public void onAdShowFailed(AdError2 error) {
        onAdShowFailed();
    }

    /** The ad's video played to its end. */
    public void onVideoFinished() {
    }

    public void onAdShow() {
    }

    public void onAdClick() {
    }

    public void onAdDismiss() {
    }

    public void onAdReward() {
    }

    public void onAdComplete() {
    }
}
