package unnamed;

/**
 * The cache strategy (and its log) that the SDK config names.
 */
public interface AdLogHandler {
}
