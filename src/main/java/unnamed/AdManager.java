package unnamed;

import androidx.viewbinding.ViewBinding;

/**
 * The app's cache of loaded ads. A page that shows a banner asks for the cached one; ads answer
 * "no fill", so none is ever cached.
 */
public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private Banner banner;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** The ad SDK's app id (a number; the resident notification's tag). The stand-in SDK has none: "0". */
    public String getAppId() {
        return "0";
    }

    /** Readies the ad that a notification opens; the stand-in SDK loads none. */
    public void prepareAd() {
    }

    /** The cached banner ad, or null. */
    public Banner getBanner() {
        return banner;
    }

    /** A loaded banner ad: it shows itself in a page's banner container. */
    public interface Banner {
        void attach(ViewBinding binding);
    }
}
