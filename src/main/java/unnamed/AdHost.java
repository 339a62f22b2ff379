package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * The ad position that a waterfall scheduler loads for: its first loader, its load timeout, its
 * statistics, and the show that waits for a loaded ad.
 */
public abstract class AdHost {

    public boolean destroyed;
    public long loadTimeout = 10_000L;
    public String requestId;
    public AdLoader firstLoader;

    private final Statistics statistics = new Statistics();

    public Statistics getStatistics() {
        return statistics;
    }

    /** Whether a show waits for an ad to load. */
    public abstract boolean isWaitingShow();

    public abstract void showAd();

    public abstract void onLoaderTimeout(AdLoader loader);

    /** Takes the loader out of the waterfall (it will not be shown). */
    public abstract void skipLoader(AdLoader loader, boolean cancel);

    /** The counts of the loads started per request. */
    public static class Statistics {

        private final java.util.Map<String, Integer> loads = new java.util.HashMap<>();

        public synchronized void recordLoad(String requestId) {
            loads.merge(String.valueOf(requestId), 1, Integer::sum);
        }
    }
}
