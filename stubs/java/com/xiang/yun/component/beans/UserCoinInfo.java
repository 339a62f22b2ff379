/*
 * Stand-in for the maker's SDK accounts (com.xiang.yun, not served here): UserCoinInfo, a coin record of
 * the account server, with the coins actually credited.
 */
package com.xiang.yun.component.beans;

public class UserCoinInfo {

    private double actualCoin;

    public double getActualCoin() {
        return actualCoin;
    }

    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
    }
}
