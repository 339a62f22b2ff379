/*
 * Stand-in for ijkplayer's IjkMediaPlayer (not served; it needs its native libraries): the player
 * over android.media.MediaPlayer (see AbstractMediaPlayer). There is no native library to load and
 * no native profiler, so those static calls do nothing.
 */
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer extends AbstractMediaPlayer {

    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }
}
