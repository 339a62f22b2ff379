/*
 * Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served here): the loader of native (feed)
 * ads. Every load answers "no fill" (onNoAd), later on the main looper.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNativeManager {

    public static final int NO_FILL_CODE = 40001;
    public static final String NO_FILL = "no fill";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        MAIN.post(() -> listener.onNoAd(NO_FILL_CODE, NO_FILL));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> responses);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
