package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * How an image request uses the disk cache.
 */
public enum CacheStrategy {
    /** Keep the downloaded source in the disk cache, and fetch it now so that it is there when shown. */
    PRELOAD(DiskCacheStrategy.DATA, true);

    final DiskCacheStrategy diskCacheStrategy;
    final boolean fetchNow;

    CacheStrategy(DiskCacheStrategy diskCacheStrategy, boolean fetchNow) {
        this.diskCacheStrategy = diskCacheStrategy;
        this.fetchNow = fetchNow;
    }
}
