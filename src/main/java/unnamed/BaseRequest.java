package unnamed;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A plain JSON request made from a {@link RequestBuilder}: {@link #send()} first reads the answer
 * cached for the same request ({@link #getResponse()}), then queues a {@link CompressedJsonRequest}
 * whose answer goes to the listener as it came. A JSON array of params travels in the body as
 * "params".
 */
public class BaseRequest {

    protected final Context context;
    protected final String url;
    protected final int method;
    protected final JSONObject body;
    protected final JSONArray params;
    protected Response.Listener<JSONObject> listener;
    protected final Response.ErrorListener errorListener;
    protected final RetryPolicy retryPolicy;
    protected final Map<String, String> requestOptions;

    public BaseRequest(RequestBuilder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.method = builder.method;
        this.body = builder.body;
        this.params = builder.params;
        this.listener = builder.listener;
        this.errorListener = builder.errorListener;
        this.retryPolicy = builder.retryPolicy;
        this.requestOptions = builder.headers();
    }

    /** A request class that makes its requests itself ({@link #newRequest()}). */
    protected BaseRequest(Context context) {
        this.context = context;
        this.url = null;
        this.method = Request.Method.POST;
        this.body = null;
        this.params = null;
        this.errorListener = null;
        this.retryPolicy = null;
        this.requestOptions = null;
    }

    /** The url of the path on the app's server. */
    public String buildUrl(String path) {
        return ApiConfig.buildUrl(null, null, path);
    }

    /** A request in the server's envelope, tagged with {@link #getTag()}. */
    public RequestBase.Builder<NetRequest, JSONObject> newRequest() {
        return NetRequest.builder(context).tag(getTag());
    }

    public String getTag() {
        return getClass().getSimpleName();
    }

    public static RequestBuilder createRequestBuilder(Context context) {
        return new RequestBuilder(context);
    }

    public Request<?> createRequest(String logTag, JSONObject body) {
        Request<JSONObject> request = new CompressedJsonRequest(url, method, body, logTag, listener,
                errorListener, requestOptions);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        return request;
    }

    /** The answer cached for this request, or null. */
    public JSONObject getResponse() {
        String cacheKey = method == Request.Method.GET ? url : method + "-" + url;
        Cache.Entry entry = queue().getCache().get(cacheKey);
        if (entry == null) {
            return null;
        }
        try {
            return new JSONObject(CompressedJsonRequest.decode(entry.data, entry.responseHeaders));
        } catch (JSONException e) {
            return null;
        }
    }

    public void send() {
        getResponse();
        JSONObject payload = body != null ? body : new JSONObject();
        if (params != null) {
            try {
                payload.put("params", params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        queue().add(createRequest(getClass().getSimpleName(), payload));
    }

    private RequestQueue queue() {
        return RequestQueueHolder.getDefaultQueue(context);
    }
}
