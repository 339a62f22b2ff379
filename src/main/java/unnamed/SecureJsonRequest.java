package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.xiang.yun.common.base.net.StarbabaServerError;
import com.xiang.yun.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求体经AES加密的json请求
 */
public final class SecureJsonRequest extends RequestBase<SecureJsonRequest, JSONObject> {

  public SecureJsonRequest(RequestBase.Builder<SecureJsonRequest, JSONObject> builder) {
    super(builder);
    this.successCode = EncryptedStringRequest.DEFAULT_CODE;
  }

  public static RequestBase.Builder<SecureJsonRequest, JSONObject> newBuilder(Context context) {
    return new Builder(context, RequestQueueHolder.getDefaultQueue(context));
  }

  private void handleError(String requestBody, VolleyError volleyError) {
    if (Logger4.isEnabled()) {
      StringDecryptor.decrypt("");
      StringDecryptor.decrypt("");
      StringDecryptor.decrypt("");
      StringDecryptor.decrypt("");
      StringDecryptor.decrypt("");
      String methodLine = StringDecryptor.decrypt("") + this.method;
      StringDecryptor.decrypt("");
      String urlLine = StringDecryptor.decrypt("") + this.url;
      StringDecryptor.decrypt("");
      String bodyLine = StringDecryptor.decrypt("") + (this.body != null ? this.body.toString() : "");
      StringDecryptor.decrypt("");
      String requestLine = StringDecryptor.decrypt("") + requestBody;
      StringDecryptor.decrypt("");
      String errorLine = StringDecryptor.decrypt("") + (volleyError != null ? volleyError.getMessage() : "");
      StringDecryptor.decrypt("");
      StringDecryptor.decrypt("");
    }

    if (this.errorListener != null) {
      this.errorListener.onErrorResponse(volleyError);
    }
  }

  private void handleResponse(String requestBody, JSONObject jsonObject) {
    if (Logger4.isEnabled()) {
      StringDecryptor.decrypt("");
      StringDecryptor.decrypt("");
      StringDecryptor.decrypt("");
      StringDecryptor.decrypt("");
      StringDecryptor.decrypt("");
      String methodLine = StringDecryptor.decrypt("") + this.method;
      StringDecryptor.decrypt("");
      String urlLine = StringDecryptor.decrypt("") + this.url;
      StringDecryptor.decrypt("");
      String bodyLine = StringDecryptor.decrypt("") + (this.body != null ? this.body.toString() : "");
      StringDecryptor.decrypt("");
      String requestLine = StringDecryptor.decrypt("") + requestBody;
      StringDecryptor.decrypt("");
      String responseLine = StringDecryptor.decrypt("") + (jsonObject != null ? jsonObject.toString() : "");
      StringDecryptor.decrypt("");
      StringDecryptor.decrypt("");
    }

    if (this.listener != null) {
      this.listener.onResponse(jsonObject);
    }
  }

  @Override
  public Request<?> createRequest(String requestBody, JSONObject body) {
    Response.Listener<JSONObject> rootListener = response -> handleResponse(requestBody, response);
    Response.ErrorListener rootErrorListener = error -> handleError(requestBody, error);

    Request<String> request = new EncryptedStringRequest(this.method, this.url, body, requestBody,
                                                         this.encrypted, rootListener,
                                                         rootErrorListener, this.successCode);

    if (this.retryPolicy != null) {
      request.setRetryPolicy(this.retryPolicy);
    } else {
      request.setRetryPolicy(
        new DefaultRetryPolicy(10000, 1, 1.0F));
    }

    if (Logger4.isEnabled()) {
      StringDecryptor.decrypt("");
      StringDecryptor.decrypt("");
      StringDecryptor.decrypt("");
      StringDecryptor.decrypt("");
      StringDecryptor.decrypt("");
      String methodLine = StringDecryptor.decrypt("") + this.method;
      StringDecryptor.decrypt("");
      String urlLine = StringDecryptor.decrypt("") + this.url;

      if (body != null) {
        StringDecryptor.decrypt("");
        String bodyLine = StringDecryptor.decrypt("") + body.toString();
      } else {
        StringDecryptor.decrypt("");
        String bodyLine = StringDecryptor.decrypt("") + (this.body != null ? this.body.toString() : "");
      }

      StringDecryptor.decrypt("");
      String requestLine = StringDecryptor.decrypt("") + requestBody;
      StringDecryptor.decrypt("");
      StringDecryptor.decrypt("");
    }

    return request;
  }

  /**
   * request
   */
  public static class EncryptedStringRequest extends JsonRequest<String> {

    public static final int DEFAULT_CODE = 0;
    private int successCode = DEFAULT_CODE;
    private String requestBody;
    private boolean encrypted;

    public EncryptedStringRequest(int method, String url, JSONObject jsonRequest,
                                  String requestBody, boolean encrypted,
                                  final Response.Listener<JSONObject> listener,
                                  Response.ErrorListener errorListener, int successCode) {
      // 请求体为加密后的json字符串
      super(method, url, EncodeUtils.encryptAesBody(jsonRequest.toString()), responseStr -> {
        if (listener != null) {
          try {
            listener.onResponse(new JSONObject(responseStr));
          } catch (JSONException e) {
            VolleyError error = new VolleyError(e);
            errorListener.onErrorResponse(error);
          }
        }
      }, errorListener);

      this.encrypted = encrypted;
      if (Logger4.isEnabled()) {
        StringDecryptor.decrypt("");
        String str =
          StringDecryptor.decrypt("") + EncodeUtils.encryptAesBody(jsonRequest.toString());
      }

      this.successCode = successCode;
      this.requestBody = requestBody;

      try {
        JSONObject jsonObject = new JSONObject(requestBody);
        if (jsonObject.has(StringDecryptor.decrypt(""))) {
          jsonObject.remove(StringDecryptor.decrypt(""));
          this.requestBody = jsonObject.toString();
        }
      } catch (JSONException localJSONException) {
        // 不是json时保持原值
      }
    }

    @Override
    public String getBodyContentType() {
      return StringDecryptor.decrypt("");
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
      if (!TextUtils.isEmpty(this.requestBody)) {
        HashMap<String, String> header = new HashMap<String, String>();
        header.put(StringDecryptor.decrypt(""), this.requestBody);

        return header;
      }

      return super.getHeaders();
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
      try {
        String json;
        if (this.encrypted) {
          String str = new String(response.data);
          json = EncodeUtils.decryptAesBody(str);
          if ((response.data.length > 0) && (json == null)) {
            json = str;
          }

        } else {
          json = new String(response.data);
        }

        return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
      } catch (Exception e) {
        return Response.error(new ParseError(e));
      }
    }

    @Override
    public void deliverResponse(String response) {
      StringDecryptor.decrypt("");
      String str = StringDecryptor.decrypt("") + response;

      if (response == null) {
        super.deliverResponse(StringDecryptor.decrypt(""));

        return;
      }

      try {
        JSONObject json = new JSONObject(response);
        int code = json.optInt(StringDecryptor.decrypt(""));

        if (code == this.successCode) {
          String body = json.optString(StringDecryptor.decrypt(""));
          if ((body == null) || StringDecryptor.decrypt("").equals(body)
              || "".equals(body)) {
            super.deliverResponse(StringDecryptor.decrypt(""));
          } else {
            super.deliverResponse(json.optString(StringDecryptor.decrypt("")));
          }

          return;
        }

        String msg = json.optString(StringDecryptor.decrypt(""));
        StarbabaServerError serverError = new StarbabaServerError();
        serverError.setErrorCode(code);
        serverError.setMessage(msg);

        deliverError(serverError);

        return;
      } catch (Exception e) {
        // 请求回来的内容无法解析成json对象
        if (Logger4.isEnabled()) {
          e.printStackTrace();
        }

        ParseError parseError = new ParseError(e);

        parseError.setStackTrace(e.getStackTrace());

        deliverError(parseError);
      }
    }
  }

  /**
   * builder
   */
  public static class Builder
      extends RequestBase.Builder<SecureJsonRequest, JSONObject> {

    public Builder(Context context, RequestQueue requestQueue) {
      super(context, requestQueue);
    }

    @Override
    public SecureJsonRequest build() {
      if (this.body == null) {
        this.body = new JSONObject();
      }

      if (this.url == null) {
        throw new IllegalArgumentException(StringDecryptor.decrypt(""));
      }

      return new SecureJsonRequest(this);
    }
  }
}
