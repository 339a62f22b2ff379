package unnamed;

/**
 * An ad source (network) class that the SDK config names.
 */
public abstract class BaseAdSource {
}
