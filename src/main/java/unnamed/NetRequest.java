package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import org.json.JSONObject;

/**
 * A JSON request whose answer is the server's envelope: {@link BaseJsonRequest} hands the data of a
 * success to the listener and turns any other code into an error.
 */
public class NetRequest extends RequestBase<NetRequest, JSONObject> {

    NetRequest(RequestBase.Builder<NetRequest, JSONObject> builder) {
        super(builder);
    }

    public static RequestBase.Builder<NetRequest, JSONObject> builder(Context context) {
        return new Builder(context);
    }

    @Override
    public Request<?> createRequest(String requestBody, JSONObject body) {
        Request<JSONObject> request = new BaseJsonRequest(method, url, body, requestBody, listener,
                errorListener, successCode);
        request.setRetryPolicy(retryPolicy != null ? retryPolicy : new DefaultRetryPolicy(10000, 0, 1f));
        return request;
    }

    public void send() {
        request();
    }

    public void submit() {
        request();
    }

    static class Builder extends RequestBase.Builder<NetRequest, JSONObject> {

        Builder(Context context) {
            super(context, RequestQueueHolder.getDefaultQueue(context));
        }

        @Override
        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
