package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports an event of a native ad (its kind, page, module, position and text) as an analytics event.
 */
public final class AdEventReporter {

    private static volatile AdEventReporter instance;

    private AdEventReporter() {
    }

    public static AdEventReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (AdEventReporter.class) {
                if (instance == null) {
                    instance = new AdEventReporter();
                }
            }
        }
        return instance;
    }

    public void report(int type, String page, String source, String position, String text) {
        try {
            JSONObject data = new JSONObject();
            data.put("type", type);
            data.put("page", page);
            data.put("source", source);
            data.put("position", position);
            data.put("text", text);
            SdkFacade.sendEventWithData("native_ad_event", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
