/*
 * Stand-in for the maker's SDK accounts (com.xiang.yun, not served here): the signed-in user's
 * record, as the account server sends it (coins and cash balance).
 */
package com.xiang.yun.common.base.common.account;

import java.math.BigDecimal;

public class UserInfoBean {

    private CoinBean userCoin;
    private BigDecimal balance;

    public CoinBean getUserCoin() {
        return userCoin;
    }

    public void setUserCoin(CoinBean userCoin) {
        this.userCoin = userCoin;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }
}
