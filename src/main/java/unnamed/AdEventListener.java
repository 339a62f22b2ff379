package unnamed;

/**
 * Told of the loads of an ad position's sources (for the debug view of the ad layer).
 */
public interface AdEventListener {
}
