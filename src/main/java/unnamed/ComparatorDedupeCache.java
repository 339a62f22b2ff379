/*
 * Wraps another universal-image-loader memory cache so that storing a bitmap first evicts an
 * existing entry whose key the given comparator judges equal. Lookups, removals, key listing and
 * clearing pass straight through to the wrapped cache.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.util.Collection;
import java.util.Comparator;

public class ComparatorDedupeCache implements MemoryCache {
    private final MemoryCache delegate;
    private final Comparator<String> keyComparator;

    public ComparatorDedupeCache(MemoryCache delegate, Comparator<String> keyComparator) {
        this.delegate = delegate;
        this.keyComparator = keyComparator;
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public Bitmap get(String key) {
        // Lookup uses the exact key; the comparator only affects put.
        return delegate.get(key);
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        // Locking on the delegate keeps the key scan and the eviction together, and only the first
        // matching key is removed; for instance, with a comparator that ignores a size suffix,
        // putting "a_200x200" evicts "a_100x100".
        synchronized (delegate) {
            String sameElement = null;
            for (String element : delegate.keys()) {
                if (keyComparator.compare(key, element) == 0) {
                    sameElement = element;
                    break;
                }
            }
            if (sameElement != null) {
                delegate.remove(sameElement);
            }
        }

        return delegate.put(key, value);
    }

    @Override
    public Bitmap remove(String key) {
        return delegate.remove(key);
    }
}
