/*
 * Builds small JSON payloads of integer metrics and passes each one to EventTracker.track under an
 * event name returned by StringDecryptor. Each public method creates its own JSONObject, so the
 * calls share no state and may be made in any order. The nested interfaces hold the event key
 * names and the integer codes used as type and result values.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {

    /**
     * 上报类型，并在用户令牌非空时一并上报
     *
     * @param type
     */
    public static void reportUserToken(int type) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecryptor.decrypt(""), type);
            // The user token is read from SdkFacade's config twice, and its field is added only
            // when the token is non-empty, so a null or blank token yields a payload that carries
            // just the type.
            if (!TextUtils.isEmpty(SdkFacade.getConfig().getUserToken())) {
                jsonObject.put(StringDecryptor.decrypt(""), SdkFacade.getConfig().getUserToken());
            }

        } catch (JSONException e) {
            // A JSONException is only printed and not rethrown, so the event is still tracked with
            // whatever fields were put before the failure.
            e.printStackTrace();
        }
        EventTracker.track(StringDecryptor.decrypt(""), jsonObject);
    }

    /**
     * 上报计数
     *
     * @param type
     * @param count
     */
    public static void reportCounters(int type, int count) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecryptor.decrypt(""), count);
            jsonObject.put(StringDecryptor.decrypt(""), type);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker.track(StringDecryptor.decrypt(""), jsonObject);
    }

    /**
     * 上报耗时
     *
     * @param type
     * @param timing
     */
    public static void reportTimings(int type, int timing) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecryptor.decrypt(""), timing);
            jsonObject.put(StringDecryptor.decrypt(""), type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker.track(StringDecryptor.decrypt(""), jsonObject);
    }

    /**
     * These keys are produced by StringDecryptor when the interface is first initialized, not on
     * each use.
     */
    public interface EventKeys {
        String SESSION_KEY = StringDecryptor.decrypt("");

        String DEVICE_KEY = StringDecryptor.decrypt("");

        String TOKEN_KEY = StringDecryptor.decrypt("");

        String ACTION_KEY = StringDecryptor.decrypt("");
    }

    public interface LoginKeys {
        String START_EVENT = StringDecryptor.decrypt("");

        String END_EVENT = StringDecryptor.decrypt("");
    }

    public interface ErrorCodes {
        int ERROR_A = 1;

        int ERROR_B = 2;

        int ERROR_C = 3;

        int ERROR_D = 4;

        int ERROR_E = 5;

        int ERROR_F = 6;
    }

    public interface ReportTypes {
        int TYPE_SUCCESS = 1;
        int TYPE_FAILURE = 2;
    }

    public interface ResultTypes {

        int RESULT_LOW = 1;

        int RESULT_MID = 2;

        int RESULT_HIGH = 3;
    }
}
