package unnamed;

import android.util.Log;

/** Debug log lines of the start screens. */
public final class AppLogger {

    private static final String TAG = "AppLogger";

    private AppLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logFailure(String message) {
        log(message);
    }

    public static void logInfo(String message) {
        log(message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
