package unnamed;

import com.android.volley.Request;

/**
 * A request that an executor has sent; it can be cancelled before its answer is delivered.
 */
public class RequestCall {

    private final Request<?> request;

    public RequestCall(Request<?> request) {
        this.request = request;
    }

    public void cancel() {
        request.cancel();
    }
}
