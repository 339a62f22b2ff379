package unnamed;

import java.io.File;

/**
 * Where a video plays from: its preloaded copy in the cache (see UrlPreloader) when there is one,
 * else its url.
 */
public final class SourceUrlResolver {

    private SourceUrlResolver() {
    }

    public static String resolve(String url) {
        File cached = new File(cachePath(url));
        return cached.isFile() ? cached.getAbsolutePath() : url;
    }

    static String cachePath(String url) {
        return StoragePaths.getCacheNamedPath(StringHelper2.toKey(url));
    }
}
