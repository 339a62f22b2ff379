/*
 * Shows video on a TextureView; centerCrop rescales the stretched frame so it fills the view at
 * the video's own aspect ratio and crops the overflow.
 */
package com.wk.wallpapersdk.media;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

public class FullTextureView extends TextureView {
    private static final String TAG = FullTextureView.class.getSimpleName();

    public FullTextureView(Context context) {
        super(context);
    }

    public FullTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Call after layout, since getWidth and getHeight are zero before it. Example: a 1080x1920
     * view and a 1920x1080 video give scales 0.5625 and about 1.78, so X becomes about 3.16 and Y
     * stays 1. Scaling about the centre this way undoes the default stretch and crops the sides.
     */
    public void centerCrop(int videoWidth, int videoHeight) {
        int width = getWidth();
        int height = getHeight();
        Matrix matrix = new Matrix();
        double scaleXWidth = (1f * width / videoWidth);
        double scaleYHeight = (1f * height / videoHeight);
        double scaleMax = Math.max(scaleXWidth, scaleYHeight);
        double scaleX = scaleMax / scaleXWidth;
        double scaleY = scaleMax / scaleYHeight;
        matrix.setScale((float) scaleX, (float) scaleY, width / 2, height / 2);
        setTransform(matrix);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
