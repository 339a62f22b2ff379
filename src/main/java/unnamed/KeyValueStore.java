package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The SDK's named key-value stores (MMKV files).
 */
public final class KeyValueStore {

    private KeyValueStore() {
    }

    public static MMKV of(String name) {
        return MMKV.mmkvWithID(name);
    }
}
