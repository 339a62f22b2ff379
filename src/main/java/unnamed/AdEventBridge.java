package unnamed;

/**
 * Receiver of an AdWrapper's events: an {@link AdListener} gets the ad's life-cycle calls, an
 * {@link AdLoadListener} its errors.
 */
public interface AdEventBridge {
}
