package unnamed;

/**
 * A cache that a ServiceLocator hands out by its key.
 */
public interface Cache {
}
