/*
 * Operations for a view showing one wallpaper record: data access, download state and result
 * display, loading and refresh indicators, wallpaper type, item selection and errors.
 */
package unnamed;

import com.wk.wallpaper.bean.WallPaperSourceBean;

public interface WallpaperItemView {

    WallPaperSourceBean.RecordsBean getData();

    void updateState(DownloadCallback callback, boolean state, int index);

    void showResult(DownloadCallback callback, boolean state);

    void setLoading(boolean loading);

    void hideLoading();

    void setWallpaperType(int type);

    int getWallpaperType();

    void onItemSelected(WallPaperSourceBean.RecordsBean data, int wallpaperType, String fromWhere);

    void onRefresh();

    void setRefreshing(boolean isRefreshing);

    void onError();
}
