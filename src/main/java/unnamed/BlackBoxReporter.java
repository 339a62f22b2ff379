package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics events of the risk ("black box") layer: whether a token was had, its status and how long it took.
 */
public final class BlackBoxReporter {

    private BlackBoxReporter() {
    }

    public static void reportResult(boolean success, int status, long costMillis) {
        send("black_box_result", success, status, costMillis);
    }

    public static void reportFallback(boolean success, long costMillis, int status) {
        send("black_box_fallback", success, status, costMillis);
    }

    private static void send(String event, boolean success, int status, long costMillis) {
        try {
            JSONObject data = new JSONObject();
            data.put("success", success);
            data.put("status", status);
            data.put("cost", costMillis);
            SdkFacade.sendEventWithData(event, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
