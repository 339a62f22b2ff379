package unnamed;

import com.wk.wallpaper.bean.WallPaperSourceBean;

import java.io.File;

/**
 * The result of downloading a wallpaper: the file it was saved to, or fail. Callers implement
 * onSuccess or, under its other name, onDownloaded.
 */
public interface DownloadCallback {

    void fail();

    default void onSuccess(WallPaperSourceBean.RecordsBean bean, File file) {
        onDownloaded(bean, file);
    }

    default void onDownloaded(WallPaperSourceBean.RecordsBean bean, File file) {
    }
}
