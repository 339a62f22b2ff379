package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/** Numbered events of the app's event bus (EventReporter), observed under a key while the owner is active. */
public final class EventBusHelper {

    private EventBusHelper() {
    }

    public static void observe(String key, LifecycleOwner owner, Observer<Integer> observer) {
        EventReporter.observeInteger(key, owner, observer);
    }
}
