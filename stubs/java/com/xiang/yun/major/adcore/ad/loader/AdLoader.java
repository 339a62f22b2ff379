/*
 * Stand-in for the maker's ad SDK (com.xiang.yun ad core, not served here): AdLoader, the loader
 * of one ad source, holding the ad it loaded. The stand-in SDK fills no ad, so it makes none.
 */
package com.xiang.yun.major.adcore.ad.loader;

import unnamed.AdInstance;

public abstract class AdLoader {
    public abstract AdInstance getAdInstance();
}
