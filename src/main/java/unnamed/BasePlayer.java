package unnamed;

import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * Video player of the live wallpaper and its preview. Subclasses drive a real player (VideoPlayer:
 * android.media.MediaPlayer); the public calls map the callers' steps onto the subclass's operations.
 */
public abstract class BasePlayer {

    /** Set by the subclass once the data source is prepared, cleared on reset/release. */
    protected volatile boolean prepared;

    /** The video file or URL to play; read by the subclass when it prepares. */
    protected volatile String dataSource;

    /** Told the video's pixel size once the player knows it. */
    protected volatile VideoSizeListener videoSizeListener;

    public interface VideoSizeListener {
        void onVideoSizeChanged(int width, int height);
    }

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void setSurface(Surface surface);

    public abstract long getDuration();

    public abstract boolean isPlaying2();

    public abstract void stop2();

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void release2();

    public abstract void reset2();

    public abstract boolean isPrepared();

    /** Prepares {@link #dataSource}; playback starts once it is prepared. */
    public abstract void prepare();

    public abstract void start3();

    public abstract void pause2();

    public void setPath(String path) {
        dataSource = path;
    }

    public void setSizeListener(VideoSizeListener listener) {
        videoSizeListener = listener;
    }

    public boolean isPlaying() {
        return isPlaying2();
    }

    /** Resets the player to idle so that a new path can be set (callers do it before setPath/setSurface). */
    public void pause() {
        reset2();
    }

    /** Prepares the path set and plays it (callers do it after setPath/setSurface when visible). */
    public void stop() {
        prepare();
    }

    /** Resumes playback of the prepared video (callers do it on becoming visible / onResume). */
    public void reset() {
        start3();
    }

    /** Pauses playback (callers do it on becoming invisible / onPause). */
    public void prepareAsync() {
        pause2();
    }

    /** Releases the player (the preview activity does it in onDestroy). */
    public void start() {
        release2();
    }

    /** Releases the player (the wallpaper engine does it in onDestroy). */
    public void release() {
        release2();
    }
}
