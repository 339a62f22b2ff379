package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * State of the SDK's reward-video limit ("SceneAdExt"), kept in the store that AdActionReporter
 * fills from the server's risk answer: whether the limit is on, today's counter key, the stored
 * risk info.
 */
public class AppStartupReporter {
    private static final String PREFS = "SceneAdExt_SP";
    private static final String KEY_RISK_INFO = "ext_user_risk_info";
    private static final String KEY_LIMIT_COUNT = "ext_reward_video_limit_count";

    /** The limit is on when the server's risk answer gave a daily reward-video limit. */
    public static boolean isEnabled() {
        return new PrefsStore(Utils.getApp(), PREFS).getInt(KEY_LIMIT_COUNT) > 0;
    }

    /**
     * Whether the limit applies to this ad position. Nothing in the tree gives the list of
     * limited positions; false runs the callers' default branch (the ad loads).
     */
    public static boolean isInWhitelist(String placementId) {
        return false;
    }

    /** Today's date, the key of today's reward-video counter. */
    public static String getCurrentTimeString() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** The stored risk info (JSON text), "" before the server answered. */
    public static String getStoredId(Context context) {
        return new PrefsStore(context, PREFS).getString(KEY_RISK_INFO, "");
    }
}
