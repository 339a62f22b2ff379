package unnamed;

import android.graphics.Bitmap;

import jp.wasabeef.glide.transformations.BitmapTransformation;

/** glide-transformations' bitmap transformation, with the density copy that subclasses call. */
public abstract class BaseBitmapTransform extends BitmapTransformation {

    /** Gives the transformed bitmap the density of the source, so it draws at the same size. */
    protected void setCanvasBitmapDensity(Bitmap toTransform, Bitmap canvasBitmap) {
        canvasBitmap.setDensity(toTransform.getDensity());
    }
}
