package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics events of the main screen and its dialogs (handed on to EventTracker3) and of the ad
 * layer (sent with their properties).
 */
public final class EventTracker {

    /** The log tag of the ad layer's events. */
    public static final String TAG = "ad_event";

    private static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    /** An event with its properties. */
    public static void track(String eventName, JSONObject properties) {
        SdkFacade.sendEventWithData(eventName, properties);
    }

    /** An error of the ad layer. */
    public static void track(ErrorEvent event) {
        send("ad_error", "type", event.type, "message", event.message);
    }

    /** A request of the ad layer: its duration and result. */
    public static void report(RequestRecord record) {
        send("ad_request", "duration", record.getEndTime() - record.getStartTime(), "code", record.getResultCode());
    }

    /** The end of an ad position's load: its load code. */
    public static void report(AdStatsRecord record) {
        send("ad_load", "position", record.getPosId(), "code", record.getLoadCode());
    }

    public static void reportStart(AdStatsRecord record) {
        send("ad_load_start", "position", record.getPosId(), "mode", record.getMode());
    }

    public static void reportResult(AdStatsRecord record) {
        send("ad_load_result", "position", record.getPosId(), "duration", record.getDuration());
    }

    /** An ad was shown. */
    public void trackShow(boolean cached, String sourceId, int adType, String statPositionId, String positionId,
                          String sourceName, String adStyle, String sessionId, boolean bidding, long time) {
        send("ad_show", "source", sourceId, "type", adType, "position", positionId, "name", sourceName,
                "session", sessionId, "time", time);
    }

    private static void send(String event, Object... pairs) {
        JSONObject properties = new JSONObject();
        try {
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                properties.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkFacade.sendEventWithData(event, properties);
    }

    public static void track(String eventName, String value) {
        EventTracker3.track(eventName, value);
    }

    public static void trackEvent(String eventName, String value) {
        EventTracker3.track(eventName, value);
    }

    public static void trackPageShow(String page) {
        EventTracker3.track("page_show", page);
    }

    public static void trackShow(String name) {
        EventTracker3.track("show", name);
    }

    public static void trackClick(String page, String name) {
        EventTracker3.trackClick(page, name);
    }

    public static void trackPageClick(String page, String name) {
        EventTracker3.trackClick(page, name);
    }

    /** The tab the main screen shows first. */
    public static void trackTitle(String title) {
        EventTracker3.track("tab_show", title);
    }

    public static void trackPageView(String page) {
        EventTracker3.track(page);
    }

    /** A wallpaper shown in a list (its source id and id). */
    public static void trackExposure(String eventName, String sourceId, long id) {
        EventTracker3.track(eventName, sourceId, id);
    }
}
