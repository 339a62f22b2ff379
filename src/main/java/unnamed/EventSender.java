package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class EventSender {

    private volatile static EventSender instance;
    private JsonRequester requester;
    private EventSender() {
        requester = new JsonRequester(SdkFacade.getApplication());
    }

    public static EventSender getInstance(){
        if (instance == null) {
            synchronized (EventSender.class) {
                if (instance == null) {
                    instance = new EventSender();
                }
            }
        }
        return instance;
    }

    public void postJson(JSONObject obj, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requester.postJson(obj, listener == null ? new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        } : listener, errorListener == null ? new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        } : errorListener);
    }

    public void postJsonCached(JSONObject obj, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requester.postJsonCached(obj, listener == null ? new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        } : listener, errorListener == null ? new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        } : errorListener);
    }

    public void postJsonSilently(String url, JSONObject obj) {
        requester.postJsonToUrl(url, obj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }
}
