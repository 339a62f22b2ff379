package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.tools.base.viewmodel.HuaHuaVipMsg;

/**
 * The membership the server last reported for the user, kept on the device; none (not VIP) until
 * the server has sent one, and after a reset.
 */
public final class VipState {

    private static final String PREFS = "vip_state";
    private static final String KEY_MSG = "msg";

    private VipState() {
    }

    /** Keeps the server's answer; null resets to no membership. */
    public static void update(HuaHuaVipMsg msg) {
        SharedPreferences.Editor editor = prefs().edit();
        if (msg == null) {
            editor.remove(KEY_MSG);
        } else {
            editor.putString(KEY_MSG, JSON.toJSONString(msg));
        }
        editor.apply();
    }

    /** The kept answer, or null. */
    public static HuaHuaVipMsg get() {
        String text = prefs().getString(KEY_MSG, null);
        return text != null ? JSON.parseObject(text, HuaHuaVipMsg.class) : null;
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
