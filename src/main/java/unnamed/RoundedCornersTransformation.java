package unnamed;

/**
 * Rounds an image's corners: radius and margin in pixels (glide-transformations' transformation).
 */
public class RoundedCornersTransformation extends jp.wasabeef.glide.transformations.RoundedCornersTransformation {

    public RoundedCornersTransformation(int radius, int margin) {
        super(radius, margin);
    }
}
