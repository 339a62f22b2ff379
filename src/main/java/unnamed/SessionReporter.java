package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the app's launches as analytics events.
 */
public final class SessionReporter {

    private static final SessionReporter INSTANCE = new SessionReporter();

    private SessionReporter() {
    }

    public static SessionReporter instance() {
        return INSTANCE;
    }

    public void reportLaunch() {
        try {
            SdkFacade.sendEventWithData("app_launch", new JSONObject().put("time", System.currentTimeMillis()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
