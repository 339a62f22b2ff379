/*
 * Stand-in for the maker's ad SDK (com.xiang.yun ad core, not served here):
 * HighEcpmPositionConfigBean, the server's list of high-eCPM ad positions.
 */
package com.xiang.yun.major.adcore.ad.data;

public class HighEcpmPositionConfigBean {

    /** One high-eCPM ad position. */
    public static class HighEcpmPositionConfigItem {
    }
}
