package unnamed;

/**
 * The network as the ad pools see it: whether one is connected, and the moment a pool's load
 * queue ran empty.
 */
public final class NetworkMonitor {

    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    private volatile long queueEmptyAt;

    private NetworkMonitor() {
    }

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public boolean isAvailable() {
        return NetworkUtils2.isNetworkAvailable(SdkFacade.getApplication());
    }

    public boolean isNetworkAvailable() {
        return isAvailable();
    }

    /** Notes that the pools have nothing more to load. */
    public void onQueueEmpty() {
        queueEmptyAt = System.currentTimeMillis();
    }
}
