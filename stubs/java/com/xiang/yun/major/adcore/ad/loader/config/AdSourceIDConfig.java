/*
 * Stand-in for the maker's ad SDK (com.xiang.yun ad core, not served here): the app id, key and secret of
 * one ad network, and its bid type.
 */
package com.xiang.yun.major.adcore.ad.loader.config;

public class AdSourceIDConfig {
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
}
