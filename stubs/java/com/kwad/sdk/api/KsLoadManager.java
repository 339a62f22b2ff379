/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served here): the ad loader. Every load
 * answers "no fill" (onError), later on the main looper.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class KsLoadManager {

    public static final int NO_FILL_CODE = 40003;
    public static final String NO_FILL = "no fill";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        MAIN.post(() -> listener.onError(NO_FILL_CODE, NO_FILL));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        MAIN.post(() -> listener.onError(NO_FILL_CODE, NO_FILL));
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);
    }
}
