/*
 * Stand-in for the touch wallpaper's GL renderer (the maker's renderer; its shaders and art are not
 * in the tree). It lets the touch wallpaper's GL surface run: each frame is cleared, and touches
 * are taken without drawing any effect.
 */
package com.wk.wallpaper.touch;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class TouchWallpaperRenderer implements GLSurfaceView.Renderer {

    /** Where the renderer draws: the preview page or the home screen. */
    public enum Type { PREVIEW, DESKTOP_WALLPAPER }

    public TouchWallpaperRenderer(Context context, Type type) {
    }

    public void onTouch(float x, float y) {
    }

    public void onTouchUp() {
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
