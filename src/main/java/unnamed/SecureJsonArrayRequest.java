package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.xiang.yun.common.base.net.StarbabaServerError;
import com.xiang.yun.encode.EncodeUtils;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Like {@link SecureJsonRequest} (encoded JSON body, answer in the server's envelope
 * {"code", "msg", "data"}), for an answer whose data is a JSON array.
 */
public final class SecureJsonArrayRequest extends RequestBase<SecureJsonArrayRequest, JSONArray> {

    SecureJsonArrayRequest(RequestBase.Builder<SecureJsonArrayRequest, JSONArray> builder) {
        super(builder);
        this.successCode = SecureJsonRequest.EncryptedStringRequest.DEFAULT_CODE;
    }

    @Override
    public Request<?> createRequest(String requestBody, JSONObject body) {
        Request<JSONArray> request = new ArrayRequest(this, requestBody, body);
        request.setRetryPolicy(retryPolicy != null ? retryPolicy : new DefaultRetryPolicy(10000, 1, 1f));
        return request;
    }

    private static class ArrayRequest extends JsonRequest<JSONArray> {

        private final String header;
        private final boolean encrypted;
        private final int successCode;

        ArrayRequest(SecureJsonArrayRequest owner, String header, JSONObject body) {
            super(owner.method, owner.url, EncodeUtils.encryptAesBody(body.toString()), owner.listener,
                    owner.errorListener);
            this.header = header;
            this.encrypted = owner.encrypted;
            this.successCode = owner.successCode;
        }

        @Override
        public Map<String, String> getHeaders() {
            return Collections.singletonMap(RequestBuilder.COMMON_HEADER, header);
        }

        @Override
        protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
            try {
                String text = new String(response.data, StandardCharsets.UTF_8);
                if (encrypted) {
                    String decoded = EncodeUtils.decryptAesBody(text);
                    if (decoded != null) {
                        text = decoded;
                    }
                }
                JSONObject envelope = new JSONObject(text);
                int code = envelope.optInt("code", -1);
                if (code != successCode) {
                    StarbabaServerError error = new StarbabaServerError();
                    error.setErrorCode(code);
                    error.setMessage(envelope.optString("msg"));
                    return Response.error(error);
                }
                return Response.success(envelope.optJSONArray("data"),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (JSONException e) {
                return Response.error(new ParseError(e));
            }
        }
    }

    /** Builder of the array request. */
    public static class Builder extends RequestBase.Builder<SecureJsonArrayRequest, JSONArray> {

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public SecureJsonArrayRequest build() {
            if (body == null) {
                body = new JSONObject();
            }
            return new SecureJsonArrayRequest(this);
        }
    }
}
