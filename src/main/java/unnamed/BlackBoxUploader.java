package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The risk layer's requests to the app's server: sends the black box token (with the installed
 * packages of the server's lists), and asks for those lists.
 */
public class BlackBoxUploader extends ApiClient {

    private static final String UPLOAD_PATH = "/api/risk/blackbox";
    private static final String CONFIG_PATH = "/api/risk/packages";

    public BlackBoxUploader(Context context) {
        super(context);
    }

    public void upload(String blackBox, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        upload(blackBox, null, listener, errorListener);
    }

    public void upload(String blackBox, List<String> packages, Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("blackBox", blackBox == null ? "" : blackBox);
            body.put("packages", packages == null ? new JSONArray() : new JSONArray(packages));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        newRequest().url(buildUrl(UPLOAD_PATH)).body(body).success(listener).fail(errorListener).build().request();
    }

    /** Asks for the package lists; the listener gets them as JSON text. */
    public void request(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        newRequest().url(buildUrl(CONFIG_PATH)).body(new JSONObject())
                .success(data -> listener.onResponse(data == null ? "" : data.toString())).fail(errorListener).build().request();
    }
}
