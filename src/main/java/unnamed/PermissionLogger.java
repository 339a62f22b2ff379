package unnamed;

import android.util.Log;

/** The log of the Unity preview page's permission requests. */
public final class PermissionLogger {

    private PermissionLogger() {
    }

    public static void log(String message) {
        Log.d("Permission", message);
    }
}
