package unnamed;

/**
 * The data of one loaded native ad (title, images...) that a native renderer draws.
 */
public abstract class BaseCardHolder {
}
