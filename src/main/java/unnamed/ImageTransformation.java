package unnamed;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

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
}
