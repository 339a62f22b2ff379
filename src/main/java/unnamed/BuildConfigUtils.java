package unnamed;

/** The debug switch that the analytics config sets at start. */
public final class BuildConfigUtils {

    private static volatile boolean debugMode;

    private BuildConfigUtils() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
