/*
 * Stand-in for the TongDun risk SDK (cn.tongdun.mobrisk, not served here): it collects no device
 * data, so its "black box" token is empty, given at once and through the callback (on a
 * background thread, as the SDK does).
 */
package cn.tongdun.mobrisk;

import android.content.Context;

public final class TDRisk {

    public static final String COUNTRY_CN = "cn";

    private TDRisk() {
    }

    public static void initWithOptions(Context context, Builder builder) {
    }

    public static String getBlackBox() {
        return "";
    }

    public static void getBlackBox(TDRiskCallback callback) {
        new Thread(() -> callback.onEvent(""), "td-risk").start();
    }

    public static class Builder {

        public Builder partnerCode(String partnerCode) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder country(String country) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }
}
