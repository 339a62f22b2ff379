package unnamed;

import android.os.Build;

import com.blankj.utilcode.util.Utils;

/**
 * Device, channel and user checks that the screens ask before they show ads, VIP texts or layouts.
 * The device and membership checks read the real state; the switches that nothing in the app sets
 * return the value that runs their callers' default branch.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static boolean isVip() {
        return NetworkUtil.isVip();
    }

    public static boolean isLoggedIn() {
        return TimeUtils2.isLoggedIn();
    }

    public static String getSessionToken() {
        return TimeUtils2.getUserId();
    }

    public static String getActivityChannel() {
        return ChannelHelper.getChannel(Utils.getApp());
    }

    /** The device id the SDK config carries. */
    public static String getDeviceId() {
        return DeviceIdUtil.getDeviceId(Utils.getApp());
    }

    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }

    /** Android 10 and later keep apps in the background from starting activities. */
    public static boolean isBackgroundStartRestricted() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    // Nothing sets the switches below: off, which runs each caller's default branch.

    public static boolean isBlocked() {
        return false;
    }

    public static boolean isRestrictedDevice() {
        return false;
    }

    public static boolean isRestricted() {
        return false;
    }

    public static boolean isSupported() {
        return false;
    }

    public static boolean isDevMode() {
        return false;
    }

    public static boolean isDebugBuild() {
        return false;
    }

    public static boolean isExcludedDevice() {
        return false;
    }

    public static boolean isNature() {
        return false;
    }

    public static boolean isNatureDevice() {
        return false;
    }

    public static boolean useNatureStyle() {
        return false;
    }

    public static String getChannel() {
        return getActivityChannel();
    }

    // Nothing sets this switch: off, which runs its callers' default branch.
    public static boolean isTargetDevice() {
        return false;
    }

    public static boolean isNatureStyle() {
        return isNature();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isMatchedDevice() {
        return false;
    }

    public static boolean isSpecialDevice() {
        return false;
    }
}
