package unnamed;

import android.util.Log;

/**
 * The SDK's debug log: messages and the throwables that go with them, when debugging is on.
 */
public final class Logger2 {

    private static final String TAG = "xy_sdk";

    public static boolean debugEnabled = false;

    private Logger2() {
    }

    public static void debug(String message, Throwable throwable) {
        if (debugEnabled) {
            Log.d(TAG, message, throwable);
        }
    }

    public static void log(String message, Throwable throwable) {
        if (debugEnabled) {
            Log.i(TAG, message, throwable);
        }
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
