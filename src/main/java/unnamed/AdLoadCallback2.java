package unnamed;

/**
 * The steps of a waterfall node's load: ready, bidding, failure, dismissal.
 */
public interface AdLoadCallback2 {

    void onAdReady();

    Runnable getRetryTask();

    void startBidding();

    boolean canProceed();

    void onAdFailed();

    void onAdDismissed();
}
