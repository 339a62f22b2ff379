package unnamed;

/**
 * The result of a bid (or of the wait for the bid strategy).
 */
public interface BidResultCallback<T> {

    void onResult(T result);
}
