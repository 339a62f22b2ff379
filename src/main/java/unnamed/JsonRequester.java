package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Posts analytics records (JSON) to the app's server, at its event url or another one.
 */
public class JsonRequester {

    private static final String EVENT_PATH = "/api/report/event";

    private final Context context;

    public JsonRequester(Context context) {
        this.context = context;
    }

    public void postJson(JSONObject record, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        postJsonToUrl(ApiConfig.buildUrl(null, null, EVENT_PATH), record, listener, errorListener);
    }

    /** Posts the record; Volley may answer a repeat of it from its cache. */
    public void postJsonCached(JSONObject record, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, ApiConfig.buildUrl(null, null, EVENT_PATH),
                record, listener, errorListener);
        request.setShouldCache(true);
        RequestQueueHolder.getDefaultQueue(context).add(request);
    }

    public void postJsonToUrl(String url, JSONObject record, Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) {
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, url, record, listener, errorListener);
        request.setShouldCache(false);
        RequestQueueHolder.getDefaultQueue(context).add(request);
    }
}
