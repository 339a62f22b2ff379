/*
 * Opens web pages by two routes. startWebActivity fills a JSONObject, copies its keys into Intent
 * extras with per-key defaults, adds an ad path to the URL and starts WallpaperCommonWebActivity
 * directly. The open* methods instead wrap their settings in an envelope
 * {"type":"webview","param":{...}} and pass the string to SdkFacade.openUrl, while
 * openMemberDialog passes a hand-built JSON string to IntentExtras.openPage. The JSON-object
 * methods catch JSONException and only print it, so a failed build opens nothing and the caller is
 * not told.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tools.base.sdk.CustomWebInterface;
import com.tools.base.sdk.WallpaperCommonWebActivity;
import com.xiang.yun.common.base.common.ad.XYAdPath;

import org.json.JSONException;
import org.json.JSONObject;

public class WebPageLauncher {
    public static void startWebActivity(Context context, String url, boolean fullScreen, boolean showTitle, String title, boolean injectInterface, boolean intercept) {
        try {
            // The JSON object is the only source for the extras below: keys never put here read
            // back as defaults, because optString gives an empty string when a key is absent and
            // optBoolean gives its second argument, e.g. showToolbar becomes false and showTitle
            // without a value would become true.
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("takeOverBackPressed", intercept);
            jsonBody.put("isFullScreen", fullScreen);
            jsonBody.put("title", title);
            jsonBody.put("htmlUrl", url);
            jsonBody.put("showTitle", showTitle);
            jsonBody.put("withHead", true);
            if (injectInterface) {
                // The extra carries the interface's fully qualified class name as a string; when
                // injectInterface is false the key is absent and the extra is an empty string.
                jsonBody.put("injectJavascriptInterface", CustomWebInterface.class.getName());
            }

            int type = jsonBody.optInt("style");
            Intent intent = new Intent();
            // style is fixed at 1 whatever the JSON holds.
            intent.putExtra("style", 1);
            intent.putExtra("title", jsonBody.optString("title"));
            String htmlUrl = jsonBody.optString("htmlUrl");
            // This first htmlUrl extra holds the raw URL; the put under the same key further down
            // replaces it, because putExtra overwrites an existing key.
            intent.putExtra("htmlUrl", htmlUrl);
            intent.putExtra("withHead", jsonBody.optBoolean("withHead", true));
            intent.putExtra("usePost", jsonBody.optBoolean("usePost", false));
            intent.putExtra("showToolbar", jsonBody.optBoolean("showToolbar", false));
            intent.putExtra("backLaunchParams", jsonBody.optString("backLaunchParams"));
            intent.putExtra("takeOverBackPressed", jsonBody.optBoolean("takeOverBackPressed", false));
            intent.putExtra("callbackWhenResumAndPause", jsonBody.optBoolean("callbackWhenResumAndPause", false));
            intent.putExtra("isFullScreen", jsonBody.optBoolean("isFullScreen", false));
            intent.putExtra("showTitle", jsonBody.optBoolean("showTitle", true));
            intent.putExtra("postData", jsonBody.optString("postData"));
            intent.putExtra("controlPageBack", jsonBody.optBoolean("controlPageBack", false));
            intent.putExtra("shareAction", jsonBody.optString("shareAction"));
            intent.putExtra("injectJS", jsonBody.optString("injectJS"));
            intent.putExtra("injectJavascriptInterface", jsonBody.optString("injectJavascriptInterface"));
            intent.putExtra("whenLoginReloadPage", jsonBody.optString("whenLoginReloadPage"));
            intent.putExtra("actionbarColor", jsonBody.optString("actionbarColor"));
            intent.putExtra("actionbarTitleColor", jsonBody.optString("actionbarTitleColor"));
            intent.putExtra("backIconLight", jsonBody.optBoolean("backIconLight", true));
            intent.putExtra("statusBarLight", jsonBody.optBoolean("statusBarLight", true));

            /**
             * 处理广告数据统计
             */
            String activityEntrance = jsonBody.optString("activityEntrance");
            String activityId       = jsonBody.optString("activityId");
            // Both values come from optString, so a missing key yields an empty string in the
            // extra and in the ad path object.
            intent.putExtra("activityEntrance", activityEntrance);
            intent.putExtra("activityId", activityId);

            // The URL sent to the page is the original URL combined by AdUrlBuilder.appendAdPath
            // with the entrance and id; it replaces the earlier htmlUrl extra.
            String newURL = AdUrlBuilder.appendAdPath(htmlUrl, new XYAdPath(activityEntrance, activityId));
            intent.putExtra("htmlUrl", newURL);
            // NEW_TASK lets startActivity work when context is not an Activity, such as an
            // application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putExtra("showProgressBar", false);
            // The whole JSON object also goes to IntentExtras.putJsonExtras after the explicit
            // extras, so any extras it writes land on the same intent.
            IntentExtras.putJsonExtras(intent, jsonBody);

            // The page source is recorded with the raw URL, not the one carrying the ad path.
            IntentExtras.putPageSource(intent, "webview", htmlUrl);
            String start_from = jsonBody.optString("start_from");
            intent.setClass(context, WallpaperCommonWebActivity.class);
            context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * These keys are the same literals that startWebActivity uses, so both routes describe a page
     * with the same field names.
     */
    private static final String KEY_FULL_SCREEN = "isFullScreen";
    private static final String KEY_TYPE       = "type";
    private static final String KEY_SHOW_TITLE = "showTitle";
    private static final String TYPE_WEBVIEW   = "webview";
    private static final String KEY_HTML_URL ="htmlUrl";
    private static final String KEY_WITH_HEAD    = "withHead";
    private static final String KEY_PARAM        = "param";
    private static final String KEY_TITLE        = "title";

    public static void openMemberDialog(Context context) {
        // The address starts with the base URL from AppConfig.INSTANCE, followed by a fixed path
        // and query text.
        String memberDialogUri = AppConfig.INSTANCE.getBaseUrl() + "/wallpaper/memberDialog?name=${AppUtils.getAppName()}&fromPage=$fromPage&wp_id=${data?.id}&wp_name=${data?.title}";
        // The JSON is built by concatenation: most values are quoted strings such as "true", while
        // withHead is a JSON boolean, and the URI and class name are spliced in as given.
        IntentExtras.openPage(context, "{\"type\":\"webview\",\"param\":{ \"style\":\"0\" ," +
                "\"statusBarLight\":\"true\" ," +
                "\"showTitle\":\"false\" ," +
                "\"isFullScreen\":\"true\"," +
                " \"htmlUrl\":\"" + memberDialogUri + "\"," +
                "\"withHead\":true," +
                "\"title\":\"\"," +
                "\"injectJavascriptInterface\":\"" + CustomWebInterface.class.getName() + "\"}}");

    }


    /**
     * 打开webview，有标题
     *
     * @param context             context
     * @param url                 url
     * @param fullScreen          fullScreen
     * @param showTitle           showTitle
     * @param title               title
     * @param injectInterface     injectCustomInterface
     * @param takeOverBackPressed takeOverBackPressed
     */
    public static void openWebViewWithHead(Context context, String url, boolean fullScreen, boolean showTitle, String title, boolean injectInterface, boolean takeOverBackPressed) {
        try {
            // Holds the same fields as startWebActivity, but they go to SdkFacade.openUrl instead
            // of being turned into an intent here.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("takeOverBackPressed", takeOverBackPressed);
            jsonObject.put(KEY_FULL_SCREEN, fullScreen);
            jsonObject.put(KEY_TITLE, title);
            jsonObject.put(KEY_HTML_URL, url);
            jsonObject.put(KEY_SHOW_TITLE, showTitle);

            jsonObject.put(KEY_WITH_HEAD, true);

            if (injectInterface) {
                jsonObject.put("injectJavascriptInterface", CustomWebInterface.class.getName());
            }
            // Builds the envelope, e.g.
            // {"type":"webview","param":{"isFullScreen":true,"title":"A","htmlUrl":"u","showTitle":true,"withHead":true,...}}.
            JSONObject json = new JSONObject();
            json.put(KEY_TYPE, TYPE_WEBVIEW);
            json.put(KEY_PARAM, jsonObject);
            SdkFacade.openUrl(context,json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * showTitle is forced to false and no withHead or takeOverBackPressed key is sent, so the
     * receiver's defaults apply to those.
     */
    public static void openWebViewHidingTitle(Context context, String url, boolean fullScreen, String title) {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put(KEY_FULL_SCREEN, fullScreen);
            jsonObject.put(KEY_TITLE, title);
            jsonObject.put(KEY_HTML_URL, url);
            jsonObject.put(KEY_SHOW_TITLE, false);

            JSONObject json = new JSONObject();
            json.put(KEY_TYPE, TYPE_WEBVIEW);
            json.put(KEY_PARAM, jsonObject);
            SdkFacade.openUrl(context, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开webview，不带head
     *
     * @param context    context
     * @param url        url
     * @param fullScreen fullScreen
     * @param showTitle  showTitle
     * @param title      title
     */
    public static void openWebViewWithoutHead(Context context, String url, boolean fullScreen, boolean showTitle, String title) {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put(KEY_FULL_SCREEN, fullScreen);
            jsonObject.put(KEY_TITLE, title);
            jsonObject.put(KEY_HTML_URL, url);
            jsonObject.put(KEY_SHOW_TITLE, showTitle);
            // withHead is set to false explicitly here, unlike the other methods, which set it
            // true or leave it out.
            jsonObject.put(KEY_WITH_HEAD, false);

            JSONObject json = new JSONObject();
            json.put(KEY_TYPE, TYPE_WEBVIEW);
            json.put(KEY_PARAM, jsonObject);
            SdkFacade.openUrl(context, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static void openEncodedWebView(Context context, String url, boolean fullScreen, String title) {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put(KEY_FULL_SCREEN, fullScreen);
            jsonObject.put(KEY_TITLE, title);
            // The stored htmlUrl is the value returned by RequestBuilder.buildUrl, not the
            // caller's url.
            jsonObject.put(KEY_HTML_URL, RequestBuilder.buildUrl(url));
            jsonObject.put(KEY_SHOW_TITLE, false);

            JSONObject json = new JSONObject();
            json.put(KEY_TYPE, TYPE_WEBVIEW);
            json.put(KEY_PARAM, jsonObject);
            SdkFacade.openUrl(context, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开全屏的网页
     *
     * @see SdkFacade#openUrl(Context, String)
     */
    public static void openFullScreenWebView(Context context, String url) {
        try {
            JSONObject jsonObject = new JSONObject();

            // Settings are fixed: full screen, empty title, no title bar; only the URL varies,
            // after passing through RequestBuilder.buildUrl.
            jsonObject.put(KEY_FULL_SCREEN, true);
            jsonObject.put(KEY_TITLE, "");
            jsonObject.put(KEY_HTML_URL, RequestBuilder.buildUrl(url));
            jsonObject.put(KEY_SHOW_TITLE, false);

            JSONObject json = new JSONObject();
            json.put(KEY_TYPE, TYPE_WEBVIEW);
            json.put(KEY_PARAM, jsonObject);
            SdkFacade.openUrl(context, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param context          context
     * @param url              url
     * @param fullScreen       fullScreen
     * @param showTitle        showTitle
     * @param title            title
     * @param injectInterface  injectCustomInterface
     */
    public static void openWebViewWithStyle(Context context, String url, boolean fullScreen, boolean showTitle, String title, boolean injectInterface) {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put(KEY_FULL_SCREEN, fullScreen);
            jsonObject.put(KEY_TITLE, title);
            jsonObject.put(KEY_HTML_URL, url);
            jsonObject.put(KEY_SHOW_TITLE, showTitle);
            // style 1 is written both inside param here and on the envelope below, so it is
            // present at either level the receiver reads.
            jsonObject.put("style", 1);
            if (injectInterface) {
                jsonObject.put("injectJavascriptInterface", CustomWebInterface.class.getName());
            }

            JSONObject json = new JSONObject();
            json.put(KEY_TYPE, TYPE_WEBVIEW);
            json.put(KEY_PARAM, jsonObject);
            json.put("style", 1);
            SdkFacade.openUrl(context, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
