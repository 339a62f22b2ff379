package unnamed;

import android.app.Activity;

/**
 * A screen that sets wallpapers hears through this whether the permission it needed was granted,
 * or the wallpaper was set (onResult); screens implement it under one of its names.
 */
public interface PermissionCallback {

    Activity getContext();

    default void onResult(boolean success) {
        onLoadResult(success);
    }

    default void onLoadResult(boolean success) {
        onPermissionResult(success);
    }

    default void onPermissionResult(boolean granted) {
        onAdStateChanged(granted);
    }

    default void onAdStateChanged(boolean success) {
    }

    /** The permission asked for was taken back: the screen goes back to what it may show without it. */
    default void onPermissionReset() {
    }
}
