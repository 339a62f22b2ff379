package unnamed;

/**
 * Receives the errors an ad meets while it plays.
 */
public interface AdLoadListener extends AdEventBridge {
    void onAdError(AdError2 error);

    /** The ad handler's load failed. */
    default void onError(AdError2 error) {
        onAdError(error);
    }

    /** A network's load failed, with its code and message. */
    default void onLoadFailed(AdErrorInfo error) {
    }

    /** A reward video granted its extra reward. */
    default void onRewardEarned(RewardEarnedEvent event) {
    }
}
