/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e, not served here): an interstitial (or full
 * screen) ad. Every load answers "no fill" (onNoAD); with no ad, show does nothing and the
 * price is 0.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.NoFill;
import com.qq.e.ads.cfg.VideoOption;

import java.util.Collections;
import java.util.Map;

public class UnifiedInterstitialAD {

    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> tags, String token) {
        this.listener = listener;
    }

    public void loadAD() {
        NoFill.answer(listener::onNoAD);
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void show(Activity activity) {
    }

    public void showFullScreenAD(Activity activity) {
    }

    public int getECPM() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
    }
}
