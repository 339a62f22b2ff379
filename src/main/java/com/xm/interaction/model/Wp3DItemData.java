package com.xm.interaction.model;

import com.cf.unity3dwallpaper.service.JsonRootBean;

/**
 * A Unity (gravity / relax) wallpaper: its title and preview image, the asset archive its scene
 * is in, and the scene config (composite_data) that the Unity player is started with.
 */
public class Wp3DItemData {

    public String title;
    public String preview_img;
    public Asset asset;
    public JsonRootBean composite_data;

    /** The scene's asset archive. */
    public static class Asset {
        public String url;
    }
}
