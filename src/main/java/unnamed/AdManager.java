package unnamed;

import androidx.viewbinding.ViewBinding;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad layer's session: its id, the ads cached for a show (with their tracking urls and tags),
 * and the reports already made. A page that shows a banner asks for the cached one; ads answer
 * "no fill", so none is ever cached.
 */
public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private final String sessionId = UUID.randomUUID().toString();
    private final Map<String, List<String>> cached = new ConcurrentHashMap<>();
    private final Map<String, List<String>> extraTags = new ConcurrentHashMap<>();
    private final Map<String, Boolean> reported = new ConcurrentHashMap<>();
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

    public String getSessionId() {
        return sessionId;
    }

    /** Keeps the ad's tracking urls until it is shown. */
    public void registerTracking(String cacheKey, List<String> urls) {
        cached.put(cacheKey, urls);
    }

    public void saveExtraTags(String cacheKey, List<String> tags) {
        extraTags.put(cacheKey, tags);
    }

    public boolean isCached(String cacheKey) {
        return cached.containsKey(cacheKey);
    }

    /** Drops the ad's cache entry; true when there was one. */
    public boolean removeCache(String cacheKey) {
        extraTags.remove(cacheKey);
        return cached.remove(cacheKey) != null;
    }

    /** Whether the state is still to be reported: true the first time, when reports are on. */
    public boolean checkAdState(String state, boolean reportEnabled) {
        return reportEnabled && reported.put(state, Boolean.TRUE) == null;
    }

    public boolean isEnabled(String state, boolean flag) {
        return checkAdState(state, flag);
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
