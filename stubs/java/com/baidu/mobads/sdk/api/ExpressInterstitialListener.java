/*
 * Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served here): the listener of an express
 * interstitial ad.
 */
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onADExposed();

    void onADExposureFailed();

    void onAdClick();

    void onAdClose();

    void onAdFailed(int code, String message);

    void onNoAd(int code, String message);

    void onLpClosed();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();
}
