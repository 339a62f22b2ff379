/*
 * Stand-in for the 4D (parallax) wallpaper's GL renderer (the maker's renderer; its shaders are not
 * in the tree). It lets the 4D wallpaper's GL surface run: it is handed the loaded layers, the
 * quality settings and the tilt sensors, and clears each frame without drawing the layers.
 */
package com.wk.pixel4d;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.wk.pixel4d.objects.SettingsObject;
import com.wk.pixel4d.sensors.MySensorEventListener;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.ThemeRenderLoader;

public class Pixel4dRenderer implements GLSurfaceView.Renderer {

    public Pixel4dRenderer(ThemeRenderLoader.ThemeBundle layers, SettingsObject settings) {
    }

    public void setSensorListener(MySensorEventListener listener) {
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
