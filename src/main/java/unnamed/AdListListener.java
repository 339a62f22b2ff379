package unnamed;

/**
 * Receives a result (a list of ads, strategies...) once it is ready.
 */
public interface AdListListener<T> {

    void onResult(T result);
}
