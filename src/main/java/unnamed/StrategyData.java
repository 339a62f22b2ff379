package unnamed;

import java.util.ArrayList;

/**
 * The bid strategy the ad layer works with: the auto strategy, and the strategies of the ad
 * positions gathered from it and from the strategy files.
 */
public class StrategyData extends AutoStrategyInfo {

    private ArrayList<StrategyItem> strategies = new ArrayList<>();

    public ArrayList<StrategyItem> getStrategies() {
        return strategies;
    }

    public void setStrategies(ArrayList<StrategyItem> strategies) {
        this.strategies = strategies;
    }

    /** The strategy files to fetch: the address configs. */
    public ArrayList<AutoStrategyInfo.StrategyConfig> getStrategyFiles() {
        return getAddressConfigs() == null ? new ArrayList<>() : getAddressConfigs();
    }

    /** The strategy of one ad position. */
    public static class StrategyItem {
        private String autoStrategyId;
        private int adPositionType;

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }
    }
}
