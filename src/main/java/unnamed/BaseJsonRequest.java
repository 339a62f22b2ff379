/*
 * Sends a Volley JSON request and unwraps a server envelope from the reply. The constructor
 * removes one key from the token JSON and keeps the rest as the token, which getHeaders then sends
 * as the only header. parseNetworkResponse decodes the raw bytes with ByteCompressor and parses
 * them as a JSONObject. deliverResponse reads a code: if it equals successCode, an inner object
 * goes to the listener; otherwise the code and message go to the error listener as a
 * StarbabaServerError. Any parse or delivery failure becomes a ParseError.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xiang.yun.common.base.net.StarbabaServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseJsonRequest extends JsonObjectRequest {

    public static final int SUCCESS_CODE = 0;
    public static final int ERROR_CODE_MINUS_1 = -1;
    public static final int ERROR_CODE_MINUS_2 = -2;
    public static final int ERROR_CODE_MINUS_3 = -3;
    public static final int ERROR_CODE_MINUS_4 = -4;

    private String token;

    /**
     * The envelope code that counts as success; the shorter constructor passes 0.
     */
    private int successCode = SUCCESS_CODE;

    public BaseJsonRequest(int method, String url, JSONObject jsonRequest, String token,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(method, url, jsonRequest, token, listener, errorListener, SUCCESS_CODE);
    }

    public BaseJsonRequest(int method, String url, JSONObject jsonRequest, String token,
                           Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.token = token;
        // If the token isn't JSON, the exception is printed and the token is kept as given.
        try {
            JSONObject tokenObj = new JSONObject(token);
            if (tokenObj.has(StringDecryptor.decrypt(""))) {
                tokenObj.remove(StringDecryptor.decrypt(""));
                this.token = tokenObj.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.successCode = successCode;
    }

    @Override
    public byte[] getBody() {
        return super.getBody();
    }

    @Override
    public String getBodyContentType() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A non-empty token yields a fresh map holding only the token entry, in place of the
        // superclass headers.
        if (!TextUtils.isEmpty(token)) {
            Map<String, String> params = new HashMap<>();
            params.put(StringDecryptor.decrypt(""), token);
            return params;
        }
        return super.getHeaders();
    }

    @Override
    public void deliverResponse(JSONObject response) {
        if (Logger4.isEnabled()) {
            String tag = StringDecryptor.decrypt("" +
                    "");
            String msg = StringDecryptor.decrypt("") + response;
        }
        try {
            // optInt returns 0 when the key is absent, so with the default successCode of 0 a
            // reply without a code is treated as success. optJSONObject returns null when the
            // inner object is absent, and null is then delivered.
            int code = response.optInt(StringDecryptor.decrypt(""));
            if (code == successCode) {
                super.deliverResponse(response.optJSONObject
                        (StringDecryptor.decrypt("")));
            } else {
                String message = response
                        .optString(StringDecryptor.decrypt(""));
                StarbabaServerError exception = new StarbabaServerError();
                exception.setErrorCode(code);
                exception.setMessage(message);
                deliverError(exception);
            }
        } catch (Exception e) {
            if (Logger4.isEnabled()) {
                e.printStackTrace();
            }
            ParseError pe = new ParseError(e);
            pe.setStackTrace(e.getStackTrace());
            deliverError(pe);
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        String jsonString;
        try {
            // Any decode or JSON failure becomes Response.error, which Volley routes to the error
            // listener instead of deliverResponse.
            jsonString = ByteCompressor.decodeToString(response.data);
            return Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
