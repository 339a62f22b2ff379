package com.wk.wallpaper.bean;

/**
 * The VIP banner shown in wallpaper lists, as the server sends it; callers only pass it on.
 */
public class WallPaperVipBannerBean implements java.io.Serializable {
}
