package unnamed;

/**
 * The outcome of a model request: whether it succeeded, and the model when it did.
 */
public final class ApiResult<T> {

    public final boolean success;
    public final T data;

    private ApiResult(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    public static <T> ApiResult<T> success(T data) {
        return new ApiResult<>(true, data);
    }

    public static <T> ApiResult<T> failure() {
        return new ApiResult<>(false, null);
    }

    /** The failure of a request that ended in the error. */
    public static <T> ApiResult<T> fromError(com.android.volley.VolleyError error) {
        return failure();
    }
}
