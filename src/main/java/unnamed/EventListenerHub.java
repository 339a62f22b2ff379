/*
 * Process-wide fan-out for ad events. A lazily created singleton holds a copy-on-write set of
 * listeners and forwards each onEvent and onEventV3 call to every registered listener in turn.
 * Because the set copies on write, a listener added or removed during a dispatch does not disturb
 * that loop, which iterates the snapshot taken when it began. Null listeners are ignored, and
 * adding the same listener twice keeps one entry.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class EventListenerHub implements AdEventListener2 {
    public static volatile EventListenerHub instance;
    public final CopyOnWriteArraySet<AdEventListener2> listeners;

    public EventListenerHub() {
        listeners = new CopyOnWriteArraySet<>();
    }

    public static EventListenerHub getInstance() {
        // Double-checked locking: the volatile field ensures other threads see a fully built
        // instance, and the lock makes only one instance get created.
        if (instance == null) {
            synchronized (EventListenerHub.class) {
                if (instance == null) {
                    instance = new EventListenerHub();
                }
            }
        }
        return instance;
    }

    public void addListener(AdEventListener2 listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void onEvent(@NonNull String event, @NonNull String action, String origin, long weight, long target, String valueType) {
        for (AdEventListener2 listener : listeners) {
            listener.onEvent(event, action, origin, weight, target, valueType);
        }
    }

    @Override
    public void onEventV3(@NonNull String event, @Nullable JSONObject jsonObject) {
        for (AdEventListener2 listener : listeners) {
            listener.onEventV3(event, jsonObject);
        }
    }

    /**
     * @param listener 要移除的监听器
     */
    public void removeListener(AdEventListener2 listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }
}
