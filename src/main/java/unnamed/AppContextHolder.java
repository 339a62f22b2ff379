package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Holds the Application from attachBaseContext on and hands it to utilcode, so that
 * {@code Utils.getApp()} serves it from the very start.
 */
public final class AppContextHolder {

    private static Application application;

    private AppContextHolder() {
    }

    public static void init(Application app) {
        application = app;
        Utils.init(app);
    }
}
