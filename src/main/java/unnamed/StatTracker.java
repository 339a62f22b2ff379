package unnamed;

/**
 * Analytics events of the Unity preview page, handed on to EventTracker3.
 */
public final class StatTracker {

    private StatTracker() {
    }

    public static void track(String eventName, String value) {
        EventTracker3.track(eventName, value);
    }
}
