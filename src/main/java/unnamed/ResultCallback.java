package unnamed;

/**
 * The answer of a request: whether it succeeded with its text value, or the typed result.
 */
public interface ResultCallback<T> {

    void onResult(boolean success, String value);

    /** A typed result: a success with the result's text. */
    default void onSuccess(T result) {
        onResult(true, String.valueOf(result));
    }
}
