package unnamed;

/**
 * The screen class that the SDK config names for its ad pages.
 */
public abstract class AdActivityTarget {
}
