/*
 * Turns a JSON description into an explicit Intent and starts WallpaperCommonWebActivity.
 * launchWebPage first checks a type field on the outer object and requires a nested object. It
 * then copies the nested object's fields into extras, builds an ad-tagged URL with AdUrlBuilder,
 * and starts the activity in a new task. Any exception, including one from a null json, is printed
 * and swallowed, so callers never see a failure.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tools.base.sdk.WallpaperCommonWebActivity;
import com.xiang.yun.common.base.common.ad.XYAdPath;

import org.json.JSONObject;

public class WebActivityLauncher {
    public static void launchWebPage(Context context, JSONObject json) {
        try {
            // optString returns an empty string for a missing key, so an absent type ends the
            // method here.
            String actType = json.optString(StringDecryptor.decrypt(""));
            if (TextUtils.isEmpty(actType)) return;
            JSONObject jsonObject = json.optJSONObject(StringDecryptor.decrypt(""));
            // Continues only when the type equals the expected value and the nested object exists.
            if (TextUtils.isEmpty(actType) || !actType.equals(StringDecryptor.decrypt("")) || jsonObject == null) return;
            // optInt gives 0 when the key is missing or not numeric.
            int id = jsonObject.optInt(StringDecryptor.decrypt(""));
            Intent intent = new Intent();
            intent.putExtra(StringDecryptor.decrypt(""), id);
            intent.putExtra(StringDecryptor.decrypt(""), jsonObject.optString(StringDecryptor.decrypt("")));
            String url = jsonObject.optString(StringDecryptor.decrypt(""));
            intent.putExtra(StringDecryptor.decrypt(""), url);
            // Each optBoolean default applies when the key is missing or not a boolean. This one
            // defaults to true, and most of the following ones default to false.
            intent.putExtra(StringDecryptor.decrypt(""), jsonObject.optBoolean(StringDecryptor.decrypt(""), true));
            intent.putExtra(StringDecryptor.decrypt(""), jsonObject.optBoolean(StringDecryptor.decrypt(""), false));
            intent.putExtra(StringDecryptor.decrypt(""), jsonObject.optBoolean(StringDecryptor.decrypt(""), false));
            intent.putExtra(StringDecryptor.decrypt(""), jsonObject.optString(StringDecryptor.decrypt("")));
            intent.putExtra(StringDecryptor.decrypt(""), jsonObject.optBoolean(StringDecryptor.decrypt(""), false));
            intent.putExtra(StringDecryptor.decrypt(""), jsonObject.optBoolean(StringDecryptor.decrypt(""), false));
            intent.putExtra(StringDecryptor.decrypt(""), jsonObject.optBoolean(StringDecryptor.decrypt(""), false));
            intent.putExtra(StringDecryptor.decrypt(""), jsonObject.optBoolean(StringDecryptor.decrypt(""), false));
            intent.putExtra(StringDecryptor.decrypt(""), jsonObject.optString(StringDecryptor.decrypt("")));
            intent.putExtra(StringDecryptor.decrypt(""), jsonObject.optBoolean(StringDecryptor.decrypt(""), false));
            intent.putExtra(StringDecryptor.decrypt(""), jsonObject.optString(StringDecryptor.decrypt("")));
            intent.putExtra(StringDecryptor.decrypt(""), jsonObject.optString(StringDecryptor.decrypt("")));
            intent.putExtra(StringDecryptor.decrypt(""), jsonObject.optString(StringDecryptor.decrypt("")));
            intent.putExtra(StringDecryptor.decrypt(""), jsonObject.optString(StringDecryptor.decrypt("")));
            intent.putExtra(StringDecryptor.decrypt(""), jsonObject.optString(StringDecryptor.decrypt("")));
            intent.putExtra(StringDecryptor.decrypt(""), jsonObject.optString(StringDecryptor.decrypt("")));
            intent.putExtra(StringDecryptor.decrypt(""), jsonObject.optBoolean(StringDecryptor.decrypt(""), true));
            intent.putExtra(StringDecryptor.decrypt(""), jsonObject.optBoolean(StringDecryptor.decrypt(""), true));

            // typeId and name are stored as extras and also used to build the ad path for the URL.
            String typeId = jsonObject.optString(StringDecryptor.decrypt(""));
            String name = jsonObject.optString(StringDecryptor.decrypt(""));

            intent.putExtra(StringDecryptor.decrypt(""), typeId);
            intent.putExtra(StringDecryptor.decrypt(""), name);

            // The raw url was stored earlier, and the ad-tagged result goes under its own extra,
            // so the activity receives both.
            String url1 = AdUrlBuilder.appendAdPath(url, new XYAdPath(typeId, name));

            intent.putExtra(StringDecryptor.decrypt(""), url1);
            // Needed because the context may not be an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // With no default given, optBoolean yields false.
            intent.putExtra(StringDecryptor.decrypt(""), jsonObject.optBoolean(StringDecryptor.decrypt("")));

            // Hands the whole nested object to IntentExtras for any further extras, after all
            // explicit values are set.
            IntentExtras.putJsonExtras(intent, jsonObject);
            IntentExtras.putStringExtra(intent, StringDecryptor.decrypt(""), url);

            // Setting the class makes the intent explicit, so only WallpaperCommonWebActivity can
            // receive it.
            intent.setClass(context, WallpaperCommonWebActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
