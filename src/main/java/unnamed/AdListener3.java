package unnamed;

/**
 * The listener of an AdController's ad.
 */
public interface AdListener3 {
}
