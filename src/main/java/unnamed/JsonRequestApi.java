package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class JsonRequestApi extends BaseRequest {
    private final String configValue = StringCipher.decode("");

    /**
     * 构造函数：初始化网络请求工具类
     *
     * @param context 上下文对象
     */
    public JsonRequestApi(Context context) {
        super(context);
    }

    /**
     * 发起 GET 请求
     */
    public void requestProfile(Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) {
        String url = buildUrl(StringCipher.decode(""));
        newRequest()
                .url(url)
                .onSuccess(listener)
                .onError(errorListener)
                .method(Request.Method.GET)
                .build()
                .send();
    }

    /**
     * 获取请求标签
     *
     * @return 标签字符串
     */
    @Override
    public String getTag() {
        return StringCipher.decode("");
    }

    /**
     * 发起 POST 请求
     */
    public void requestOrders(Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) {
        String url = buildUrl(StringCipher.decode(""));
        newRequest()
                .url(url)
                .onSuccess(listener)
                .onError(errorListener)
                .method(Request.Method.POST)
                .build()
                .send();
    }
}
