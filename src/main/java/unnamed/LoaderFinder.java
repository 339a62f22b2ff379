package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

/**
 * Finds an ad of the scene that another load already has ready: the one AdCacheManager keeps
 * under the scene's id.
 */
public final class LoaderFinder {

    private LoaderFinder() {
    }

    public static AdLoader findNext(String sceneId, XYAdHandler handler, AdLoader excluded, boolean checkValid) {
        AdLoader loader = AdCacheManager.getInstance().getLoader(sceneId);
        if (loader == null || loader == excluded || (checkValid && !loader.isValid())) {
            return null;
        }
        return loader;
    }

    public static AdLoader[] findNextAll(String sceneId, XYAdHandler handler, AdLoader excluded, boolean checkValid,
                                         boolean sameHandler) {
        AdLoader loader = findNext(sceneId, handler, excluded, checkValid);
        if (loader == null || (sameHandler && loader.getAdHandler() != handler)) {
            return new AdLoader[0];
        }
        return new AdLoader[]{loader};
    }
}
