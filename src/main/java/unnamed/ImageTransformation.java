package unnamed;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * The transformation the wallpaper images get by default: a center crop that fills the view.
 */
public class ImageTransformation extends CenterCrop {

    private static final ImageTransformation INSTANCE = new ImageTransformation();

    public static ImageTransformation getInstance() {
        return INSTANCE;
    }

    public static ImageTransformation defaultTransform() {
        return INSTANCE;
    }

    /** Fades the image in over its placeholder. */
    public static DrawableTransitionOptions crossFade() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
