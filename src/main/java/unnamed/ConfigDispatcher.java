package unnamed;

/**
 * Hands a new ad config to the ad pools: the bottom pool loads by it.
 */
public final class ConfigDispatcher {

    private ConfigDispatcher() {
    }

    public static void dispatch(AdConfig config) {
        if (config != null && config.switchConfig != null && config.switchConfig.preload) {
            BottomAdPoolManager.getInstance().fetchHighEcpmThenLoad();
        }
    }
}
