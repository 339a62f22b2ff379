package unnamed;

/**
 * Records values of the feed (e.g. the direction it was last scrolled) in the app's key-value store.
 */
public final class ValueRecorder {

    private ValueRecorder() {
    }

    public static void putInt(String key, int value) {
        Logger.putInt(key, value);
    }
}
