package unnamed;

import com.braravel.room.Db;
import com.braravel.room.data.FavoriteInfo;
import com.wk.wallpaper.bean.WallPaperSourceBean;

/**
 * Keeps the liked wallpapers in the database (favorite_info) in step with the server.
 */
public final class WallpaperRecordHelper {

    private static final WallpaperRecordHelper INSTANCE = new WallpaperRecordHelper();

    private WallpaperRecordHelper() {
    }

    public static WallpaperRecordHelper getInstance() {
        return INSTANCE;
    }

    /** Records the wallpaper as liked, or removes it (removed); the callback hears whether a row changed. */
    public void updateRecord(WallPaperSourceBean.RecordsBean bean, boolean removed, ValueConsumer<Boolean> callback) {
        Db.Companion.execute(dao -> {
            FavoriteInfo existing = dao.findById(bean.getId());
            boolean changed;
            if (removed) {
                changed = existing != null;
                if (changed) {
                    dao.delete(existing);
                }
            } else {
                changed = existing == null;
                if (changed) {
                    FavoriteInfo info = new FavoriteInfo();
                    info.setId(bean.getId());
                    dao.insert(info);
                }
            }
            TaskScheduler.runOnMainThread(() -> callback.accept(changed));
            return changed;
        });
    }
}
