/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv). The served library needs its native code, which
 * can't load under Robolectric. This replacement keeps each MMKV store in a SharedPreferences file
 * named "mmkv.<id>" and carries only the members the tree calls. Like MMKV it is a
 * SharedPreferences and its own Editor (writes take effect at once), and a key that holds a value
 * of another type reads as the default instead of throwing.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Returns the folder the stores live in, as MMKV does. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getFilesDir().getParent() + "/shared_prefs";
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv." + mmapID, Context.MODE_PRIVATE));
    }

    private <T> T read(String key, Class<T> type, T defaultValue) {
        Object value = prefs.getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public boolean encode(String key, String value) {
        putString(key, value);
        return true;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return read(key, String.class, defaultValue);
    }

    public long decodeLong(String key) {
        return getLong(key, 0L);
    }

    public String[] allKeys() {
        return prefs.getAll().keySet().toArray(new String[0]);
    }

    public void removeValueForKey(String key) {
        remove(key);
    }

    /** Copies every entry of the SharedPreferences in; returns how many were copied. */
    public int importFromSharedPreferences(SharedPreferences source) {
        Map<String, ?> all = source.getAll();
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                editor.putString(entry.getKey(), (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Set) {
                @SuppressWarnings("unchecked")
                Set<String> set = (Set<String>) value;
                editor.putStringSet(entry.getKey(), set);
            }
        }
        editor.commit();
        return all.size();
    }

    // SharedPreferences

    @Override
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    @Override
    public String getString(String key, String defValue) {
        return read(key, String.class, defValue);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, Set<String> defValues) {
        return read(key, Set.class, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return read(key, Integer.class, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return read(key, Long.class, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return read(key, Float.class, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return read(key, Boolean.class, defValue);
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public Editor edit() {
        return this;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    // Editor: every write is applied at once, as in MMKV.

    @Override
    public Editor putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return this;
    }

    @Override
    public Editor putStringSet(String key, Set<String> values) {
        prefs.edit().putStringSet(key, values).apply();
        return this;
    }

    @Override
    public Editor putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return this;
    }

    @Override
    public Editor putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return this;
    }

    @Override
    public Editor putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
        return this;
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return this;
    }

    @Override
    public Editor remove(String key) {
        prefs.edit().remove(key).apply();
        return this;
    }

    @Override
    public Editor clear() {
        prefs.edit().clear().apply();
        return this;
    }

    @Override
    public boolean commit() {
        return true;
    }

    @Override
    public void apply() {
    }
}
