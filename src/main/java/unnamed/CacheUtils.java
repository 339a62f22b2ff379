package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

public class CacheUtils {

    private static DiskCache cache = new DiskCache(Utils.getApp());

    public static void put(String key) {
        cache.put(Utils.getApp(), getKey(key), 300 * 1024);
    }

    public static String get(String key) {
        if (cache.contains(key)) {
            return cache.get(key);
        }
        return "";
    }

    public static String getKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return key;
    }

    public static void remove(String key) {
        cache.remove(getKey(key));
    }
}
