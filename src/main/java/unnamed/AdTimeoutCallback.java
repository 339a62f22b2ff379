package unnamed;

/**
 * Told when an ad load of the SDK config timed out.
 */
public interface AdTimeoutCallback {
}
