package unnamed;

import android.os.Build;
import android.view.Surface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Helpers of the analytics records: copying properties between JSON objects, and device values.
 */
public final class PropertyUtils {

    private PropertyUtils() {
    }

    /** Puts every property of the source into the destination. */
    public static void merge(JSONObject source, JSONObject dest) throws JSONException {
        if (source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            dest.put(key, source.get(key));
        }
    }

    public static void copyInto(JSONObject source, JSONObject dest) {
        try {
            merge(source, dest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND == null ? "" : Build.BRAND.trim().toUpperCase();
    }

    /** The screen's width in its natural orientation, from the size in the given rotation. */
    public static int getScreenWidth(int rotation, int width, int height) {
        return isTurned(rotation) ? height : width;
    }

    public static int getScreenHeight(int rotation, int width, int height) {
        return isTurned(rotation) ? width : height;
    }

    private static boolean isTurned(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }
}
