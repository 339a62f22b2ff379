package com.wk.wallpaper.bean;

import java.util.List;

/**
 * A 4D wallpaper's layers from the server: the wallpaper's source id and the urls of its layer
 * images, back to front.
 */
public class Preview4dData {

    private String sourceId;
    private List<String> layerUrl;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public List<String> getLayerUrl() {
        return layerUrl;
    }

    public void setLayerUrl(List<String> layerUrl) {
        this.layerUrl = layerUrl;
    }
}
