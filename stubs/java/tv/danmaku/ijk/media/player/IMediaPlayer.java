/*
 * Stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media.player, not served): the player
 * interface's listeners that the app sets. The player itself hands on to android.media.MediaPlayer
 * (see AbstractMediaPlayer, IjkMediaPlayer).
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }
}
