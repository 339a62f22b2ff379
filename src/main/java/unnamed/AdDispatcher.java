package unnamed;

/** Hands an ad position's outcome to its callback. */
public class AdDispatcher {
    /** Where the outcome goes; null when nobody waits for it. */
    public DispatchCallback callback;
}
