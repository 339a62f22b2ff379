/*
 * Stand-in for the maker's Unity live-wallpaper service (com.cf.unity3dwallpaper, the host that
 * runs the Unity engine on the wallpaper surface; not served). The app selects it as the live
 * wallpaper and checks whether it runs; without the engine its wallpaper engine draws nothing.
 */
package com.cf.unity3dwallpaper.service;

import android.service.wallpaper.WallpaperService;

public class Unity3DWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
