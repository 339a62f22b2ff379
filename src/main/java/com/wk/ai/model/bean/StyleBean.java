package com.wk.ai.model.bean;

/**
 * A painting style that the AI creation offers: its key ({@link #getType}, e.g. OIL_PAINTING), the
 * text shown for it and the picture that stands for it (a drawable id; 0 until the page picks one).
 */
public class StyleBean {

    private String type;
    private String desc;
    private int imageRes;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }
}
