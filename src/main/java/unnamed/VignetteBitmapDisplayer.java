package unnamed;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * 暗角 遮罩 图片
 */
public class VignetteBitmapDisplayer extends RoundedBitmapDisplayer {
    public VignetteBitmapDisplayer(int cornerRadius, int margin) {
        super(cornerRadius, margin);
    }
    @Override public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException(
                    "ImageAware should wrap ImageView. ImageViewAware is expected.");
        }

        imageAware.setImageDrawable(new VignetteDrawable(bitmap, cornerRadius, margin));
    }

    /**
     * 暗角效果
     */
    public static class VignetteDrawable extends RoundedDrawable {
        public VignetteDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            super(bitmap, cornerRadius, margin);
        }


        @Override public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);

            RadialGradient shader = new RadialGradient(
                    drawRect.centerX(),
                    drawRect.centerY() * 1.0f / (0.7f),
                    1.3f * drawRect.centerX(),
                    new int[]{0x00000000, 0x00000000, 0x7f000000},
                    new float[]{0f, 0.7f, 1.0f},
                    Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setScale(1, 0.7f);
            shader.setLocalMatrix(matrix);
            paint.setShader(new ComposeShader(this.shader, shader, PorterDuff.Mode.SRC_OVER));
        }
    }
}
