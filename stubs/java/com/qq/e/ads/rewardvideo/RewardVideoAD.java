/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e, not served here): a reward video ad. Every
 * load answers "no fill" (onError); with no ad, it has not shown and show does nothing.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.NoFill;

import java.util.Collections;
import java.util.Map;

public class RewardVideoAD {

    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        NoFill.answer(listener::onError);
    }

    public void showAD() {
    }

    public boolean hasShown() {
        return false;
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
}
