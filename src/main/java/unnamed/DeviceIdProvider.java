package unnamed;

import android.content.Context;

/**
 * The device's id and state as the ad and report layers read them.
 */
public final class DeviceIdProvider {

    private DeviceIdProvider() {
    }

    public static String getDeviceId(Context context) {
        return DeviceIdUtil.getDeviceId(context);
    }

    /** Nothing turns on skipping the cache refresh just after midnight: off, the refresh runs. */
    public static boolean isNightSkipEnabled() {
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils2.isNetworkAvailable(context);
    }
}
