package unnamed;

/** The log switch that the analytics config sets; {@link LogConfig} reads it. */
public final class LogUtils {

    private static volatile boolean logEnabled;

    private LogUtils() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    static boolean isLogEnabled() {
        return logEnabled;
    }
}
