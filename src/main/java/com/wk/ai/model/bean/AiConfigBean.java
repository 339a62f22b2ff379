package com.wk.ai.model.bean;

import java.util.List;

/** The choices that the AI creation offers: the picture sizes and the painting styles. */
public class AiConfigBean {

    private List<ResolutionBean> resolutionList;
    private List<StyleBean> styleList;

    public List<ResolutionBean> getResolutionList() {
        return resolutionList;
    }

    public void setResolutionList(List<ResolutionBean> resolutionList) {
        this.resolutionList = resolutionList;
    }

    public List<StyleBean> getStyleList() {
        return styleList;
    }

    public void setStyleList(List<StyleBean> styleList) {
        this.styleList = styleList;
    }
}
