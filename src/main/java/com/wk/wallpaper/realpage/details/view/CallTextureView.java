/*
 * TextureView that can scale its content to fill the view while keeping the video's aspect ratio,
 * cropping the overflow in the manner of centerCrop.
 */
package com.wk.wallpaper.realpage.details.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

public class CallTextureView extends TextureView {

    private static final String TAG = CallTextureView.class.getSimpleName();


    public CallTextureView(Context context) {
        super(context);
    }

    /**
     * 调整图片视图为centerCrop效果
     * @param videoWidth 视频真实宽度
     * @param videoHeight 视频真实高度
     */
    public void applyCenterCrop(int videoWidth, int videoHeight) {
        // Needs a laid-out view and positive video sizes; a zero size makes the scales non-finite.
        // Example: a 1080x1920 view with a 1920x1080 video gives scales 0.5625 and 1.78. The
        // larger wins, so the matrix becomes 3.16 by 1 about the centre, undoing the stretch the
        // TextureView applies when it fills its bounds.
        int width = getWidth();
        int height = getHeight();
        double widthScale = 1.0f * width / videoWidth;
        double heightScale = 1.0f * height / videoHeight;
        double scaleRatio = Math.max(widthScale, heightScale);
        widthScale = scaleRatio / widthScale;
        heightScale = scaleRatio / heightScale;
        Matrix matrix = new Matrix();
        matrix.setScale((float) widthScale, (float) heightScale, width / 2, height / 2);
        setTransform(matrix);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public CallTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
