package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The app's bootstrap work: it starts the maker's SDK through the app's initializer.
 */
public class Bootstrapper {

    private final Context context;

    public Bootstrapper(Context context) {
        this.context = context;
    }

    public void run() {
        new AppInitializer().initSdk((Application) context.getApplicationContext());
    }
}
