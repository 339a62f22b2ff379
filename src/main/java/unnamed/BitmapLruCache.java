package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.LimitedMemoryCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapLruCache extends LimitedMemoryCache {
    private static final int INITIAL_CAPACITY = 10;
    private static final float LOAD_FACTOR = 1.1f;
    private final Map<String, Bitmap> cache =
            Collections.synchronizedMap(
                    new LinkedHashMap<>(
                            INITIAL_CAPACITY, LOAD_FACTOR, true));

    public BitmapLruCache(int size) {
        super(size);
    }

    @Override
    public int getSize(Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public void clear() {
        cache.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String key) {
        cache.get(key);
        return super.get(key);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        if (super.put(key, value)) {
            cache.put(key, value);
            return true;
        }
        return false;
    }

    @Override
    public Bitmap removeNext() {
        synchronized (cache) {
            Iterator<Map.Entry<String, Bitmap>> iterator = cache.entrySet().iterator();
            Bitmap oldestBitmap = null;
            if (iterator.hasNext()) {
                Map.Entry<String, Bitmap> entry = iterator.next();
                oldestBitmap = entry.getValue();
                iterator.remove();

            }
            return oldestBitmap;
        }
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }

    @Override
    public Bitmap remove(String key) {
        cache.remove(key);
        return super.remove(key);
    }
}
