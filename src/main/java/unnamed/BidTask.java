package unnamed;

/**
 * A bid that waits for its result, then hands it to its callback.
 */
public class BidTask<T> implements BidResultCallback<T> {

    private final BidResultCallback<T> callback;

    public BidTask(BidResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(T result) {
        callback.onResult(result);
    }
}
