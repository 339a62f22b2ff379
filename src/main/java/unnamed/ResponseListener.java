package unnamed;

/**
 * Told of the responses that an ApiService receives.
 */
public interface ResponseListener {
}
