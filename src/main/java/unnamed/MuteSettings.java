/*
 * Keeps the app's settings in one multi-process MMKV store, opened through getPrefs. While the
 * migration flag is still set, getPrefs copies the SharedPreferences file of the same name into
 * MMKV and empties that file. Typed getters and setters wrap the generic put and get helpers; each
 * write is committed synchronously, and missing keys fall back to per-method defaults. Several
 * methods are aliases that share one key, so a flag written under one name is read back under
 * another, for example setPlayEnabled and isCharging.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class MuteSettings {
    /**
     * Names both the MMKV store and the legacy SharedPreferences file it is migrated from; this
     * and the key constants below are decrypted once, when the class loads.
     */
    public static final String storeId = StringDecryptor.decrypt("");
    public static final String userIdKey = StringDecryptor.decrypt("");
    public static final String privacyAgreedKey = StringDecryptor.decrypt("");
    public static final String agreedKey = StringDecryptor.decrypt("");
    public static final String refreshIntervalKey = StringDecryptor.decrypt("");
    public static final String adIndexKey = StringDecryptor.decrypt("");
    public static final String lastOpenTimeKey = StringDecryptor.decrypt("");
    public static final String nickNameKey = StringDecryptor.decrypt("");
    public static final String firstLaunchKey = StringDecryptor.decrypt("");
    public static final String syncTimeKey = StringDecryptor.decrypt("");
    public static final String vipKey = StringDecryptor.decrypt("");
    public static final String channelKey = StringDecryptor.decrypt("");
    public static final String guideShownKey = StringDecryptor.decrypt("");
    public static final String notifyKey = StringDecryptor.decrypt("");
    public static final String lastTimeKey = StringDecryptor.decrypt("");
    public static final String debugKey = StringDecryptor.decrypt("");
    public static final String shownKey = StringDecryptor.decrypt("");
    public static final String switchKey = StringDecryptor.decrypt("");

    public static void putBoolean2(String key, boolean value, Context context) {
        // commit writes synchronously, so the value is stored before the call returns.
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    /**
     * 判断是否开启了引导
     */
    public static boolean isGuideEnabled(Context context) {
        // Defaults to true when the key has never been written.
        boolean result = getBoolean2(guideShownKey, true, context);
        return result;
    }

    private static SharedPreferences getPrefs(Context context) {
        // MULTI_PROCESS_MODE lets several processes share the store; the instance is returned as
        // SharedPreferences, which MMKV implements, so callers stay on that API.
        MMKV mmkv = MMKV.mmkvWithID(storeId, MMKV.MULTI_PROCESS_MODE);
        // 首次使用时把旧的 SharedPreferences 数据迁移到 MMKV
        if (Logger.getBoolean(StringDecryptor.decrypt(""), true)) {
            SharedPreferences oldSp = context.getSharedPreferences(storeId, Context.MODE_MULTI_PROCESS);
            mmkv.importFromSharedPreferences(oldSp);
            // The old file is emptied before the flag is turned off, so a repeated import copies
            // nothing.
            oldSp.edit().clear().commit();
            Logger.putBoolean(StringDecryptor.decrypt(""), false);
        }
        return mmkv;
    }

    public static String getStringByKey(String key, Context context) {
        // In these three plain getters, missing strings read as the empty string, ints as 0 and
        // booleans as false.
        String result = getPrefs(context).getString(key, "");
        return result;
    }

    public static int getIntByKey(String key, Context context) {
        int result = getPrefs(context).getInt(key, 0);
        return result;
    }

    public static boolean getBooleanByKey(String key, Context context) {
        boolean result = getPrefs(context).getBoolean(key, false);
        return result;
    }

    public static boolean isLegacyMode(Context context) {
        // Always reports false; nothing is read from the store.
        return false;
    }

    public static void setShown(boolean shown, Context context) {
        // The shown and switch flags both read as true when absent, so only writing false turns
        // them off.
        putBoolean2(shownKey, shown, context);
    }

    public static void setSwitch(boolean on, Context context) {
        putBoolean2(switchKey, on, context);
    }

    public static void setAgreed(boolean agreed, Context context) {
        putBoolean2(agreedKey, agreed, context);
    }

    public static void setPrivacyAgreed(boolean agreed, Context context) {
        putBoolean2(privacyAgreedKey, agreed, context);
    }

    public static void setDebug(boolean debug, Context context) {
        putBoolean2(debugKey, debug, context);
    }

    public static boolean isVip(Context context) {
        // A missing key reads as false, so VIP holds only after setVip(true) has been stored.
        boolean vip = getBooleanByKey(vipKey, context);
        return vip;
    }

    public static void setVip(boolean vip, Context context) {
        putBoolean2(vipKey, vip, context);
    }

    public static void setLastTime(long time, Context context) {
        // Writes lastOpenTimeKey, the key getLastTime reads, not lastTimeKey, which
        // getLastOpenTime reads.
        putLong2(lastOpenTimeKey, time, context);
    }

    public static long getLastTime(Context context) {
        long lastTime = getLong2(lastOpenTimeKey, context);
        return lastTime;
    }

    public static void setUserId(String userId, Context context) {
        // Only a changed id is written, and then lastOpenTimeKey is stamped with the current time;
        // setting the same id again leaves both untouched.
        String oldUserId = getUserId(context);
        if (!TextUtils.equals(userId, oldUserId)) {
            putString2(userIdKey, userId, context);
            MuteSettings.setLastTime(System.currentTimeMillis(), context);
        }
    }

    public static String getUserId(Context context) {
        String userId = getStringByKey(userIdKey, context);
        return userId;
    }

    public static long getLastOpenTime(Context context) {
        long lastOpenTime = getLong2(lastTimeKey, context);
        return lastOpenTime;
    }

    public static void setLastOpenTime(long time, Context context) {
        putLong2(lastTimeKey, time, context);
    }

    public static boolean isShown(Context context) {
        return getBoolean2(shownKey, true, context);
    }

    public static boolean isSwitchOn(Context context) {
        return getBoolean2(switchKey, true, context);
    }

    public static boolean isAgreed(Context context) {
        return getBoolean2(agreedKey, false, context);
    }

    public static boolean isPrivacyAgreed(Context context) {
        // Unlike isAgreed, privacy consent reads as true when never written.
        return getBoolean2(privacyAgreedKey, true, context);
    }

    public static boolean isDebug(Context context) {
        // Debug reads as on when the key is missing.
        return getBoolean2(debugKey, true, context);
    }

    public static long getSyncTime(Context context) {
        long time = getLong2(syncTimeKey, context);
        return time;
    }

    public static void setAdIndex(int index, Context context) {
        // Stored as an int; getAdIndex reads 0 until an index is saved.
        putInt2(adIndexKey, index, context);
    }

    public static int getAdIndex(Context context) {
        return getIntByKey(adIndexKey, context);
    }

    public static void setChannel(String channel, Context context) {
        // A changed channel also stamps lastTimeKey, which getLastOpenTime reads back.
        String oldChannel = getChannel(context);
        if (!TextUtils.equals(channel, oldChannel)) {
            putString2(channelKey, channel, context);
            setLastOpenTime(System.currentTimeMillis(), context);
        }
    }

    public static String getChannel(Context context) {
        return getStringByKey(channelKey, context);
    }


    public static boolean isNotifyEnabled(Context context) {
        // Notifications count as enabled until they are switched off.
        boolean notify = getPrefs(context).getBoolean(notifyKey, true);
        return notify;
    }

    public static void setNotify(boolean notify, Context context) {
        putBoolean2(notifyKey, notify, context);
    }

    public static void setLastSyncTime(long syncTime, Context context) {
        putLong2(syncTimeKey, syncTime, context);
    }

    public static void setRefreshInterval(long interval, Context context) {
        putLong2(refreshIntervalKey, interval, context);
    }

    public static long getRefreshInterval(Context context) {
        // The default is 1 * 60 * 60 * 1000 = 3,600,000 ms, one hour, when no interval has been
        // stored.
        return getLongWithDefault(refreshIntervalKey, 1 * 60 * 60 * 1000L, context);
    }

    public static long getLongWithDefault(String key, long defaultValue, Context context) {
        // Lets the caller choose the default, which getRefreshInterval uses to supply a nonzero
        // value.
        long result = getPrefs(context).getLong(key, defaultValue);
        return result;
    }

    public static void setNickName(String nickName, Context context) {
        String oldNickName = getNickName(context);
        // A changed nickname stamps syncTimeKey, so getSyncTime also moves when only the nickname
        // changes.
        if (!TextUtils.equals(nickName, oldNickName)) {
            putString2(nickNameKey, nickName, context);
            setLastSyncTime(System.currentTimeMillis(), context);
        }
    }

    public static String getNickName(Context context) {
        String nickName = getStringByKey(nickNameKey, context);
        return nickName;
    }

    public static void setFirstLaunch(boolean firstLaunch, Context context) {
        putBoolean2(firstLaunchKey, firstLaunch, context);
    }

    public static void clearAll(Context context) {
        // Clears every key in the MMKV store, including the aliased wallpaper and charging keys.
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().clear().commit();
    }

    public static void setGuideShown(boolean shown, Context context) {
        putBoolean2(guideShownKey, shown, context);
    }

    public static void putLong2(String key, long value, Context context) {
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().putLong(key, value).commit();
    }


    public static long getLong2(String key, Context context) {
        // Missing longs read as 0 here, so timestamps stay 0 until one is saved.
        long result = getPrefs(context).getLong(key, 0);
        return result;
    }

    public static void remove2(String key, Context context) {
        SharedPreferences prefs = getPrefs(context);
        // Removes one key, so its getter falls back to its default again.
        prefs.edit().remove(key).commit();
    }

    public static boolean getBoolean2(String key, boolean defValue, Context context) {
        // The boolean helper behind most switches; the caller's default is returned for an absent
        // key.
        boolean result = getPrefs(context).getBoolean(key, defValue);
        return result;
    }

    public static void putString2(String key, String value, Context context) {
        // Each put opens the store through getPrefs, so the migration check runs on every write as
        // well as on every read.
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static int getInt2(String key, int defaultValue, Context context) {
        int result = getPrefs(context).getInt(key, defaultValue);
        return result;
    }

    public static void putInt2(String key, int value, Context context) {
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static boolean isWallpaperMuted(Context context) {
        return isPreviewShown(context);
    }

    public static void setWallpaperMuted(boolean muted, Context context) {
        // Writes, through setLiveWallpaperFlag, the same "wallpaper_muted" key that
        // isWallpaperMuted reads.
        setLiveWallpaperFlag(muted, context);
    }

    /** Whether the live wallpaper plays muted (shared with isWallpaperMuted). */
    public static boolean isPreviewShown(Context context) {
        return getBoolean2("wallpaper_muted", false, context);
    }

    public static void setLiveWallpaperFlag(boolean muted, Context context) {
        putBoolean2("wallpaper_muted", muted, context);
    }

    public static boolean isAutoPlay(Context context) {
        // Auto-play is on until it is switched off; isEnabled and setAutoPlay use this same key.
        return getBoolean2("live_wallpaper_enabled", true, context);
    }

    public static void setLiveWallpaperEnabled(boolean enabled, Context context) {
        putBoolean2("live_wallpaper_enabled", enabled, context);
    }

    public static String getWallpaperPath(Context context) {
        // Empty string until setWallpaperPath has stored a path.
        return getStringByKey("wallpaper_path", context);
    }

    public static void setWallpaperPath(String path, Context context) {
        putString2("wallpaper_path", path, context);
    }

    public static String getSavedPath(Context context) {
        // Key "pending_wallpaper_path", also written by saveSourceUrl and read by
        // getSavedRecordId.
        return getStringByKey("pending_wallpaper_path", context);
    }

    public static void setPendingWallpaperPath(String path, Context context) {
        putString2("pending_wallpaper_path", path, context);
    }

    public static int getSavedIndex(Context context) {
        // Reads 0 until setSavedIndex stores a position.
        return getIntByKey("saved_index", context);
    }

    public static void setSavedIndex(int index, Context context) {
        putInt2("saved_index", index, context);
    }

    /** How long each wallpaper of the list stays before the next one. */
    public static long getSavedTime(Context context) {
        // There is no separate key: this returns the refresh interval, one hour by default.
        return getRefreshInterval(context);
    }

    public static long getLastSwitchTime(Context context) {
        // Reads 0 until saveTimestamp has stored a switch time.
        return getLong2("last_switch_time", context);
    }

    public static void saveTimestamp(long timestamp, Context context) {
        putLong2("last_switch_time", timestamp, context);
    }

    public static void setSoundEnabled(boolean enabled, Context context) {
        putBoolean2("sound_enabled", enabled, context);
    }

    public static boolean isShowTipEnabled(Context context) {
        // Tips show by default.
        return getBoolean2("show_tip", true, context);
    }

    public static void setShowTip(boolean enabled, Context context) {
        putBoolean2("show_tip", enabled, context);
    }

    public static boolean isPlaybackPaused(Context context) {
        // Defaults to false, so playback counts as running when the key is absent.
        return getBoolean2("playback_paused", false, context);
    }

    public static boolean isChargeEnabled(Context context) {
        // The charging animation counts as on when never set; isCharging and setPlayEnabled go
        // through this key.
        return getBoolean2("charge_enabled", true, context);
    }

    public static void setChargeEnabled(boolean enabled, Context context) {
        putBoolean2("charge_enabled", enabled, context);
    }

    public static boolean isChargeVoiceMuted(Context context) {
        // Also read through isMuted, with setMuted as the matching writer.
        return getBoolean2("charge_voice_muted", false, context);
    }

    public static void setChargeVoiceMuted(boolean muted, Context context) {
        putBoolean2("charge_voice_muted", muted, context);
    }

    public static void setHouseholdEnabled(boolean enabled, Context context) {
        putBoolean2("household_enabled", enabled, context);
    }

    /** Whether a video wallpaper is set with its sound. */
    public static boolean getSetting(Context context) {
        // Reads "sound_enabled", the key setSoundEnabled writes, with a default of false, unlike
        // most switches here.
        return getBoolean2("sound_enabled", false, context);
    }

    /** Whether the lock-screen preview plays with sound (the same setting). */
    public static boolean getPreviewSetting(Context context) {
        return getSetting(context);
    }

    /** Whether a set video joins the live wallpaper's carousel. */
    public static boolean isEnabled(Context context) {
        return isAutoPlay(context);
    }

    /** The file the lock-screen wallpaper shows (set through the preview). */
    public static void saveSourceUrl(String path, Context context) {
        setPendingWallpaperPath(path, context);
    }

    public static void setMuteEnabled(boolean enabled, Context context) {
        // Writes "lock_sound_enabled", a different key from the "sound_enabled" flag read by
        // getSetting and getPreviewSetting.
        putBoolean2("lock_sound_enabled", enabled, context);
    }

    /** Whether a lock-screen wallpaper waits to be shown. */
    public static void setPendingFlag(boolean pending, Context context) {
        putBoolean2("lock_wallpaper_pending", pending, context);
    }

    /** The saved file of the wallpaper set for the lock screen and the charging animation (see saveSourceUrl). */
    public static String getSavedRecordId(Context context) {
        return getSavedPath(context);
    }

    /** Whether the charging animation is on (the function switch). */
    public static boolean isCharging(Context context) {
        return isChargeEnabled(context);
    }

    public static void setPlayEnabled(boolean enabled, Context context) {
        // Writes the same "charge_enabled" key that isCharging and isChargeEnabled read.
        setChargeEnabled(enabled, context);
    }

    /** Whether the charging animation plays muted. */
    public static boolean isMuted(Context context) {
        return isChargeVoiceMuted(context);
    }

    public static void setMuted(boolean muted, Context context) {
        // Writes "charge_voice_muted", which isMuted reads back.
        setChargeVoiceMuted(muted, context);
    }

    public static void setAutoPlay(boolean autoPlay, Context context) {
        // Writes "live_wallpaper_enabled", the key behind isAutoPlay and isEnabled.
        setLiveWallpaperEnabled(autoPlay, context);
    }
}
