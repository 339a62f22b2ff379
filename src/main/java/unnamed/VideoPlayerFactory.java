package unnamed;

import android.content.Context;

/**
 * Creates the players of the video wallpaper and its preview. The app has one kind of player,
 * VideoPlayer (android.media.MediaPlayer on a worker thread), so every type gets one.
 */
public class VideoPlayerFactory {

    public static BasePlayer createPlayer(Context context) {
        return new VideoPlayer();
    }

    public static BasePlayer createPlayer(int type, Context context) {
        return new VideoPlayer();
    }
}
