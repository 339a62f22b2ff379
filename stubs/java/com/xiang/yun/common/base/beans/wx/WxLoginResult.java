/*
 * Stand-in for the maker's SDK sign-in (com.xiang.yun, not served here): the result of a WeChat
 * sign-in; a result code of 0 means signed in.
 */
package com.xiang.yun.common.base.beans.wx;

public class WxLoginResult {

    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
