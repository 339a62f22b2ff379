/*
 * Wallpaper actions for an Activity or Context. shareWallpaper sends the image URI in an intent
 * whose action and target depend on which RomChecker test matches. Otherwise, or on failure, it
 * falls back to cropAndSetWallpaper and the system crop-and-set intent. openWallpaperSettings
 * starts this app's StaticWallpaperSettingDelegateActivity, while clearWallpaper and
 * getWallpaperImage call WallpaperManager directly, picking calls by API level.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.RequiresPermission;

import com.wk.wallpapersdk.activity.StaticWallpaperSettingDelegateActivity;

import java.io.IOException;

public class WallpaperHelper {

    /**
     * Returns true once the chooser starts. A null URI, a ROM matching none of the checks, or an
     * exception while starting goes to cropAndSetWallpaper instead. A type D device below Android
     * N skips its branch and is tested against type F next.
     */
    public static boolean shareWallpaper(String wallpaperUri, Activity activity, int requestCode) {
        Uri fileUri = FileUriProvider.getUri(activity, wallpaperUri);
        if (fileUri != null) {
            Intent intent = new Intent();
            if (RomChecker.isRomTypeA()) {
                intent.setAction(StringDecryptor.decrypt(""));
                intent.setComponent(new ComponentName(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
            } else if (RomChecker.isRomTypeB()) {
                intent.setAction(StringDecryptor.decrypt(""));
                // Type B devices below KitKat get the action without a package restriction.
                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
                    intent.setPackage(StringDecryptor.decrypt(""));
                }
            } else if (RomChecker.isRomTypeD() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setAction(StringDecryptor.decrypt(""));
                intent.setPackage(StringDecryptor.decrypt(""));
            } else if (RomChecker.isRomTypeF()) {
                intent.setAction(StringDecryptor.decrypt(""));
                intent.setPackage(StringDecryptor.decrypt(""));
            } else {
                return cropAndSetWallpaper(wallpaperUri, activity, requestCode);
            }
            // The extra and MIME type apply to every ROM branch, since the fallback branch has
            // already returned.
            intent.putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            intent.setDataAndType(fileUri, StringDecryptor.decrypt(""));
            try {
                // Any exception here, such as no matching activity, is printed, and the
                // crop-and-set fallback below runs.
                activity.startActivityForResult(Intent.createChooser(intent, StringDecryptor.decrypt("")), requestCode);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cropAndSetWallpaper(wallpaperUri, activity, requestCode);
    }

    /**
     * The which flags are honored only on Android N and later, where clear(int) exists; older
     * versions use clear() alone. Returns false for a null manager or an IOException.
     */
    public static boolean clearWallpaper(int which, Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
        if (wallpaperManager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                wallpaperManager.clear(which);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        try {
            wallpaperManager.clear();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Always returns true. A failure to start the activity propagates to the caller, and
     * setPackage keeps the intent inside this app.
     */
    public static boolean openWallpaperSettings(String customWallpaperPath, int wallpaperType, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, StaticWallpaperSettingDelegateActivity.class);
        intent.putExtra(StringDecryptor.decrypt(""), wallpaperType);
        intent.putExtra(StringDecryptor.decrypt(""), customWallpaperPath);
        intent.setPackage(activity.getPackageName());
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    /**
     * Returns a Bitmap on Android N and later when a wallpaper file is available, trying the lock
     * screen first and the system wallpaper second. Otherwise it returns the Drawable from
     * getDrawable, or null without a manager. A failed decode returns null rather than the
     * drawable.
     */
    @RequiresPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
    public static Object getWallpaperImage(Context mContext) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(mContext);
        if (wallpaperManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ParcelFileDescriptor wallpaperFile = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_LOCK);
                if (wallpaperFile == null) {
                    wallpaperFile = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
                }
                if (wallpaperFile != null) {
                    Bitmap bitmap = BitmapFactory.decodeFileDescriptor(wallpaperFile.getFileDescriptor());
                    try {
                        // Closed right after decoding; a close error is only printed and the
                        // bitmap is still returned.
                        wallpaperFile.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return bitmap;
                }
            }
            return wallpaperManager.getDrawable();
        }
        return null;
    }

    /**
     * Resolves the URI again when called from shareWallpaper. Returns true only when the system
     * supplies a crop intent and it starts; returns false for a null manager or URI, a null intent
     * or any exception.
     */
    public static boolean cropAndSetWallpaper(String wallpaperUri, Activity activity, int requestCode) {
        Uri fileUri = FileUriProvider.getUri(activity, wallpaperUri);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
        if (wallpaperManager != null && fileUri != null) {
            try {
                Intent cropWallpaperIntent = wallpaperManager.getCropAndSetWallpaperIntent(fileUri);
                if (cropWallpaperIntent != null) {
                    activity.startActivityForResult(cropWallpaperIntent, requestCode);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
