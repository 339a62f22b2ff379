/*
 * Stand-in for the maker's Unity wallpaper module (com.cf.unity3dwallpaper, a host for the Unity
 * engine; not served). The app's Unity views hand it their display surface, touches and the scene
 * to start; without the engine there is nothing to render, so the manager takes the calls.
 */
package com.cf.unity3dwallpaper;

import android.content.Context;
import android.view.MotionEvent;
import android.view.Surface;

public final class UnityWallpaperManager {

    public static final ActivityManager activityManager = new ActivityManager();

    private UnityWallpaperManager() {
    }

    public static ActivityManager getActivityManager() {
        return activityManager;
    }

    /** The Unity player of the app's pages. */
    public static final class ActivityManager {

        public void init(Context context) {
        }

        public void startUnity(String sceneJson, String token) {
        }

        public void loadEmptyScene() {
        }

        public void connectUnityDisplay(Surface surface) {
        }

        public void disconnectUnityDisplay() {
        }

        public void injectInputEvent(MotionEvent event) {
        }

        public void notifyScreenChanged(int width, int height) {
        }

        public void onWindowFocusChanged(boolean hasFocus) {
        }
    }
}
