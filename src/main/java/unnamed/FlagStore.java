package unnamed;

import com.blankj.utilcode.util.Utils;

/** Records the latest value of a flag (start-up ad steps, guides shown) in the file "flag_store". */
public final class FlagStore {

    private FlagStore() {
    }

    public static void record(String key, String value) {
        new PrefsStore(Utils.getApp(), "flag_store").putString(key, value);
    }

    public static void putFlag(String key, String value) {
        record(key, value);
    }

    /** Records when the flags were last brought up to date. */
    public static void update() {
        record("updated_at", String.valueOf(System.currentTimeMillis()));
    }

    public static void setFlag(String key, boolean value) {
        new PrefsStore(Utils.getApp(), "flag_store").putBoolean(key, value);
    }

    public static void put(String key, boolean value) {
        setFlag(key, value);
    }
}
