package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.LimitedMemoryCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ReferencedBitmapCache extends LimitedMemoryCache {
    private final List<Bitmap> bitmapList = Collections
            .synchronizedList(new LinkedList<Bitmap>());

    public ReferencedBitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public void clear() {
        bitmapList.clear();
        super.clear();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        final boolean putOk = super.put(key, value);
        if (putOk) {
            bitmapList.add(value);
        }
        return putOk;
    }

    @Override
    public Bitmap removeNext() {
        return bitmapList.remove(0);
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public Bitmap remove(String key) {

        Bitmap b = super.get(key);
        if (b != null) {
            bitmapList.remove(b);
        }

        return super.remove(key);
    }
}
