package unnamed;

/**
 * The ad positions' saved configs: dropped when a new policy comes, so that each is fetched again.
 */
public final class AdPositionCache {

    private static final AdPositionCache INSTANCE = new AdPositionCache();

    private AdPositionCache() {
    }

    public static AdPositionCache getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        AdConfigManager.clearPositionConfigs();
    }
}
