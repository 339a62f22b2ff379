/*
 * Stand-in for the maker's ad SDK (com.xiang.yun ad core, not served here):
 * BottomAdPoolConfig, the config of the bottom ad pools (ads kept in reserve): the pools that
 * loaded (with the count to keep cached) and those that failed.
 */
package com.xiang.yun.major.adcore.ad.data;

import java.util.List;

public class BottomAdPoolConfig {

    public final List<SuccessPositionConfigItem> poolConfigs;
    public final List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** One bottom ad pool position. */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {

        private String adPoolId;

        public String getAdPoolId() {
            return adPoolId;
        }
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        public String errorMsg;
    }
}
