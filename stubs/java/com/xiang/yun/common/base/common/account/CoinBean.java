/*
 * Stand-in for the maker's SDK accounts (com.xiang.yun, not served here): the user's coins, as the
 * account server sends them.
 */
package com.xiang.yun.common.base.common.account;

public class CoinBean {

    private int coin;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
