package unnamed;

/**
 * The network environment in use: the mode and the hosts it picks from. There is one server, the
 * setting {@link AppConfig#getBaseUrl()}, so both hosts are that url; the mode is 0 (the default
 * host), the branch the code takes when nothing switches the environment.
 */
public class NetConfigManager {

    private static final NetConfigManager INSTANCE = new NetConfigManager();

    public static NetConfigManager getInstance() {
        return INSTANCE;
    }

    private NetConfigManager() {
    }

    public NetConfig getNetConfig() {
        String host = AppConfig.INSTANCE.getBaseUrl();
        return new NetConfig(0, host, host);
    }

    /** A network environment: its mode, its default host and its alternate host. */
    public static class NetConfig {

        private final int netMode;
        private final String defaultHost;
        private final String alternateHost;

        NetConfig(int netMode, String defaultHost, String alternateHost) {
            this.netMode = netMode;
            this.defaultHost = defaultHost;
            this.alternateHost = alternateHost;
        }

        public int getNetMode() {
            return netMode;
        }

        public String getDefaultHost() {
            return defaultHost;
        }

        public String getAlternateHost() {
            return alternateHost;
        }
    }
}
