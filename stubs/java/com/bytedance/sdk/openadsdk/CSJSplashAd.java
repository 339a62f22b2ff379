/*
 * Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk, not served here): a loaded splash ad, with its
 * "click eye" (the small window it shrinks into). The stand-in SDK loads none.
 */
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public interface CSJSplashAd {
    void showSplashClickEyeView(ViewGroup container);

    void setSplashClickEyeListener(SplashClickEyeListener listener);

    interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
