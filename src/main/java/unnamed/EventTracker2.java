package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * Numbered app events: reported values go over the app's event bus (EventReporter) to the screens
 * that observe their key; errors go to analytics.
 */
public final class EventTracker2 {

    private EventTracker2() {
    }

    public static void observe(String key, LifecycleOwner owner, Observer<Integer> observer) {
        EventReporter.observeInteger(key, owner, observer);
    }

    public static void post(String key, int value) {
        EventReporter.report(key, value);
    }

    public static void report(String key, int value) {
        EventReporter.report(key, value);
    }

    public static void track(String key, int value) {
        EventReporter.report(key, value);
    }

    public static void reportEvent(String key, int value) {
        EventReporter.report(key, value);
    }

    public static void trackError(String eventName, String message) {
        EventTracker3.track(eventName, message);
    }

    public static void report(String key, String value) {
        EventReporter.report(key, value);
    }

    public static void post(String key, String value) {
        EventReporter.report(key, value);
    }

    public static void observeInt(String key, LifecycleOwner owner, Observer<Integer> observer) {
        EventReporter.observeInteger(key, owner, observer);
    }

    public static void observeString(String key, LifecycleOwner owner, Observer<String> observer) {
        EventReporter.observeString(key, owner, observer);
    }

    public static void record(String key, int value) {
        EventReporter.report(key, value);
    }
}
