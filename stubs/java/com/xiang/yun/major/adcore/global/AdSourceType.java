/*
 * Stand-in for the maker's ad SDK (com.xiang.yun ad core, not served here): AdSourceType, the
 * kind of a loaded ad.
 */
package com.xiang.yun.major.adcore.global;

public enum AdSourceType {
    REWARD_VIDEO,
    FULL_VIDEO,
    INTERACTION,
    FEED
}
