/*
 * Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk, not served here): the SDK's entry, handing out
 * its ad manager.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
