package unnamed;

/**
 * How often each permission was asked for (so that a denied one is not asked again but explained).
 */
public final class PermissionHelper2 {

    private PermissionHelper2() {
    }

    public static int getRecord(String permission) {
        return Logger.getInt(StringDecryptor.decrypt("") + permission, 0);
    }

    public static void saveRecord(String permission) {
        Logger.putInt(StringDecryptor.decrypt("") + permission, getRecord(permission) + 1);
    }

    /** When the permission was last asked for (0: never). */
    public static long getRequestTime(String permission) {
        return Logger.getLong(StringDecryptor.decrypt("") + permission, 0L);
    }

    public static void saveRequestTime(String permission) {
        Logger.putLong(StringDecryptor.decrypt("") + permission, System.currentTimeMillis());
    }

    /** When the permission was last asked for and so, unless granted, denied (0: never), under the result page's names. */
    public static long getDeniedTime(String permission) {
        return getRequestTime(permission);
    }

    public static void markRequested(String permission) {
        saveRequestTime(permission);
    }
}
