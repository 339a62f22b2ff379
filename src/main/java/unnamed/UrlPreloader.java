package unnamed;

import com.tools.base.utils.FileDownloadUtil;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Fetches a video ahead of its play into the cache (SourceUrlResolver then plays the local copy);
 * a preload cancelled before it ends leaves no file.
 */
public final class UrlPreloader {

    private static final Set<String> CANCELLED = Collections.synchronizedSet(new HashSet<>());

    private UrlPreloader() {
    }

    public static void preload(String url) {
        if (url == null || new File(SourceUrlResolver.cachePath(url)).isFile()) {
            return;
        }
        CANCELLED.remove(url);
        String part = SourceUrlResolver.cachePath(url) + ".part";
        FileDownloadUtil.downloadFileAsync(url, part, "", file -> {
            if (file == null) {
                return;
            }
            if (CANCELLED.remove(url)) {
                file.delete();
            } else {
                file.renameTo(new File(SourceUrlResolver.cachePath(url)));
            }
        }, null);
    }

    public static void cancelPreload(String url) {
        CANCELLED.add(url);
    }
}
