package com.tools.base.viewmodel;

/**
 * The server's answer on the signed-in user's membership: whether the user is VIP and until when.
 */
public class HuaHuaVipMsg {

    private boolean vip;
    private String expireTime;

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
