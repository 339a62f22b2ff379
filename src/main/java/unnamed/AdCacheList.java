package unnamed;

/**
 * A list of values that the SDK config keeps for the reward video's callbacks.
 */
public interface AdCacheList<T> {
}
