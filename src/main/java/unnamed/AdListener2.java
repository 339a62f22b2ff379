package unnamed;

/**
 * Listener of one ad that callers subclass, overriding only the calls they need; the others do
 * nothing. It is also the event bridge that AdLoader2 gives to the AdWrapper it makes.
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
    }

    @Override
    public void onAdExposed() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdRewarded() {
    }

    @Override
    public void onAdRewardVerified() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onAdVideoFinished() {
    }

    @Override
    public void onAdError(AdError2 error) {
    }

    /** The ad was loaded but could not be shown. */
    public void onAdShowFailed() {
    }

    /** The ad's video played to its end. */
    public void onVideoFinished() {
    }
}
