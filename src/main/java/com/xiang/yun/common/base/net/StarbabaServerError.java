package com.xiang.yun.common.base.net;

import com.android.volley.VolleyError;

/**
 * The server answered with an envelope whose code is not the success code: carries that code and
 * the server's message.
 */
public class StarbabaServerError extends VolleyError {

    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
