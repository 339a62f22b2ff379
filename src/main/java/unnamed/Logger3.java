package unnamed;

import android.util.Log;

/** Debug log of the video wallpaper renderer. */
public final class Logger3 {

    private Logger3() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
