package unnamed;

/** The request parameters as {@link CacheFiles} holds them; its callers use no member of it. */
public interface ParamsParser {
}
