package com.xiang.yun.common.base.net;

/**
 * Base of the models parsed from a server answer: the envelope's code and whether the request
 * succeeded.
 */
public class BaseModel {

    private int code;
    private boolean success;

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
