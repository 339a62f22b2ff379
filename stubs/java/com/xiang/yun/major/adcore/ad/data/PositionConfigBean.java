/*
 * Stand-in for the maker's ad SDK (com.xiang.yun ad core, not served here):
 * PositionConfigBean, the server's config of one ad position: its type, names, strategy and the
 * ad sources (PositionConfigItem) it loads from, in order.
 */
package com.xiang.yun.major.adcore.ad.data;

import java.util.ArrayList;

public class PositionConfigBean {

    private ArrayList<PositionConfigItem> adConfig;
    private int adPositionType;
    private String adPositionTypeName;
    private String adPosName;
    private String vAdPosId;
    private String vadPosName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String autoStrategyId;
    private int autoStrategyType;

    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public String getStgId() {
        return stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    /** One ad source of the position. */
    public static class PositionConfigItem {

        private String adId;
        private String sourceType;
        private double ecpmPrice;
        private int priorityS;
        private int adPositionType;

        public String getAdId() {
            return adId;
        }

        public String getSourceType() {
            return sourceType;
        }

        public double getEcpmPrice() {
            return ecpmPrice;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public int getAdPositionType() {
            return adPositionType;
        }
    }
}
