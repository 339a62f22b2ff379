package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;

/**
 * The user's info: the server's user record ({@link UserInfoRequester}) kept on the device. Signed in
 * only when the record says so ("login"); every value is "" until the server has sent one.
 */
public final class TimeUtils2 {

    private static final String PREFS = "user_info";
    private static final String KEY_RECORD = "record";

    private TimeUtils2() {
    }

    /** Keeps the server's user record. */
    static void save(JSONObject record) {
        prefs().edit().putString(KEY_RECORD, record.toJSONString()).apply();
    }

    public static boolean isLoggedIn() {
        return record().getBooleanValue("login");
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static String getUserId() {
        return value("userId");
    }

    public static String getUid() {
        return value("uid");
    }

    public static String getAvatarUrl() {
        return value("avatarUrl");
    }

    public static String getNickname() {
        return value("nickName");
    }

    public static String getNickName() {
        return getNickname();
    }

    public static String getUnionId() {
        return value("unionId");
    }

    public static String getOpenId() {
        return value("openId");
    }

    /** The device id the server registered the user under. */
    public static String getDeviceId() {
        return value("deviceId");
    }

    private static String value(String key) {
        String value = record().getString(key);
        return value != null ? value : "";
    }

    private static JSONObject record() {
        String text = prefs().getString(KEY_RECORD, null);
        return text != null ? JSON.parseObject(text) : new JSONObject();
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The current time in milliseconds, as the text the server's requests carry. */
    public static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getCurrentTime() {
        return now();
    }
}
