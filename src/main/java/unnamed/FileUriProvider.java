package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The content: uri that other apps can open for a file of the app (through the app's FileProvider).
 */
public final class FileUriProvider {

    private FileUriProvider() {
    }

    public static Uri getUri(Context context, String path) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
