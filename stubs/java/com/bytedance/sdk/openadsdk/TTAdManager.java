/*
 * Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk, not served here): the ad manager; it makes ad
 * loaders and bid tokens. No ad network is reachable, so a bid token is empty.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return "";
    }
}
