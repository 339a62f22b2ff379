package unnamed;

import android.app.Application;
import android.content.Context;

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
}
