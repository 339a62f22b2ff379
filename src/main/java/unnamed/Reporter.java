package unnamed;

import org.json.JSONObject;

/**
 * Reports an event with its JSON properties to analytics.
 */
public final class Reporter {

    private Reporter() {
    }

    public static void report(String eventName, JSONObject properties) {
        SensorsTracker.track2(eventName, properties);
    }
}
