/*
 * Turns JSON configuration into holder objects. A root string becomes an AdPlatformConfig with
 * three string lists, and a JSONObject becomes an AdSettings or a ResultInfo. Every list goes
 * through parseStringArray. fillAdSettings writes the shared AdSettings fields, and
 * parseAdConfigObject calls it on a ResultInfo before adding its own fields, so ResultInfo must be
 * a subtype of AdSettings. Each public parser ends with a block that runs only when SdkFacade
 * reports debug mode and serializes the result with fastjson.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigParser {

    /**
     * Collects the non-empty string entries of a JSON array in order, so ["a", "", "b"] gives [a,
     * b]. A null or empty array gives an empty list, never null.
     */
    private static List<String> parseStringArray(JSONArray array) {
        List<String> data = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                String name = array.optString(i);
                if (!TextUtils.isEmpty(name)) {
                    data.add(name);
                }
            }
        }
        return data;
    }

    /**
     * 解析广告应用名单
     */
    public static AdPlatformConfig parseAdConfig(String result) {

        // Null or empty input yields null rather than an empty config.
        if (TextUtils.isEmpty(result)) {
            return null;
        }

        // Created before parsing, so malformed text still returns a non-null config; its lists
        // keep whatever the class initializes them to, and the JSONException is only printed.
        AdPlatformConfig data = new AdPlatformConfig();
        try {

            JSONObject obj = new JSONObject(result);

            // A key that is missing or not an array gives an empty list through parseStringArray.
            data.candidateKeys = parseStringArray(obj.optJSONArray(StringDecryptor.decrypt("")));
            data.reportKeys = parseStringArray(obj.optJSONArray(StringDecryptor.decrypt("")));
            data.trackedKeys = parseStringArray(obj.optJSONArray(StringDecryptor.decrypt("")));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (SdkFacade.isDebugMode()) {
            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + JSON.toJSONString(data);
        }

        return data;
    }

    /**
     * A missing object returns null, so the caller's options field ends up null; otherwise absent
     * keys default to disabled and a zero delay.
     */
    private static DelaySettings parseDelaySettings(JSONObject object) {
        if (object == null) {
            return null;
        }

        DelaySettings delay = new DelaySettings();
        delay.enabled = object.optBoolean(StringDecryptor.decrypt(""), false);
        delay.delayMillis = object.optLong(StringDecryptor.decrypt(""), 0);
        return delay;
    }

    /**
     * A null object leaves settings untouched, keeping the values it was created with. When a key
     * is absent, enabledByDefault defaults to true and count to 1, while the other numbers default
     * to 0, the other booleans to false and the strings to empty.
     */
    private static void fillAdSettings(AdSettings settings, JSONObject object) {

        if (object == null) {
            return;
        }

        settings.placementId = object.optString(StringDecryptor.decrypt(""));
        settings.enabledByDefault = object.optBoolean(StringDecryptor.decrypt(""), true);
        settings.type = object.optInt(StringDecryptor.decrypt(""), 0);
        settings.count = object.optInt(StringDecryptor.decrypt(""), 1);
        settings.options = parseDelaySettings(object.optJSONObject(StringDecryptor.decrypt("")));
        settings.preload = object.optBoolean(StringDecryptor.decrypt(""), false);
        settings.source = object.optString(StringDecryptor.decrypt(""));
        settings.testMode = object.optBoolean(StringDecryptor.decrypt(""), false);
        settings.excludes = parseStringArray(object.optJSONArray(StringDecryptor.decrypt("")));
        // Read as a long and then narrowed to int, so a value above Integer.MAX_VALUE wraps:
        // 3000000000 becomes -1294967296.
        settings.timeoutMs = (int) object.optLong(StringDecryptor.decrypt(""), 0);
    }

    /**
     * Unlike parseAdConfig, this never returns null; a null object gives a fresh ResultInfo with
     * its default values.
     */
    public static ResultInfo parseAdConfigObject(JSONObject obj) {

        ResultInfo data = new ResultInfo();
        if (obj != null) {

            fillAdSettings(data, obj);

            data.success = obj.optBoolean(StringDecryptor.decrypt(""), false);
            data.message = obj.optString(StringDecryptor.decrypt(""));
            data.errorCode = obj.optString(StringDecryptor.decrypt(""));
            data.token = obj.optString(StringDecryptor.decrypt(""));
            data.sessionId = obj.optString(StringDecryptor.decrypt(""));
            data.hasMore = obj.optBoolean(StringDecryptor.decrypt(""), false);
            data.retryable = obj.optBoolean(StringDecryptor.decrypt(""), false);
            // Written only when the key exists, so an absent key keeps the field's initial value
            // instead of resetting it to 0.
            if (obj.has(StringDecryptor.decrypt(""))) {
                data.expiresAt = obj.optLong(StringDecryptor.decrypt(""), 0);
            }
            data.cancelled = obj.optBoolean(StringDecryptor.decrypt(""), false);
            data.description = obj.optString(StringDecryptor.decrypt(""));
            data.title = obj.optString(StringDecryptor.decrypt(""));
            data.tags = parseStringArray(obj.optJSONArray(StringDecryptor.decrypt("")));

        }

        if (SdkFacade.isDebugMode()) {
            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + JSON.toJSONString(data);
        }

        return data;
    }

    /**
     * A null data object returns a default-initialized AdSettings, because fillAdSettings returns
     * early.
     */
    public static AdSettings parseAdSettings(JSONObject data) {

        AdSettings settings = new AdSettings();
        fillAdSettings(settings, data);

        if (SdkFacade.isDebugMode()) {
            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + JSON.toJSONString(settings);
        }

        return settings;
    }

}
