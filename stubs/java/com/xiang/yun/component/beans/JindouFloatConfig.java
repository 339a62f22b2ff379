/*
 * Stand-in for the maker's SDK accounts (com.xiang.yun, not served here): the coin ("jindou") float's
 * config: the coins it gives and how many remain.
 */
package com.xiang.yun.component.beans;

public class JindouFloatConfig {

    private int coin;
    private int remain;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }
}
