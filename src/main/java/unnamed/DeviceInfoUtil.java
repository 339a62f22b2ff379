package unnamed;

import android.content.Context;
import android.os.Build;

/** The device's maker and model, for the about page's device line. */
public final class DeviceInfoUtil {

    private DeviceInfoUtil() {
    }

    public static String getDeviceName(Context context) {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }
}
