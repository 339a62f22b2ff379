package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.blankj.utilcode.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON request to the server put together by its {@link Builder}: url, method, JSON body and the
 * listeners of the answer (R). {@link #request()} makes the Volley request ({@link #createRequest})
 * and queues it; the app's common header (package, version) travels with it.
 */
public abstract class RequestBase<T extends RequestBase<T, R>, R> {

    protected final Context context;
    protected final RequestQueue requestQueue;
    protected final String url;
    protected final JSONObject body;
    protected final int method;
    protected final Response.Listener<R> listener;
    protected final Response.ErrorListener errorListener;
    protected final Object tag;
    protected RetryPolicy retryPolicy;
    protected int successCode;
    protected boolean encrypted;

    protected RequestBase(Builder<T, R> builder) {
        this.context = builder.context;
        this.requestQueue = builder.requestQueue;
        this.url = builder.url;
        this.body = builder.body;
        this.method = builder.method;
        this.listener = builder.listener;
        this.errorListener = builder.errorListener;
        this.tag = builder.tag;
    }

    /**
     * Makes the Volley request.
     * @param requestBody the common header (JSON text) sent with the request.
     * @param body the JSON body.
     */
    public abstract Request<?> createRequest(String requestBody, JSONObject body);

    /** Queues the request. */
    public void request() {
        Request<?> request = createRequest(commonHeader(), body);
        if (tag != null) {
            request.setTag(tag);
        }
        requestQueue.add(request);
    }

    public void execute() {
        request();
    }

    /** The app's common header: platform, package and version (JSON text). */
    static String commonHeader() {
        JSONObject header = new JSONObject();
        try {
            header.put("platform", "android");
            header.put("packageName", AppUtils.getAppPackageName());
            header.put("versionName", AppUtils.getAppVersionName());
            header.put("versionCode", AppUtils.getAppVersionCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return header.toString();
    }

    /** Collects the parts of a request; {@link #build()} makes it. */
    public abstract static class Builder<T extends RequestBase<T, R>, R> {

        protected final Context context;
        protected final RequestQueue requestQueue;
        protected String url;
        protected JSONObject body;
        protected int method = Request.Method.POST;
        protected Response.Listener<R> listener;
        protected Response.ErrorListener errorListener;
        protected Object tag;

        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
        }

        public Builder<T, R> url(String url) {
            this.url = url;
            return this;
        }

        public Builder<T, R> body(JSONObject body) {
            this.body = body;
            return this;
        }

        public Builder<T, R> json(JSONObject body) {
            return body(body);
        }

        public Builder<T, R> requestData(JSONObject body) {
            return body(body);
        }

        public Builder<T, R> params(JSONObject params) {
            return body(params);
        }

        public Builder<T, R> method(int method) {
            this.method = method;
            return this;
        }

        public Builder<T, R> listener(Response.Listener<R> listener) {
            this.listener = listener;
            return this;
        }

        public Builder<T, R> success(Response.Listener<R> listener) {
            return listener(listener);
        }

        public Builder<T, R> errorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder<T, R> fail(Response.ErrorListener errorListener) {
            return errorListener(errorListener);
        }

        public Builder<T, R> setUrl(String url) {
            return url(url);
        }

        public Builder<T, R> setMethod(int method) {
            return method(method);
        }

        public Builder<T, R> setParams(JSONObject params) {
            return body(params);
        }

        public Builder<T, R> onSuccess(Response.Listener<R> listener) {
            return listener(listener);
        }

        public Builder<T, R> onError(Response.ErrorListener errorListener) {
            return errorListener(errorListener);
        }

        public Builder<T, R> tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public abstract T build();
    }
}
