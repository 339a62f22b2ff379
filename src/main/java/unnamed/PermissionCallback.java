package unnamed;

/**
 * A screen that sets wallpapers hears through this whether the permission it needed was granted.
 */
public interface PermissionCallback {

    void onPermissionResult(boolean granted);
}
