package unnamed;

/** The cache's size limit as {@link CacheFiles} holds it; its callers use no member of it. */
public interface CacheLimiter {
}
