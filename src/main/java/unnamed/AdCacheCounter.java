package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * The loaded ads kept in reserve, per position type: the bottom ad pool (ads of the pools that
 * wait to be shown) and, apart, the custom cache (keyed by the handler's own key). A position's
 * pool is full at {@link #MAX_PER_POSITION} ads.
 */
public final class AdCacheCounter {

    public static final int MAX_PER_POSITION = 2;

    private static final AdCacheCounter INSTANCE = new AdCacheCounter();
    private static final AdCacheCounter CUSTOM = new AdCacheCounter();

    private final Map<String, Deque<AdLoader>> pools = new HashMap<>();

    private AdCacheCounter() {
    }

    public static AdCacheCounter getInstance() {
        return INSTANCE;
    }

    public static AdCacheCounter getCustomInstance() {
        return CUSTOM;
    }

    private static String key(String productId, String adStyle, int positionType) {
        return String.valueOf(positionType);
    }

    /** The number of kept ads of the position type; with valid, only those not expired. */
    public synchronized int getCount(String positionType, boolean valid) {
        Deque<AdLoader> pool = pools.get(positionType);
        if (pool == null) {
            return 0;
        }
        int count = 0;
        for (AdLoader loader : pool) {
            if (!valid || !loader.isExpired()) {
                count++;
            }
        }
        return count;
    }

    public boolean isCacheFull(String positionType) {
        return getCount(positionType, true) >= MAX_PER_POSITION;
    }

    /** The best kept ad of the position type, left in the pool; null when it holds none. */
    public synchronized AdLoader peekBottomLoader(String productId, String adStyle, int positionType, boolean remove) {
        Deque<AdLoader> pool = pools.get(key(productId, adStyle, positionType));
        if (pool == null || pool.isEmpty()) {
            return null;
        }
        return remove ? pool.pollFirst() : pool.peekFirst();
    }

    /** Takes the best kept ad of the position type out of the pool; null when it holds none. */
    public AdLoader pollBottomLoader(String productId, String adStyle, int positionType) {
        return peekBottomLoader(productId, adStyle, positionType, true);
    }

    /** Takes the ad kept under the handler's own key; null when there is none. */
    public synchronized AdLoader pollCustomLoader(String cacheKey) {
        Deque<AdLoader> pool = pools.get(cacheKey);
        return pool == null ? null : pool.pollFirst();
    }
}
