package unnamed;

public class ResultDispatcher2 {

    public static void postError(final ConfigCallback callback, final String msg) {
        if (callback != null) {
            AsyncExecutor.post((new Runnable() {
                @Override
                public void run() {
                    callback.onError(msg);
                }
            }));
        }
    }

    public static <T> void postSuccess(final ConfigCallback<T> callback, final T t) {
        if (callback != null) {
            AsyncExecutor.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(t);
                }
            });
        }
    }

    public static <T> void dispatchSuccess(ConfigCallback<T> callback, T t) {
        postSuccess(callback, t);
    }

    public static void dispatchFailure(ConfigCallback callback, String msg) {
        postError(callback, msg);
    }
}
