package unnamed;

/**
 * The result of an ad flow: its state, its progress (the reward granted: the flow's done), or an
 * error. Ad managers report under onResult/onSuccess (done) and onFailure (error) too.
 */
public interface AdResultCallback {

    void onStateChanged(int state);

    void onProgress(int progress);

    void onError(int state);

    default void onResult(int code) {
        onProgress(code);
    }

    default void onSuccess(int code) {
        onProgress(code);
    }

    default void onFailure(int code) {
        onError(code);
    }
}
