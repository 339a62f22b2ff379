/*
 * Stand-in for the Unity player module's view model (com.unity3d.player, part of the Unity engine
 * build that the app embeds; not served). The Unity preview page asks it to fetch the icons that
 * the default Unity scene shows; without the engine there is no scene, so the call is taken and
 * nothing is fetched.
 */
package com.unity3d.player;

public class MainViewModel {

    /** The default scene's app icons: nothing to fetch without the engine. */
    public void downloadAppIconAsset() {
    }
}
