package unnamed;

import android.app.Application;

/**
 * A module service that {@link ServiceLocator2} creates by class name and initialises with the app.
 */
public interface Service2 {

    void init(Application application);
}
