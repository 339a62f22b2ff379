package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.web.BaseModuleProtocolHandle;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Facade of the maker's SDK: the application, the debug switch, the channel, analytics events,
 * in-app purchase and the SDK's page launcher.
 */
public class SdkFacade {
    private static final FunctionInnerBuy INNER_BUY = new FunctionInnerBuy();
    private static final String ERROR_REPORT_PATH = "/api/report/error";
    private static final SdkFacade INSTANCE = new SdkFacade();
    private static volatile AdConfig3 config;
    private static volatile String testDeviceId;

    public static SdkFacade getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK in the app's main process with its config. */
    public static void init(Application application, AdConfig3 adConfig) {
        config = adConfig;
    }

    /** Starts the SDK in another process of the app with its config. */
    public static void initApp(Application application, AdConfig3 adConfig) {
        config = adConfig;
    }

    public static boolean isInitialized() {
        return config != null;
    }

    /** The SDK's config; before the SDK was started, the config of no settings. */
    public static AdConfig3 getConfig() {
        AdConfig3 current = config;
        return current != null ? current : new AdConfig3.Builder().build();
    }

    public static AdConfig3.Builder getParamBuilder() {
        return getConfig().toBuilder();
    }

    public static Params getParams() {
        return new Params(getConfig());
    }

    /** Sets the device id that the SDK's test mode reports. */
    public static void withValue(String deviceId) {
        testDeviceId = deviceId;
    }

    public static boolean isDebug() {
        return isDebugMode();
    }

    public static String getChannel(Context context) {
        return ChannelHelper.getChannel(context);
    }

    public static String getChannelName() {
        return ChannelHelper.getChannelName(getApplication());
    }

    /** The ad mediation platform that the SDK hands ads to: none in this build. */
    public static String getMediationPlatform() {
        return "";
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static Application getApplication() {
        return Utils.getApp();
    }

    /** The SDK runs in debug mode when the app's test mode is on. */
    public static boolean isDebugMode() {
        return NetworkModeHelper.isDebugMode();
    }

    /** Leaves debug mode. */
    public static void resetDebug() {
        NetworkModeHelper.setDebugMode(false);
    }

    public static String resolveChannel(Context context) {
        return ChannelHelper.getChannel(context);
    }

    /** Sends an analytics event with its properties. */
    public static void sendEventWithData(String event, JSONObject data) {
        SensorsDataAPI.sharedInstance().track(event, data);
    }

    public static FunctionInnerBuy getInnerBuy() {
        return INNER_BUY;
    }

    /**
     * Opens the page that a launch JSON describes: a registered module's handler takes it first,
     * else {"type":"webview","param":{"htmlUrl":...}} opens in the app's web page.
     */
    public static void openUrl(Context context, String launchJson) {
        if (BaseModuleProtocolHandle.launch(context, launchJson)) {
            return;
        }
        try {
            JSONObject launch = new JSONObject(launchJson);
            JSONObject param = launch.optJSONObject("param");
            if (!"webview".equals(launch.optString("type")) || param == null) {
                return;
            }
            WebPageLauncher.startWebActivity(context, param.optString("htmlUrl"),
                    param.optBoolean("isFullScreen", false), param.optBoolean("showTitle", true),
                    param.optString("title"), !param.optString("injectJavascriptInterface").isEmpty(),
                    param.optBoolean("takeOverBackPressed", false));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The WeChat sign-in: no sign-in service runs in this build, so it answers not signed in. */
    public static void loginWithWechat(Context context, WxLoginCallback callback) {
        WxLoginResult result = new WxLoginResult();
        result.setResultCode(-1);
        TaskScheduler.postDelayed(() -> callback.onLoginResult(result), 0);
    }

    /** The Alipay sign-in: no sign-in service runs in this build, so it answers not signed in. */
    public static void loginWithAli(Context context, AliAuthCallback callback) {
        TaskScheduler.postDelayed(() -> callback.onAuthFailed(""), 0);
    }

    /** Whether a user account is signed in. */
    public static boolean isAccountValid() {
        return TimeUtils2.isLoggedIn();
    }

    /** Reports an error (its code and message) to the server's error report. */
    public static void reportError(int code, String message) {
        JSONObject report = new JSONObject();
        try {
            report.put("code", code);
            report.put("message", message);
            report.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new JsonRequester(getApplication()).postJsonToUrl(ApiConfig.buildUrl(null, null, ERROR_REPORT_PATH),
                report, response -> { }, error -> { });
    }

    /** The SDK's load parameters: whether ads load at start, and whether that waits. */
    public static class Params {

        private final AdConfig3 config;

        Params(AdConfig3 config) {
            this.config = config;
        }

        public boolean isLoadEnabled() {
            return config.isPreload();
        }

        /** Nothing asks the load to wait: false, the load runs once the SDK started. */
        public boolean isDeferLoad() {
            return false;
        }
    }

    /** A task of the SDK that tells when it is done. */
    public interface TaskCallback {
    }
}
