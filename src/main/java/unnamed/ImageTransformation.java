package unnamed;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * How a loaded image appears in its view.
 */
public final class ImageTransformation {

    private ImageTransformation() {
    }

    /** The image appears at once. */
    public static DrawableTransitionOptions defaultTransform() {
        return new DrawableTransitionOptions();
    }
}
