package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * The app's in-process event bus (LiveEventBus): a value reported under a key reaches the observers
 * of that key and that value type, while their owner is active. Values of another type under the
 * same key don't reach them.
 */
public final class EventReporter {

    private EventReporter() {
    }

    private static String channel(String key, Class<?> type) {
        return type.getSimpleName() + ':' + key;
    }

    public static void report(String key, int value) {
        LiveEventBus.get(channel(key, Integer.class), Integer.class).post(value);
    }

    public static void trackEvent(String key, int value) {
        report(key, value);
    }

    public static void observeInteger(String key, LifecycleOwner owner, Observer<Integer> observer) {
        LiveEventBus.get(channel(key, Integer.class), Integer.class).observe(owner, observer);
    }

    public static void observeString(String key, LifecycleOwner owner, Observer<String> observer) {
        LiveEventBus.get(channel(key, String.class), String.class).observe(owner, observer);
    }

    public static void subscribe(String key, LifecycleOwner owner, Observer<String> observer) {
        observeString(key, owner, observer);
    }

    public static void report(String key, String value) {
        LiveEventBus.get(channel(key, String.class), String.class).post(value);
    }
}
