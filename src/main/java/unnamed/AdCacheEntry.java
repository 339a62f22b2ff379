package unnamed;

/**
 * An ad position's cached result: the ad's statistics, and whether the cache was used.
 */
public class AdCacheEntry {

    private AdResultBean result;
    private boolean used;

    public AdResultBean getResult() {
        return result;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
