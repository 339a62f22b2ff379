package com.wk.pixel4d.objects;

/** The 4D renderer's settings: its quality (1 low, 2 high), set from the screen's density. */
public class SettingsObject {

    private int quality = 2;

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }
}
