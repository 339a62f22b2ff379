package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports how a reward video ended as an analytics event: the caller's flags and texts become
 * the event's properties, among them whether the phone moved while the video played.
 */
public class AdEventTracker {
    private static final String EVENT = "reward_video_result";

    private final Context context;

    public AdEventTracker(Context context) {
        this.context = context;
    }

    public void trackEvent(boolean flag1, String text1, boolean flag2, boolean sensorMoved, boolean flag3,
                           boolean closed, String text2, String text3) {
        JSONObject data = new JSONObject();
        try {
            data.put("flag1", flag1);
            data.put("text1", text1);
            data.put("flag2", flag2);
            data.put("sensor_moved", sensorMoved);
            data.put("flag3", flag3);
            data.put("closed", closed);
            data.put("text2", text2);
            data.put("text3", text3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkFacade.sendEventWithData(EVENT, data);
    }
}
