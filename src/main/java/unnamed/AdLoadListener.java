package unnamed;

/**
 * Receives the errors an ad meets while it plays.
 */
public interface AdLoadListener extends AdEventBridge {
    void onAdError(AdError2 error);
}
