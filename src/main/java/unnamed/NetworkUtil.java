package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.tools.base.viewmodel.HuaHuaVipMsg;

/**
 * Network state, the "offline" switch that the splash screen sets while its ad shows, and the
 * member (VIP) state that the server's exchange / member answers store.
 */
public final class NetworkUtil {

    private static final String PREFS = "member_state";
    private static final String KEY_EXCHANGE_MEMBER = "exchange_member";
    private static final String KEY_VALID_END_TIME = "valid_end_time";

    /** Set by the splash screen: true while its ad is shown, so the screens after it skip their own ads. */
    public static boolean offlineMode = false;

    /** Whether the app shows its bundled local data instead of the server's; nothing sets it: off. */
    public static boolean isLocalMode = false;

    private NetworkUtil() {
    }

    public static boolean isOffline() {
        return offlineMode;
    }

    public static boolean isNetworkAvailable() {
        return NetworkChecker.isNetworkAvailable(Utils.getApp());
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public static boolean isConnected() {
        return isNetworkConnected();
    }

    // Nothing sets this switch: off, which runs its caller's default branch.
    public static boolean isRestricted() {
        return false;
    }

    /** No ads in the lists: the restricted (ad-free) mode. */
    public static boolean isAdFree() {
        return isRestricted();
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setIsExchangeVip(boolean member) {
        prefs().edit().putBoolean(KEY_EXCHANGE_MEMBER, member).apply();
    }

    public static void saveExchangeMember(boolean member) {
        setIsExchangeVip(member);
    }

    public static void setVipEndTime(String validEndTime) {
        prefs().edit().putString(KEY_VALID_END_TIME, validEndTime).apply();
    }

    public static void saveValidEndTime(String validEndTime) {
        setVipEndTime(validEndTime);
    }

    /** A member by exchange, or by the membership the server reported for the signed-in user. */
    public static boolean isVip() {
        return prefs().getBoolean(KEY_EXCHANGE_MEMBER, false) || isHuaHuaMember();
    }

    public static boolean isHuaHuaMember() {
        HuaHuaVipMsg msg = VipState.get();
        return msg != null && msg.isVip();
    }

    public static String getVipExpireTime() {
        return prefs().getString(KEY_VALID_END_TIME, "");
    }

    /** Set while the VIP state is being refreshed after a purchase notice (the detail page sets it). */
    public static boolean isVipUpdating = false;

    public static boolean isNoNetwork() {
        return !isNetworkAvailable();
    }

    public static boolean isWifi() {
        return NetworkUtils.isWifiConnected();
    }
}
