package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class ApiRequestClient extends ApiClient {

    private final String tag = getClass().getSimpleName();

    public ApiRequestClient(Context context) {
        super(context);
    }

    public void postSorted(int sortsChannel, int page, String sortCategoryId, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {

        String url = buildUrl(StringDecryptor.decrypt(""));

        try {

            JSONObject params = new JSONObject();
            params.put(StringDecryptor.decrypt(""), sortsChannel);
            params.put(StringDecryptor.decrypt(""), page);
            params.put(StringDecryptor.decrypt(""), sortCategoryId);

            request()
                    .setUrl(url)
                    .setBody(params)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .build()
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void postOptional(int sortsChannel, int page, String sortCategoryId, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {

        String url = buildUrl(StringDecryptor.decrypt(""));

        try {
            JSONObject params = new JSONObject();
            params.put(StringDecryptor.decrypt(""), sortsChannel);

            if (page > 0) {
                params.put(StringDecryptor.decrypt(""), page);
            }

            params.put(StringDecryptor.decrypt(""), sortCategoryId);

            request()
                    .setUrl(url)
                    .setBody(params)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .build()
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getEndpoint() {
        return StringDecryptor.decrypt("");
    }

    public void postEmpty(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        String url = buildUrl(StringDecryptor.decrypt(""));

        try {

            JSONObject params = new JSONObject();

            request()
                    .setUrl(url)
                    .setBody(params)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.GET)
                    .build()
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
