package unnamed;

import android.app.Application;

/**
 * A module service of the SDK that ServiceLocator2 makes and initialises with the application.
 */
public interface Service2 {
    void init(Application application);
}
