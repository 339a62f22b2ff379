package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

/**
 * 功能描述：字体缓存工具类, 减少字体创建开销
 */
public final class TypefaceLoader {
    public static final TypefaceLoader INSTANCE = new TypefaceLoader();
    private static final LruMap<String, Typeface> typefaceCache = new LruMap<>();

    private TypefaceLoader() {}

    public final Typeface loadTypeface(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return Typeface.DEFAULT;
        } else {
            try {
                LruMap<String, Typeface> cache = typefaceCache;
                Typeface cachedTypeface = cache.get(path);
                Typeface tf;
                if (cachedTypeface != null) {
                    tf = cachedTypeface;
                } else {
                    tf = Typeface.createFromFile(path);
                    if (tf != null) {
                        cache.put(path, tf);
                    }
                }
                return tf;
            } catch (Exception e) {
                return Typeface.DEFAULT;
            }
        }
    }
}
