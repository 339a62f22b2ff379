package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

/**
 * Base of the video wallpaper's GL renderers (VideoWallpaperRenderer, VideoRenderer): holds the
 * context and the pause state; the engine's events arrive here and each renderer overrides the ones it uses.
 */
public abstract class BaseGLView implements GLSurfaceView.Renderer {

    protected final Context context;

    /** Whether drawing is paused; nothing in the app pauses it, so it stays false. */
    protected boolean paused;

    public BaseGLView(Context context) {
        this.context = context;
    }

    /** Gives the player the surface this renderer draws from. */
    public void attachSurface(BasePlayer player) {
    }

    public void attachPlayer(BasePlayer player) {
    }

    public void onVideoSizeChanged(int width, int height, int rotation) {
    }

    public void setVideoSize(int width, int height) {
    }

    public void onViewSizeChanged(int width, int height) {
    }

    public void setViewSize(int width, int height, int rotation) {
    }

    public void onOffsetChanged(float xOffset, float yOffset) {
    }

    public void setOffset(float x, float y) {
    }

    public void onPreviewChanged(boolean isPreview) {
    }

    public void onTouchEvent(MotionEvent event) {
    }
}
