package com.tools.base.bean;

/**
 * The answer handed to a web page's JS call (serialised with Gson): a code, a message and the data.
 */
public class CommonData {

    private int code;
    private String message;
    private Object data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
