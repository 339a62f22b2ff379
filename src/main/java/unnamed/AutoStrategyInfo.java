package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The auto bid strategy: for each ad position, tables of bid prices with the eCPM gaps and
 * probabilities of their rows ("flash" configs), and the addresses of strategy files to fetch.
 */
public class AutoStrategyInfo {

    private ArrayList<StrategyConfig> flashConfigs;
    private ArrayList<StrategyConfig> addressConfigs;

    public ArrayList<StrategyConfig> getFlashConfigs() {
        return flashConfigs;
    }

    public void setFlashConfigs(ArrayList<StrategyConfig> flashConfigs) {
        this.flashConfigs = flashConfigs;
    }

    public ArrayList<StrategyConfig> getAddressConfigs() {
        return addressConfigs;
    }

    public void setAddressConfigs(ArrayList<StrategyConfig> addressConfigs) {
        this.addressConfigs = addressConfigs;
    }

    /** The strategy of one ad position: its tables, or the url of its file. */
    public static class StrategyConfig {
        private String autoStrategyId;
        private int adPositionType;
        private ArrayList<StrategyGroup> groups;
        private String url;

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

        public ArrayList<StrategyGroup> getGroups() {
            return groups;
        }

        public void setGroups(ArrayList<StrategyGroup> groups) {
            this.groups = groups;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSummary() {
            return autoStrategyId + "/" + adPositionType + "/" + (groups == null ? 0 : groups.size())
                    + (url == null ? "" : "/" + url);
        }
    }

    /** A bid table: its column, price range and ad networks, with its rows. */
    public static class StrategyGroup {
        private int abscissa;
        private int bidPriceHigh;
        private int bidPriceLow;
        private ArrayList<StrategyItem> details;
        private List<String> adPlatforms;

        public int getAbscissa() {
            return abscissa;
        }

        public void setAbscissa(int abscissa) {
            this.abscissa = abscissa;
        }

        public int getBidPriceHigh() {
            return bidPriceHigh;
        }

        public void setBidPriceHigh(int bidPriceHigh) {
            this.bidPriceHigh = bidPriceHigh;
        }

        public int getBidPriceLow() {
            return bidPriceLow;
        }

        public void setBidPriceLow(int bidPriceLow) {
            this.bidPriceLow = bidPriceLow;
        }

        public ArrayList<StrategyItem> getDetails() {
            return details;
        }

        public void setDetails(ArrayList<StrategyItem> details) {
            this.details = details;
        }

        public List<String> getAdPlatforms() {
            return adPlatforms;
        }

        public void setAdPlatforms(List<String> adPlatforms) {
            this.adPlatforms = adPlatforms;
        }
    }

    /** A row of a bid table: the eCPM gap range, its row and probability. */
    public static class StrategyItem {
        private int ecpmGapHigh;
        private int ecpmGapLow;
        private int ordinate;
        private double probability;

        public int getEcpmGapHigh() {
            return ecpmGapHigh;
        }

        public void setEcpmGapHigh(int ecpmGapHigh) {
            this.ecpmGapHigh = ecpmGapHigh;
        }

        public int getEcpmGapLow() {
            return ecpmGapLow;
        }

        public void setEcpmGapLow(int ecpmGapLow) {
            this.ecpmGapLow = ecpmGapLow;
        }

        public int getOrdinate() {
            return ordinate;
        }

        public void setOrdinate(int ordinate) {
            this.ordinate = ordinate;
        }

        public double getProbability() {
            return probability;
        }

        public void setProbability(double probability) {
            this.probability = probability;
        }
    }
}
