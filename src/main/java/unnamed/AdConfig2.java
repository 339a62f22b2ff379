package unnamed;

/**
 * Parameters of one ad load: the container the ad is shown in, whether it loads at once and
 * whether a cached ad is ignored.
 */
public class AdConfig2 extends AdConfig {

    private boolean loadImmediately;
    private boolean forceReload;

    public void setLoadImmediately(boolean loadImmediately) {
        this.loadImmediately = loadImmediately;
    }

    public void setForceReload(boolean forceReload) {
        this.forceReload = forceReload;
    }
}
