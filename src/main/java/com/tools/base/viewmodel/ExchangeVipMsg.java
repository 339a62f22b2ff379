package com.tools.base.viewmodel;

/**
 * The server's answer on the exchange (redeemed) membership of the device's user.
 */
public class ExchangeVipMsg {

    private boolean exchangeMember;
    private String validEndTime;

    public boolean isExchangeMember() {
        return exchangeMember;
    }

    public void setExchangeMember(boolean exchangeMember) {
        this.exchangeMember = exchangeMember;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }
}
