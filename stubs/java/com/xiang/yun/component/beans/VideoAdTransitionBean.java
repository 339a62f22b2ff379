/*
 * Stand-in for the maker's ad SDK (com.xiang.yun ad core, not served here): the screen shown before a
 * reward video: the coins it gives and its tips.
 */
package com.xiang.yun.component.beans;

public class VideoAdTransitionBean {

    private int coin;
    private String tips;

    public int getCoin() {
        return coin;
    }

    public String getTips() {
        return tips;
    }
}
