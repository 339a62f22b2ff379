/*
 * Robolectric 4.18.1's ShadowWallpaperManager names this class (added in Android SDK 36) in its
 * method signatures; SDK 35's android-all lacks it, so without it no WallpaperManager call can be
 * shadowed. Only its name is needed.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
