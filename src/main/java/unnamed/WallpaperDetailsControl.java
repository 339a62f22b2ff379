package unnamed;

import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.view.VideoPlayView;
import com.wk.wallpaper.realpage.details.view.real.LazyDynamicWallpaperView;
import com.wk.wallpaper.view.DynamicWallpaperView;
import com.wk.wallpaper.view.LazyWallpaperDisplayView;

/**
 * The detail page's control of its video pages: which page plays, and pausing, resuming and
 * releasing the player with the page's lifecycle.
 */
public interface WallpaperDetailsControl {

    void bindRecord(WallPaperSourceBean.RecordsBean recordsBean, WallpaperItemView wallpaperItemView);

    /** The video page now shown plays from the position. */
    void showLazyWallpaper(LazyDynamicWallpaperView lazyDynamicWallpaperView, int jumpPosition);

    void showWallpaperDisplay(LazyWallpaperDisplayView playView, int page);

    void showDynamicWallpaper(DynamicWallpaperView dynamicWallpaperView, int page);

    void releaseVideoPlayView(VideoPlayView playView);

    void pause();

    void resume();

    void release();
}
