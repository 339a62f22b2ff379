package unnamed;

/**
 * When a permission was last denied, which decides whether the storage request is explained first
 * or the user is sent to the app's settings.
 */
public final class PermissionRecord {

    private PermissionRecord() {
    }

    // Nothing records a denial: never (0), which runs its caller's first-request branch.
    public static long getLastDeniedTime(String permission) {
        return 0L;
    }
}
