package unnamed;

public interface ConfigCallback<T> {
    void onSuccess(T t);

    default void onError(String error) {
    }

    default void onFail(String error) {
        onError(error);
    }

    default void onFailure(String error) {
        onError(error);
    }
}
