package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * The load strategy of each loader: loaders that take part in bidding load as bidders, the others
 * in the waterfall's order.
 */
public class AdStrategyProvider {

    private final AdStrategy waterfall = new LoadStrategy("waterfall");
    private final AdStrategy bidding = new LoadStrategy("bidding");

    public AdStrategy getStrategy(AdLoader loader) {
        return loader.isBidding() ? bidding : waterfall;
    }

    private static final class LoadStrategy implements AdStrategy {

        private final String channel;

        LoadStrategy(String channel) {
            this.channel = channel;
        }

        @Override
        public boolean load(AdLoader loader) {
            if (loader.isLoading() || loader.loadFinished) {
                return false;
            }
            loader.load();
            return true;
        }

        @Override
        public void onLoadResult(AdLoader loader, boolean forced) {
        }

        @Override
        public String getChannelName() {
            return channel;
        }
    }
}
