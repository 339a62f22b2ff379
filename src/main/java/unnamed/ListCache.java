/*
 * Static accessors over the MMVK key-value store that keep the wallpaper list, recent and selected
 * wallpapers, poster list and several counters and indexes. Objects and lists are stored as
 * fastjson strings and parsed back on read, while numbers go in as plain ints. Nothing is held in
 * memory, so each getter parses afresh and each setter overwrites the stored value for its key.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.wk.wallpaper.bean.HomePosterBean;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.utils.MMVK;

import java.util.ArrayList;
import java.util.List;

public class ListCache {
    private static final String KEY_LAUNCH_COUNT = StringCodec.decode("");
    private static final String KEY_PAGE_INDEX = StringCodec.decode("");
    private static final String KEY_POSITION_INDEX = StringCodec.decode("");
    private static final String KEY_POSTER_LIST = StringCodec.decode("");
    private static final String KEY_RECENT_WALLPAPERS = StringCodec.decode("");
    private static final String KEY_SELECTED_INDEX = StringCodec.decode("");
    private static final String KEY_SELECTED_WALLPAPER = StringCodec.decode("");
    private static final String KEY_WALLPAPER_LIST = StringCodec.decode("");

    /**
     * An unset launch count reads as 0.
     */
    public static Integer getLaunchCount() {
        return MMVK.instance.getInt(KEY_LAUNCH_COUNT, 0);
    }

    public static Integer getPageIndex() {
        // Page index defaults to 1, unlike the other counters, which default to 0 or -1.
        return MMVK.instance.getInt(KEY_PAGE_INDEX, 1);
    }

    /**
     * An unset or empty value gives a new empty list, so callers need no null check here.
     */
    public static List<WallPaperSourceBean.RecordsBean> getRecentWallpapers() {
        String string = MMVK.instance.getString(KEY_RECENT_WALLPAPERS);
        return TextUtils.isEmpty(string) ? new ArrayList<>() : JSON.parseArray(string, WallPaperSourceBean.RecordsBean.class);
    }

    public static List<HomePosterBean> getPosterList() {
        String string = MMVK.instance.getString(KEY_POSTER_LIST);
        // Unlike the wallpaper lists, a missing poster list comes back as null rather than an
        // empty list.
        return TextUtils.isEmpty(string) ? null : JSON.parseArray(string, HomePosterBean.class);
    }

    public static Integer getPositionIndex() {
        return MMVK.instance.getInt(KEY_POSITION_INDEX, 0);
    }

    public static Integer getSelectedIndex() {
        // Defaults to -1, so a caller can tell "nothing selected" apart from index 0.
        return MMVK.instance.getInt(KEY_SELECTED_INDEX, -1);
    }

    public static WallPaperSourceBean.RecordsBean getSelectedWallpaper() {
        String string = MMVK.instance.getString(KEY_SELECTED_WALLPAPER);
        // Returns null when nothing has been stored.
        return TextUtils.isEmpty(string) ? null : JSON.parseObject(string, WallPaperSourceBean.RecordsBean.class);
    }

    public static List<WallPaperSourceBean.RecordsBean> getWallpaperList() {
        String string = MMVK.instance.getString(KEY_WALLPAPER_LIST);
        return TextUtils.isEmpty(string) ? new ArrayList<>() : JSON.parseArray(string, WallPaperSourceBean.RecordsBean.class);
    }

    /**
     * Writes the same key as setWallpaperList, so the two are interchangeable; a null list leaves
     * the stored value as it was.
     */
    public static void setCachedWallpapers(List<WallPaperSourceBean.RecordsBean> list) {
        if (list != null) {
            MMVK.instance.putString(KEY_WALLPAPER_LIST, JSON.toJSONString(list));
        }
    }

    public static void setLaunchCount(int i) {
        MMVK.instance.putInt(KEY_LAUNCH_COUNT, i);
    }

    public static void setPageIndex(int i) {
        MMVK.instance.putInt(KEY_PAGE_INDEX, i);
    }

    public static void setPosterList(List<HomePosterBean> list) {
        // No null check here, unlike the wallpaper setters; whatever is passed goes straight to
        // the serializer.
        MMVK.instance.putString(KEY_POSTER_LIST, JSON.toJSONString(list));
    }

    public static void setPositionIndex(int i) {
        MMVK.instance.putInt(KEY_POSITION_INDEX, i);
    }

    public static void setRecentWallpapers(List<WallPaperSourceBean.RecordsBean> list) {
        if (list != null) {
            MMVK.instance.putString(KEY_RECENT_WALLPAPERS, JSON.toJSONString(list));
        }
    }

    public static void setSelectedIndex(int i) {
        MMVK.instance.putInt(KEY_SELECTED_INDEX, i);
    }

    public static void setSelectedWallpaper(WallPaperSourceBean.RecordsBean recordsBean) {
        // Also passes its argument to the serializer with no null check.
        MMVK.instance.putString(KEY_SELECTED_WALLPAPER, JSON.toJSONString(recordsBean));
    }

    public static void setWallpaperList(List<WallPaperSourceBean.RecordsBean> list) {
        if (list != null) {
            MMVK.instance.putString(KEY_WALLPAPER_LIST, JSON.toJSONString(list));
        }
    }

    /**
     * Reads the same key as getWallpaperList and returns an empty list when unset.
     */
    public static List<WallPaperSourceBean.RecordsBean> getCachedWallpapers() {
        String string = MMVK.instance.getString(KEY_WALLPAPER_LIST);
        return TextUtils.isEmpty(string) ? new ArrayList<>() : JSON.parseArray(string, WallPaperSourceBean.RecordsBean.class);
    }
}
