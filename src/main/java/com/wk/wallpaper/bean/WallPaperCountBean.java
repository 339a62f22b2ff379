package com.wk.wallpaper.bean;

/**
 * The user's free-set count from the server: how many more wallpapers may be set without VIP or an ad.
 */
public class WallPaperCountBean {

    private int count;
    private boolean freeSetting;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isFreeSetting() {
        return freeSetting;
    }

    public void setFreeSetting(boolean freeSetting) {
        this.freeSetting = freeSetting;
    }
}
