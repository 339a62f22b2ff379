package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 上报数据相关接口
 */
public class ReportApiClient extends ApiClient {

    private static final String PATH_SEND = StringDecryptor.decrypt("");
    private static final String PATH_EVENT = StringDecryptor.decrypt("");

    public ReportApiClient(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        return StringDecryptor.decrypt("");
    }

    /**
     * 上报数据
     */
    public void sendValue(String data,
                          Response.Listener<JSONObject> respensListener,
                          Response.ErrorListener errorListener) {

        String url = buildUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecryptor.decrypt(""), data);

            newRequest()
                    .url(url)
                    .json(json)
                    .success(respensListener)
                    .fail(errorListener)
                    .method(1)
                    .build()
                    .send();
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
    }


    /**
     * 上报用户埋点事件
     */
    public void sendEvent(long actionTime, int action, int level,
                          Response.Listener<JSONObject> respensListener,
                          Response.ErrorListener errorListener) {

        String url = buildUrl(PATH_EVENT);
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecryptor.decrypt(""), action);
            json.put(StringDecryptor.decrypt(""), actionTime);
            json.put(StringDecryptor.decrypt(""), level);

            newRequest()
                    .url(url)
                    .json(json)
                    .success(respensListener)
                    .fail(errorListener)
                    .method(1)
                    .build()
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
    }
}
