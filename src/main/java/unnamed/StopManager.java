package unnamed;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

/**
 * The app's stop state: whether the server's last answer stopped the app, whether that answer has
 * come, and the logout that a stop asks for.
 */
public final class StopManager {

    private static final StopManager INSTANCE = new StopManager();

    private volatile boolean requestFinished;

    private StopManager() {
    }

    public static StopManager getInstance() {
        return INSTANCE;
    }

    /** Whether the app is stopped or must log out. */
    public boolean isActive() {
        return SessionManager.getInstance().isStopRequired();
    }

    public boolean isRequestFinished() {
        return requestFinished;
    }

    /** Hands the server's answer on to SessionManager. */
    public void onStopState(ResultInfo result) {
        requestFinished = true;
        SessionManager.getInstance().onResponse(result);
    }

    /** Drops the signed-in user's record, then tells the callback. */
    public void logout(Activity activity, LogoutCallback callback) {
        TimeUtils2.save(new JSONObject());
        if (callback != null) {
            callback.onLogout();
        }
    }
}
