/*
 * Stand-in for the maker's ad SDK (com.xiang.yun ad core, not served here): the protobuf messages of the
 * auto-strategy file (bid tables per ad position, and the addresses of further files).
 */
package com.xiang.yun.component.beans.pb;

import java.util.Collections;
import java.util.List;

public final class AdAutoStrategyFileProto {

    private AdAutoStrategyFileProto() {
    }

    public static class AdAutoStrategyFileResponse {
        public List<AdAutoStrategyConfig> getFlashList() {
            return Collections.emptyList();
        }

        public List<AutoStrategyAddress> getAddrList() {
            return Collections.emptyList();
        }
    }

    public static class AdAutoStrategyConfig {
        private String autoStrategyId = "";
        private int adPositionType;

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public List<AdAutoStrategyGroup> getAdAutoStrategyTablesList() {
            return Collections.emptyList();
        }
    }

    public static class AutoStrategyAddress {
        private String autoStrategyId = "";
        private int adPositionType;
        private String url = "";

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class AdAutoStrategyGroup {
        private int abscissa;
        private double bidPriceHigh;
        private double bidPriceLow;

        public int getAbscissa() {
            return abscissa;
        }

        public double getBidPriceHigh() {
            return bidPriceHigh;
        }

        public double getBidPriceLow() {
            return bidPriceLow;
        }

        public List<AdAutoStrategyItem> getAutoStrategyDetailsList() {
            return Collections.emptyList();
        }

        public List<String> getAdPlatformsList() {
            return Collections.emptyList();
        }
    }

    public static class AdAutoStrategyItem {
        private double ecpmGapHigh;
        private double ecpmGapLow;
        private int ordinate;
        private double probability;

        public double getEcpmGapHigh() {
            return ecpmGapHigh;
        }

        public double getEcpmGapLow() {
            return ecpmGapLow;
        }

        public int getOrdinate() {
            return ordinate;
        }

        public double getProbability() {
            return probability;
        }
    }
}
