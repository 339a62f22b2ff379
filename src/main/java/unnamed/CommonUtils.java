/*
 * Static helpers for copying, merging and comparing JSON, checking and comparing strings, URL
 * encoding and closing streams. copyJsonWithOaid builds on mergeJson, and JSON and encoding errors
 * are logged through Logger2 rather than thrown.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    public static String sharedValue;

    /**
     * Null input gives null. Otherwise a new object gets every key of json, and "oaid" is replaced
     * only by a non-empty OaidHelper.getOaid result; any exception keeps the merged copy as it is.
     */
    public static JSONObject copyJsonWithOaid(JSONObject json) {
        JSONObject jsonObj = null;
        if (json != null) {
            jsonObj = new JSONObject();
            mergeJson(jsonObj, json);
            try {
                String oaid = OaidHelper.getOaid(jsonObj.optJSONObject("oaid"));
                if (!TextUtils.isEmpty(oaid)) {
                    jsonObj.put("oaid", oaid);
                }
            } catch (Exception e) {
                Logger2.error("U SHALL NOT PASS!", e);
            }
        }
        return jsonObj;
    }

    /**
     * Null inputs match only when both are null. Otherwise the toString texts are compared, so the
     * order of keys in that text matters.
     */
    public static boolean isJsonEqual(JSONObject json1, JSONObject json2) {
        boolean isEqual = false;
        if (json1 == null || json2 == null) {
            isEqual = (json1 == json2) || (json1 != null && json1.equals(json2));
        } else {
            String str1 = json1.toString();
            String str2 = json2.toString();
            isEqual = str1.equals(str2);
        }
        return isEqual;
    }

    /**
     * Overwrites keys that both objects share and returns the mutated objA. objB must be non-null,
     * since only JSONException is caught.
     */
    public static JSONObject mergeJson(JSONObject objA, JSONObject objB) {
        try {
            Iterator<String> iterator = objB.keys();
            while(iterator.hasNext()) {
                String key = iterator.next();
                objA.put(key, objB.opt(key));
            }
        } catch (JSONException e) {
            Logger2.error("U SHALL NOT PASS!", e);
        }
        return objA;
    }

    /**
     * A null charset means ISO-8859-1; an unsupported one is logged and yields an empty result.
     */
    public static String urlEncode(String str, String encode) {
        String result = "";
        try {
            if (encode == null) {
                encode = "ISO-8859-1";
            }
            result = URLEncoder.encode(str, encode);
        } catch (UnsupportedEncodingException e) {
            Logger2.error("U SHALL NOT PASS!", e);
        }
        return result;
    }

    /**
     * Needs 13 to 128 characters, each a hex digit of either case or '-'; null counts as length 0
     * and fails.
     */
    public static boolean isValidHexId(String str) {
        int len = str != null ? str.length() : 0;
        if (len < 13 || len > 128) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            char ch = str.charAt(i);
            if ((ch < '0' || ch > '9') && (ch < 'a' || ch > 'f') && (ch < 'A' || ch > 'F') && ch != '-') {
                return false;
            }
        }
        return true;
    }

    /**
     * Null and empty are treated alike, so (null, "") gives true while ("a", null) gives false.
     */
    public static boolean isEqualStrings(String str1, String str2) {
        boolean isEqual;
        if (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)) {
            isEqual = true;
        } else {
            isEqual = str1 != null && str1.equals(str2);
        }
        return isEqual;
    }

    /**
     * A null stream is skipped and an IOException from close is ignored.
     */
    public static void closeQuietly(Closeable stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
        }
    }

    public static String boolToYesNo(boolean bool) {
        return bool?"yes":"no";
    }
}
