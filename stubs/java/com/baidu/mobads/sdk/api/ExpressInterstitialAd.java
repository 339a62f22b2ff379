/*
 * Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served here): an express interstitial ad.
 * Every load answers "no fill" (onNoAd); it is never ready, so show does nothing.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class ExpressInterstitialAd {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        MAIN.post(() -> {
            if (listener != null) {
                listener.onNoAd(BaiduNativeManager.NO_FILL_CODE, BaiduNativeManager.NO_FILL);
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void show(Activity activity) {
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }
}
