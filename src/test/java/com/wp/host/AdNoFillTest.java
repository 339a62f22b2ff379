package com.wp.host;

import static org.junit.Assert.assertEquals;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig2;
import unnamed.AdListener2;
import unnamed.AdRequest;
import unnamed.GdtRewardAd;

/** An ad network adapter whose network fills nothing: its listener hears the failure, once. */
@RunWith(RobolectricTestRunner.class)
public class AdNoFillTest {

    @Test
    public void rewardVideoWithoutFillFailsOnce() {
        List<String> failures = new ArrayList<>();
        GdtRewardAd ad = new GdtRewardAd(RuntimeEnvironment.getApplication(), new AdRequest(),
                new PositionConfigBean.PositionConfigItem(), new AdListener2() {
                    @Override
                    public void onAdFailed(String msg) {
                        failures.add(msg);
                    }
                }, new AdConfig2(), "reward");

        ad.loadAd();
        AppTestSupport.runUntil(() -> !failures.isEmpty());

        assertEquals(1, failures.size());
        assertEquals("5004no fill", failures.get(0));
    }
}
