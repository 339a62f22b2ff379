package unnamed;

/**
 * The ad layer's log, on the SDK's log switch ({@link Logger4}).
 */
public final class AdLogger4 {

    private AdLogger4() {
    }

    public static boolean isEnabled() {
        return Logger4.isEnabled();
    }

    public static void logNotice(String tag, String message) {
        Logger4.logNotice(tag, message);
    }
}
