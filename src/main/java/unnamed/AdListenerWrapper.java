package unnamed;

/**
 * Hands an ad's calls on to another listener; subclasses add to the calls they override.
 */
public class AdListenerWrapper implements AdListener {

    private final AdListener delegate;
    private final AdContainerView<?> ad;

    public AdListenerWrapper(AdListener delegate, AdContainerView<?> ad) {
        this.delegate = delegate;
        this.ad = ad;
    }

    @Override
    public void onAdLoaded() {
        if (delegate != null) {
            delegate.onAdLoaded();
        }
    }

    @Override
    public void onAdFailed(String msg) {
        if (delegate != null) {
            delegate.onAdFailed(msg);
        }
    }

    @Override
    public void onAdShown() {
        if (delegate != null) {
            delegate.onAdShown();
        }
    }

    @Override
    public void onAdShowed() {
        if (delegate != null) {
            delegate.onAdShowed();
        }
    }

    @Override
    public void onAdExposed() {
        if (delegate != null) {
            delegate.onAdExposed();
        }
    }

    @Override
    public void onAdClicked() {
        if (delegate != null) {
            delegate.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (delegate != null) {
            delegate.onAdClosed();
        }
    }

    @Override
    public void onAdRewarded() {
        if (delegate != null) {
            delegate.onAdRewarded();
        }
    }

    @Override
    public void onAdRewardVerified() {
        if (delegate != null) {
            delegate.onAdRewardVerified();
        }
    }

    @Override
    public void onSkippedVideo() {
        if (delegate != null) {
            delegate.onSkippedVideo();
        }
    }

    @Override
    public void onAdVideoFinished() {
        if (delegate != null) {
            delegate.onAdVideoFinished();
        }
    }
}
