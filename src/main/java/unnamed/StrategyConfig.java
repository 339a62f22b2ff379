package unnamed;

/**
 * The bid strategy's answer for one ad source of a slot: the price config that its bid uses.
 */
public final class StrategyConfig {

    private StrategyConfig() {
    }

    /** Whether a bid strategy applies to the slot: one has come from the server. */
    public static boolean create(int adSourceId, String bidToken, int slotIndex) {
        return AdConfigManager.hasStrategy();
    }

    /** The price config of the source at that price; null when no bid strategy applies. */
    public static ConfigItem findConfig(int adSourceId, String bidToken, int slotIndex, double price, String source) {
        if (!create(adSourceId, bidToken, slotIndex)) {
            return null;
        }
        return ConfigItem.create(bidToken, price, price, source);
    }

    /** A price config: its key, the highest and average price of the bids, and their source. */
    public static class ConfigItem {
        public String key;
        public double maxPrice;
        public double avgPrice;
        public String maxSource;
        public String fallbackSource;

        public static ConfigItem create(String key, double maxPrice, double avgPrice, String maxSource) {
            ConfigItem item = new ConfigItem();
            item.key = key;
            item.maxPrice = maxPrice;
            item.avgPrice = avgPrice;
            item.maxSource = maxSource;
            return item;
        }

        public String getDescription() {
            return key + ": max " + maxPrice + " (" + maxSource + "), avg " + avgPrice
                    + (fallbackSource == null ? "" : ", fallback " + fallbackSource);
        }
    }
}
