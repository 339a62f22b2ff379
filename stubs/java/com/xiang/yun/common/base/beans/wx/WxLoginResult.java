/*
 * Stand-in for the maker's SDK sign-in (com.xiang.yun, not served here): the result of a WeChat
 * sign-in; a result code of 0 means signed in.
 */
package com.xiang.yun.common.base.beans.wx;

public class WxLoginResult {

    private int resultCode;
    private String errMsg;
    private boolean hasBindBefore;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public boolean isSuccess() {
        return resultCode == 0;
    }

    /** Whether the WeChat user was bound to the app's account before this sign-in. */
    public boolean isHasBindBefore() {
        return hasBindBefore;
    }
}
