package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The last ad result of each scene, kept so that a coin operation can name the ad it rewards.
 */
public final class AdResultManager {

    private static final AdResultManager INSTANCE = new AdResultManager();

    private final Map<String, AdResultBean> results = new ConcurrentHashMap<>();

    private AdResultManager() {
    }

    public static AdResultManager getInstance() {
        return INSTANCE;
    }

    /** The scene's last ad result, null when it had none. */
    public AdResultBean getAdResult(String scene) {
        return scene == null ? null : results.get(scene);
    }
}
