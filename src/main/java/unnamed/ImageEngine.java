package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Which image each view is displaying: the memory-cache key of the image a view waits for, by view id. */
public final class ImageEngine {
    private final Map<Integer, String> cacheKeysForViews = Collections.synchronizedMap(new HashMap<>());

    /** The memory-cache key of the image that the view waits for, or null. */
    public String getLoadingUriForView(ImageAware imageAware) {
        return cacheKeysForViews.get(imageAware.getId());
    }

    /** The view waits for no image any more. */
    public void cancelDisplayTaskFor(ImageAware imageAware) {
        cacheKeysForViews.remove(imageAware.getId());
    }
}
