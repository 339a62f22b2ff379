/*
 * Stand-in for the maker's ad SDK (com.xiang.yun ad core, not served here): the mapping of a product's
 * ad id to the ad position id.
 */
package com.xiang.yun.major.adcore.ad.loader.config;

public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
