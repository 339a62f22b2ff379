package unnamed;

public interface ConfigCallback<T> {
    void onSuccess(T t);
    void onError(String error);
}
