package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ViewCache {

    private Map<String, WeakReference<? extends View>> views = new HashMap<>();

    public View getView(String key) {
        if (views == null) {
            return null;
        }
        WeakReference<? extends View> ref = views.get(key);
        return (ref != null) ? ref.get() : null;
    }

    public <T extends View> void putView(String key, T view) {
        if (views == null) {
            return;
        }
        WeakReference<? extends View> ref = views.get(key);
        if (ref == null) {
            WeakReference<T> valueRef = new WeakReference<T>(view);
            views.put(key, valueRef);
        } else if (ref.get() == null || ref.get() != view) {
            WeakReference<T> valueRef = new WeakReference<T>(view);
            views.put(key, valueRef);
        }
    }

    public void clear() {
        if (views == null || views.isEmpty()) {
            return;
        }
        Iterator<Map.Entry<String, WeakReference<? extends View>>> iterator = views.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, WeakReference<? extends View>> entry = iterator.next();
            WeakReference<? extends View> ref = entry.getValue();
            if (ref != null) {
                ref.clear();
            }
        }
        views.clear();
        views = null;
    }
}
