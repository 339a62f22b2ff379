package unnamed;

/**
 * The failure of a request, as an ApiResult.
 */
public interface ErrorCallback {

    void onError(ApiResult result);
}
