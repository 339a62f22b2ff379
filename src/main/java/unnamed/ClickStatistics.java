package unnamed;

import com.wk.wallpaper.bean.WallPaperSourceBean;

import java.util.List;

/**
 * Hands the list that the user clicked in on to the wallpaper detail page, which pages through it.
 */
public final class ClickStatistics {

    private ClickStatistics() {
    }

    public static void record(List<WallPaperSourceBean.RecordsBean> records) {
        ListCache.setWallpaperList(records);
    }

    /** The wallpapers of the clicked kind, which the detail page pages through. */
    public static void setPreviewList(List<WallPaperSourceBean.RecordsBean> records) {
        record(records);
    }

    public static void save(List<WallPaperSourceBean.RecordsBean> records) {
        record(records);
    }

    /** The first page of a list, kept for the next start. */
    public static void cacheRecords(List<WallPaperSourceBean.RecordsBean> records) {
        ListCache.setRecentWallpapers(records);
    }

    /** Lets go of a list that was handed on. */
    public static void clear(List<WallPaperSourceBean.RecordsBean> records) {
        records.clear();
    }

    /** The whole list the user clicked in. */
    public static void setFullList(List<WallPaperSourceBean.RecordsBean> records) {
        ListCache.setCachedWallpapers(records);
    }
}
