package unnamed;

import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.view.VideoPlayView;

/**
 * A view that shows a wallpaper and, for a video, plays it in the shared video player it is given.
 */
public interface PlayableView {

    WallPaperSourceBean.RecordsBean getData();

    VideoPlayView getVideoPlayView();

    int getWallpaperType();

    void pause();

    void resume();

    default void setData(WallPaperSourceBean.RecordsBean data) {
    }

    /** Takes the player and plays its wallpaper in it (position: the page's index). */
    default void bindVideoPlayView(VideoPlayView videoPlayView, int position) {
    }

    default void play(int position) {
    }

    default void showCover() {
    }
}
