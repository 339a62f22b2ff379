package unnamed;

/**
 * A request that has been made: the handle that sending one returns.
 */
public interface Request2 {
}
