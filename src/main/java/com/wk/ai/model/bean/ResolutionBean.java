package com.wk.ai.model.bean;

/**
 * A picture size that the AI creation offers: its key ({@link #getType}), the text shown for it and
 * the height-to-width ratio of the picture.
 */
public class ResolutionBean {

    private String type;
    private String desc;
    private float ratio;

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

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
