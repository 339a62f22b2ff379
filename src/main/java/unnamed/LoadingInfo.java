package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/** What one image display task needs: the image, its view, its memory-cache key, options and listener. */
public final class LoadingInfo {
    public final String uri;
    public final ImageAware imageAware;
    public final String memoryCacheKey;
    public final DisplayImageOptions options;
    public final ImageLoadingListener listener;

    public LoadingInfo(String uri, ImageAware imageAware, String memoryCacheKey, DisplayImageOptions options,
                       ImageLoadingListener listener) {
        this.uri = uri;
        this.imageAware = imageAware;
        this.memoryCacheKey = memoryCacheKey;
        this.options = options;
        this.listener = listener;
    }
}
