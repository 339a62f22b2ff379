package unnamed;

import android.net.Uri;

import java.io.File;

/**
 * Finds a copy of a wallpaper url that the app has already downloaded (gallery, camera folder or
 * cache), so that a download can take it instead of the network.
 */
public final class LocalFileResolver {

    private LocalFileResolver() {
    }

    /** The file: uri of the local copy, or null when there is none. */
    public static String resolveUri(String url) {
        String key = StringHelper2.toKey(url);
        String[] paths = {StoragePaths.getPicturesNamedPath(key), StoragePaths.getDcimNamedPath(key),
                StoragePaths.getCacheImagesPath(key), StoragePaths.getCacheNamedPath(key)};
        for (String path : paths) {
            File file = new File(path);
            if (file.isFile() && file.length() > 0) {
                return Uri.fromFile(file).toString();
            }
        }
        return null;
    }
}
