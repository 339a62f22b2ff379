/*
 * Stand-in for the maker's SDK sign-in (com.xiang.yun, not served here): the result of binding
 * the signed-in WeChat user to the app's account.
 */
package com.xiang.yun.common.base.beans.wx;

public class WxUserLoginResult {

    private String userId;
    /** When the user was bound (ms). */
    private long ctime;

    public String getUserId() {
        return userId;
    }

    public long getCtime() {
        return ctime;
    }
}
