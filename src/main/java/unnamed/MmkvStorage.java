package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MmkvStorage implements PreferenceStore {

    private static final MMKV store = MMKV.mmkvWithID("com.cf.balalaper.widget.widget_binding", MMKV.MULTI_PROCESS_MODE);

    public static final MmkvStorage INSTANCE = new MmkvStorage();

    private MmkvStorage() {
    }

    // Collects the value stored under each key.
    @Override
    public List<String> getKeys() {
        List<String> keys;
        String[] result = store.allKeys();
        if (result != null) {
            keys = new ArrayList<>(result.length);
            for (String it : result) {
                keys.add(store.decodeString(it));
            }
        } else {
            keys = null;
        }
        return keys == null ? new ArrayList<>() : keys;
    }

    @Override
    public int size() {
        List<String> keys;
        String[] result = store.allKeys();
        if (result != null) {
            keys = new ArrayList<>(result.length);
            for (String it : result) {
                keys.add(it);
            }
        } else {
            keys = null;
        }

        List<Integer> integers;
        if (keys != null) {
            integers = new ArrayList<>();
            for (String it : keys) {
                integers.add(Integer.parseInt(it));
            }
        } else {
            integers = null;
        }

        List<Integer> l;
        if (integers != null) {
            l = new ArrayList<>();
            for (int element : integers) {
                if (element < 0) {
                    l.add(element);
                }
            }
        } else {
            l = null;
        }
        if (l == null) {
            l = new ArrayList<>();
        }
        Integer first;
        if (minOf(l) != null) {
            first = minOf(l);
        } else {
            first = -1;
        }
        return first;
    }

    @Override
    public void putString(String key, String value) {
        store.encode(key, value);
    }

    @Override
    public String getString(String key) {
        return store.decodeString(key, null);
    }

    @Override
    public void remove(String key) {
        store.removeValueForKey(key);
    }

    public static <T extends Comparable<? super T>> T minOf(Iterable<? extends T> list) {
        Iterator<? extends T> iterator = list.iterator();
        if (!iterator.hasNext()) {
            return null;
        } else {
            T min = iterator.next();
            while (iterator.hasNext()) {
                T e = iterator.next();
                if (min.compareTo(e) > 0) {
                    min = e;
                }
            }
            return min;
        }
    }

    private void reset() {

    }
}
