package unnamed;

/**
 * Analytics events of the main screen and its dialogs; hands on to EventTracker3.
 */
public final class EventTracker {

    private EventTracker() {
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
