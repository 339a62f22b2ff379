package unnamed;

import android.graphics.drawable.GradientDrawable;

/**
 * A set of utility methods for creating rounded corner drawables. These are
 * shortcuts for generating drawables without the need to make xml entries.
 */
public class RoundedDrawables
{
    /**
     * Create a rounded drawable
     *
     * @param radius The radius of the corners in pixels
     * @param color  The color to apply to the fill or stroke
     * @param isFill True to use a fill style, false to use a stroke style
     * @param width  The width of the stroke, ignored if isFill is true
     * @return a programmatically generated rounded drawable
     */
    public static GradientDrawable createRoundedDrawable(int radius, int color, boolean isFill,
                                                         int width)
    {

        float[] outsideCornerRadii = new float[8];
        outsideCornerRadii[0] = radius;
        outsideCornerRadii[1] = radius;

        outsideCornerRadii[2] = radius;
        outsideCornerRadii[3] = radius;

        outsideCornerRadii[4] = radius;
        outsideCornerRadii[5] = radius;

        outsideCornerRadii[6] = radius;
        outsideCornerRadii[7] = radius;

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(outsideCornerRadii);
        drawable.setColor(isFill ? color : 0x00000000);
        drawable.setStroke(isFill ? 0x0 : width, color);
        return drawable;
    }
}
