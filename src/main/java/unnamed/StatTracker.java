package unnamed;

/** Page views and clicks of the theme and Unity preview pages, reported as analytics events. */
public final class StatTracker {

    private StatTracker() {
    }

    public static void track(String eventName, String value) {
        EventTracker3.track(eventName, value);
    }

    public static void trackPageView(String page) {
        EventTracker.trackPageShow(page);
    }

    public static void trackPageStart(String page) {
        EventTracker3.track(page);
    }

    public static void trackClick(String eventName, String value) {
        EventTracker3.trackClick(eventName, value);
    }
}
