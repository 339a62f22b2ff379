package unnamed;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.blizzard.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * Sends a request as a JSON POST over the app's Volley queue and reads the server's envelope
 * {"code": 0, "msg": "...", "data": ...}: code 0 hands the data to the callback, parsed as the type
 * the callback declares (String: the data as text; Object: the parsed JSON); any other code, or a
 * network error, goes to onFailure. Answers are delivered on the main thread (Volley's delivery).
 */
public class DefaultRequestExecutor implements RequestExecutor {

    static final int SUCCESS_CODE = 0;

    private final Application application;
    private RequestSettings settings = new RequestSettings(10000, 0);

    public DefaultRequestExecutor(Application application) {
        this.application = application;
    }

    @Override
    public <T> RequestCall execute(RequestParams params, IResponse<T> response) {
        Request<T> request = new EnvelopeRequest<>(params, responseType(response), response);
        request.setRetryPolicy(new DefaultRetryPolicy(settings.getTimeoutMs(), settings.getMaxRetries(), 1f));
        RequestQueueHolder.getDefaultQueue(application).add(request);
        return new RequestCall(request);
    }

    @Override
    public void setSettings(RequestSettings settings) {
        this.settings = settings;
    }

    /** The T of the callback's IResponse&lt;T&gt;; Object when the class does not fix it. */
    private static Type responseType(IResponse<?> response) {
        for (Class<?> c = response.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == IResponse.class) {
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
                }
            }
        }
        return Object.class;
    }

    /** The server's failure: the envelope's code and message. */
    static class EnvelopeError extends VolleyError {
        final String code;

        EnvelopeError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class EnvelopeRequest<T> extends Request<T> {

        private final byte[] body;
        private final Type type;
        private final IResponse<T> callback;

        EnvelopeRequest(RequestParams params, Type type, IResponse<T> callback) {
            super(Method.POST, params.getUrl(), null);
            this.body = params.getParams().toJSONString().getBytes(StandardCharsets.UTF_8);
            this.type = type;
            this.callback = callback;
            setShouldCache(false);
        }

        @Override
        public String getBodyContentType() {
            return "application/json; charset=utf-8";
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            return body;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected Response<T> parseNetworkResponse(NetworkResponse response) {
            try {
                JSONObject envelope = JSON.parseObject(new String(response.data, StandardCharsets.UTF_8));
                int code = envelope.getIntValue("code");
                if (code != SUCCESS_CODE) {
                    return Response.error(new EnvelopeError(String.valueOf(code), envelope.getString("msg")));
                }
                Object data = envelope.get("data");
                T value;
                if (data == null) {
                    value = null;
                } else if (type == String.class) {
                    value = (T) (data instanceof String ? data : JSON.toJSONString(data));
                } else if (type == Object.class) {
                    value = (T) data;
                } else {
                    value = JSON.parseObject(JSON.toJSONString(data), type);
                }
                return Response.success(value, HttpHeaderParser.parseCacheHeaders(response));
            } catch (RuntimeException e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(T response) {
            callback.onSuccess(response);
        }

        @Override
        public void deliverError(VolleyError error) {
            if (error instanceof EnvelopeError) {
                callback.onFailure(((EnvelopeError) error).code, error.getMessage());
                return;
            }
            NetworkResponse response = error.networkResponse;
            if (response != null && response.data != null) {
                // the server's failure envelope comes with an HTTP error status
                try {
                    JSONObject envelope = JSON.parseObject(new String(response.data, StandardCharsets.UTF_8));
                    callback.onFailure(envelope.getString("code"), envelope.getString("msg"));
                    return;
                } catch (RuntimeException ignored) {
                    // not an envelope: report the status below
                }
            }
            callback.onFailure(response != null ? String.valueOf(response.statusCode) : "-1",
                    String.valueOf(error.getMessage()));
        }
    }
}
