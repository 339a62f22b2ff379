package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The file that the system's crop page writes a picked picture into, for a Unity wallpaper's
 * background or emoji. On Android 11 and later the crop page gets it as the content uri
 * {@link #CONTENT_URI} (through the app's FileProvider).
 */
public final class CropFileHelper {

    /** The content uri of the last crop file made. */
    public static Uri CONTENT_URI;

    private CropFileHelper() {
    }

    /** A new crop file under the app's cache; fresh: the earlier crops are deleted first. */
    public static File createCropFile(Context context, boolean fresh) {
        File dir = new File(context.getCacheDir(), "crop");
        File[] old = dir.listFiles();
        if (fresh && old != null) {
            for (File file : old) {
                file.delete();
            }
        }
        dir.mkdirs();
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        CONTENT_URI = FileUriProvider.getUri(context, file.getAbsolutePath());
        return file;
    }
}
