package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server urls and requests. Statically: the full url of an API path ({@link #buildUrl}), a prepared
 * request ({@link #build}) and the provider of a url ({@link #lookup}). As an object: the parts of a
 * {@link BaseRequest} (url, method, body, listeners, retry policy), made by {@link #build()}.
 */
public class RequestBuilder {

    /** The header that carries the app's common header. */
    static final String COMMON_HEADER = "X-Common-Params";

    public static String buildUrl(String path) {
        return AppConfig.INSTANCE.getBaseUrl() + path;
    }

    /** The app's info that the SDK sends: the common header (platform, package, version). */
    public static String buildAppInfo(android.app.Application application) {
        return RequestBase.commonHeader();
    }

    public static RequestParams build(String path) {
        return new RequestParams(buildUrl(path));
    }

    /** A request to the url as it is (a base url that a path is added to). */
    public static RequestParams create(String url) {
        return new RequestParams(url);
    }

    public static Provider lookup(String url) {
        return ProviderFactory.lookup(url);
    }

    final Context context;
    String url;
    int method = Request.Method.POST;
    JSONObject body;
    JSONArray params;
    Response.Listener<JSONObject> listener;
    Response.ErrorListener errorListener;
    RetryPolicy retryPolicy;
    private int timeoutMs = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
    private int retryCount = DefaultRetryPolicy.DEFAULT_MAX_RETRIES;

    public RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder setMethod(int method) {
        this.method = method;
        return this;
    }

    public RequestBuilder setBody(JSONObject body) {
        this.body = body;
        return this;
    }

    public RequestBuilder setParams(JSONArray params) {
        this.params = params;
        return this;
    }

    public RequestBuilder setListener(Response.Listener<JSONObject> listener) {
        this.listener = listener;
        return this;
    }

    public RequestBuilder setErrorListener(Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public RequestBuilder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public RequestBuilder setTimeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        this.retryPolicy = new DefaultRetryPolicy(timeoutMs, retryCount, 1f);
        return this;
    }

    public RequestBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        this.retryPolicy = new DefaultRetryPolicy(timeoutMs, retryCount, 1f);
        return this;
    }

    /** The headers every request carries: the app's common header. */
    Map<String, String> headers() {
        return Collections.singletonMap(COMMON_HEADER, RequestBase.commonHeader());
    }

    public BaseRequest build() {
        return new BaseRequest(this);
    }
}
