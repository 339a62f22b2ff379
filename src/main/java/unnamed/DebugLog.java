package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

/** Debug messages of the event upload, and the background thread it runs on. */
public final class DebugLog {
    private static final String TAG = "EventUpload";

    private DebugLog() {
    }

    /** A handler on a new background thread of that name. */
    public static Handler createHandler(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper());
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
