package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics events: each call sends one event, its values as properties, through SensorsTracker.
 */
public final class EventTracker3 {

    private EventTracker3() {
    }

    public static void track(String eventName, Object... values) {
        JSONObject properties = new JSONObject();
        try {
            for (int i = 0; i < values.length; i++) {
                properties.put(i == 0 ? "value" : "value" + i, String.valueOf(values[i]));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsTracker.track2(eventName, properties);
    }

    public static void trackEvent(String eventName, String value) {
        track(eventName, value);
    }

    public static void trackClick(String eventName, String value) {
        track(eventName, value);
    }

    public static void trackCustom(String eventName, String value) {
        track(eventName, value);
    }

    public static void log(String eventName, String value) {
        track(eventName, value);
    }

    public static void logEvent(String eventName, String value) {
        track(eventName, value);
    }

    /** The tab the user selected on the main screen. */
    public static void recordTab(String title) {
        track("tab_select", title);
    }

    public static void trackAction(String eventName, String value) {
        track(eventName, value);
    }

    public static void trackPage(String page) {
        track(page);
    }

    /** An event about a wallpaper (its source id and id). */
    public static void trackSource(String eventName, Object... values) {
        track(eventName, values);
    }

    /** An event about a wallpaper (its source id and id), under the other names its callers use. */
    public static void trackWithSource(String eventName, Object... values) {
        track(eventName, values);
    }

    public static void report(String eventName, Object... values) {
        track(eventName, values);
    }

    public static void trackEventWithExtra(String eventName, String value, String extra) {
        track(eventName, value, extra);
    }

    public static void trackLog(String eventName, String value) {
        track(eventName, value);
    }

    public static void trackPageView(String page) {
        trackPage(page);
    }

    public static void onTrack(String eventName, String value) {
        track(eventName, value);
    }

    /** A click on a page's button, with what it was about (e.g. the kind of work). */
    public static void trackClick(String eventName, String value, String extra) {
        track(eventName, value, extra);
    }

    /** A step of a process (e.g. asking for a permission) and how it went. */
    public static void trackStatus(String eventName, String status) {
        track(eventName, status);
    }

    public static void trackPageView(String page, String value) {
        track(page, value);
    }

    /** Something shown to the user: a card (its source id and id), a dialog. */
    public static void trackExposure(String eventName, Object... values) {
        track(eventName, values);
    }

    public static void trackDialogShow(String dialog) {
        track(dialog, "show");
    }

    public static void trackDialogClick(String dialog, String button) {
        track(dialog, button);
    }
}
