package unnamed;

/**
 * Provides the SDK config's extra services.
 */
public interface AdServiceProvider {
}
