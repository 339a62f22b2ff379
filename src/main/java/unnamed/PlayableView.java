package unnamed;

import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.view.VideoPlayView;

/**
 * A view that shows a wallpaper and, for a video, plays it in the shared video player it is given.
 * The display views name the same steps differently (setData / bindData; bindVideoPlayView /
 * setVideoPlayView / bindVideo; play / seekTo / playAt): each name falls through to the next, so a
 * host calls the first of each.
 */
public interface PlayableView {

    WallPaperSourceBean.RecordsBean getData();

    VideoPlayView getVideoPlayView();

    int getWallpaperType();

    void pause();

    void resume();

    default void setData(WallPaperSourceBean.RecordsBean data) {
        bindData(data);
    }

    default void bindData(WallPaperSourceBean.RecordsBean data) {
    }

    /** Takes the player and plays its wallpaper in it (position: the page's index). */
    default void bindVideoPlayView(VideoPlayView videoPlayView, int position) {
        setVideoPlayView(videoPlayView, position);
    }

    default void setVideoPlayView(VideoPlayView videoPlayView, int position) {
        bindVideo(videoPlayView, position);
    }

    default void bindVideo(VideoPlayView videoPlayView, int position) {
    }

    default void play(int position) {
        seekTo(position);
    }

    default void seekTo(int position) {
        playAt(position);
    }

    default void playAt(int position) {
    }

    default void showCover() {
    }

    /** Stops showing: the player pauses and the view lets go of what it registered. */
    default void release() {
    }
}
