/*
 * Stand-in for the maker's ad SDK (com.xiang.yun ad core, not served here):
 * HighEcpmPositionConfigBean, the server's list of high-eCPM ad positions: the pools that loaded
 * (success) and those that failed (error), for the high-eCPM and the bottom ad pools.
 */
package com.xiang.yun.major.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

public class HighEcpmPositionConfigBean {

    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** One high-eCPM ad position: its pool id, and the ad sources and bids it loads from. */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {

        private String adPoolId;
        private ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs;

        public String getAdPoolId() {
            return adPoolId;
        }

        public ArrayList<PositionConfigBean.PositionConfigItem> getBidConfigs() {
            return bidConfigs;
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
        public String errorMsg;
    }
}
