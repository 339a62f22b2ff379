package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Counts the shows of full screen video ads by tracking id, and sends the count as an analytics
 * event when a video completes.
 */
public final class LegacyTracker {

    private static volatile LegacyTracker instance;

    private int shows;
    private String trackingId = "";

    private LegacyTracker() {
    }

    public static LegacyTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (LegacyTracker.class) {
                if (instance == null) {
                    instance = new LegacyTracker();
                }
            }
        }
        return instance;
    }

    public synchronized void recordShow(String trackingId) {
        this.trackingId = trackingId;
        shows++;
    }

    public synchronized void flush() {
        try {
            JSONObject data = new JSONObject();
            data.put("trackingId", trackingId);
            data.put("shows", shows);
            SdkFacade.sendEventWithData("ad_video_shows", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        shows = 0;
    }
}
