/*
 * Stand-in for the maker's Unity wallpaper module's scene config (com.cf.unity3dwallpaper, not
 * served): the JSON that a Unity scene is started with. Only the fields the app sets and reads.
 */
package com.cf.unity3dwallpaper.service;

import java.util.List;

public class JsonRootBean {

    public FallConfig config;
    public List<String> pathKeyNameList;
    public String root_path;
    public String scene;
    public String scene_name;
    public int type3d;

    /** The scene's settings: its type, background, icons and how they fall. */
    public static class FallConfig {
        public int sceneType;
        public String backgroundPath;
        public int iconPrefabGravityScale;
        public int colliderType;
        public boolean isIconDrag;
        public List<String> iconPaths;
        public boolean openVibration;
    }
}
