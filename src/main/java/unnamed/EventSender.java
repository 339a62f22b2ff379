/*
 * Posts analytics and profile records as JSON through one shared JsonRequester built on the SDK's
 * application context. The send methods wrap their payload with record, which stamps the type, an
 * optional event name and the current time. They then pass it to postJson, where null listeners
 * are swapped for do-nothing ones so the requester always receives non-null callbacks.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class EventSender {

    /**
     * volatile lets the double-checked lazy creation in getInstance publish a fully built object
     * to other threads.
     */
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
        // Null callbacks are replaced with empty listeners, so callers such as sendTrack can pass
        // null and ignore the outcome.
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
        // Same null replacement as postJson, routed to the requester's cached post.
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
        // Posts to an explicit URL and discards both outcomes.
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

    /** Sends an analytics event with its properties. */
    public void sendTrack(String event, JSONObject properties) {
        postJson(record("track", event, properties), null, null);
    }

    public void sendProfileSet(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Profile records carry no event name; the record becomes type "profile_set", the time in
        // milliseconds and the given properties.
        postJson(record("profile_set", null, properties), listener, errorListener);
    }

    public void sendProfileSetOnce(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        postJson(record("profile_set_once", null, properties), listener, errorListener);
    }

    private static JSONObject record(String type, String event, JSONObject properties) {
        JSONObject record = new JSONObject();
        try {
            record.put("type", type);
            if (event != null) {
                record.put("event", event);
            }
            record.put("time", System.currentTimeMillis());
            // Android's JSONObject drops a key whose value is null, so null properties leave no
            // "properties" field.
            record.put("properties", properties);
        } catch (org.json.JSONException e) {
            // On a JSON error the partly filled record is still returned and sent.
            e.printStackTrace();
        }
        return record;
    }
}
