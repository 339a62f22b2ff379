package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 携带缓存的Post请求基类
 */

public class JsonPostRequest extends ApiClient {
    public JsonPostRequest(Context context) {
        super(context);
    }

    /**
     * 方便上层缓存请求数据
     */
    public void cacheJson(String key, JSONObject data) {
        CacheManager.getInstance(context).put(key, data);
    }

    /**
     * 将data包装后以POST方式提交请求
     */
    public void postJson(JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        final String requestUrl = buildUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject bodyObj = new JSONObject();
            bodyObj.put(StringDecryptor.decrypt(""), data);
            newRequest().url(requestUrl).body(bodyObj).listener(listener).errorListener(errorListener).method(Request.Method.POST).build().submit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getRequestTag() {
        return StringDecryptor.decrypt("");
    }

    private final String presetValue = StringDecryptor.decrypt("");
}
