package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Starts a request to the app's server in the {code, msg, data} envelope; its listener gets the data.
 */
public final class HttpRequestBuilder {

    private HttpRequestBuilder() {
    }

    public static RequestBase.Builder<NetRequest, JSONObject> create(Context context) {
        return NetRequest.builder(context);
    }
}
