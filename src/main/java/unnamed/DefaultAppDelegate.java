package unnamed;

import android.app.Application;

/**
 * The start of the app's secondary processes: they need none of the main process's setup.
 */
public class DefaultAppDelegate implements AppDelegate {

    protected final Application application;

    public DefaultAppDelegate(Application application) {
        this.application = application;
    }

    @Override
    public void onCreate() {
    }
}
