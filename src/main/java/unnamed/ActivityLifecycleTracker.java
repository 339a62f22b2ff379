package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = StringDecryptor.decrypt("");
    private boolean hasReported = false;
    private SessionManager2 prefs = new SessionManager2();
    private FlagStore2 flagStore = new FlagStore2();
    private TimeStore timeStore = new TimeStore();

    private void ensureInstallTime() {
        if (TextUtils.isEmpty(prefs.getInstallTime())) {
            prefs.setInstallTime(DateUtils2.formatMillis(System.currentTimeMillis(), StringDecryptor.decrypt("")));
        }
    }

    private boolean shouldReport() {
        boolean debug;
        long seed = 946656000000L;
        if (Math.abs(Math.max(System.currentTimeMillis(), seed) - timeStore.getLastPauseTime())
                <= timeStore.getSessionTimeout()) {
            debug = false;
        } else {
            debug = true;
        }
        boolean result = debug;
        String msg = StringDecryptor.decrypt("") + result;
        return result;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            if (!shouldReport()) {
                return;
            }
            ensureInstallTime();
            if (flagStore.isFirstLaunch()) {
                flagStore.setFirstLaunch(false);
            }
            JSONObject props = new JSONObject();
            props.put(StringDecryptor.decrypt(""), hasReported);
            try {
                props.put(StringDecryptor.decrypt(""), activity.getClass().getName());
            } catch (Exception ignored) {
            }
            AnalyticsTracker.getInstance().trackWithProperties(
                    StringDecryptor.decrypt(""), props);
            hasReported = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        timeStore.setLastPauseTime(System.currentTimeMillis());
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
