package unnamed;

/**
 * An option value of the SDK config.
 */
public interface AdOptionValue<T> {
}
