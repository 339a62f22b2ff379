/*
 * Stand-in for com.noober.background (BackgroundLibrary, not served here): DrawableCreator's builder
 * makes a platform GradientDrawable with the gradient colours, angle and corner radii it is given.
 */
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    public static class Builder {
        private int startColor;
        private int endColor;
        private int angle;
        private float[] radii = new float[8];

        public Builder setGradientColor(int startColor, int endColor) {
            this.startColor = startColor;
            this.endColor = endColor;
            return this;
        }

        /** The gradient's angle in degrees, a multiple of 45 (0: left to right, 90: bottom to top). */
        public Builder setGradientAngle(int angle) {
            this.angle = angle;
            return this;
        }

        /** A solid colour: a gradient from the colour to itself. */
        public Builder setSolidColor(int color) {
            return setGradientColor(color, color);
        }

        public Builder setCornersRadius(float bottomLeft, float bottomRight, float topLeft, float topRight) {
            radii = new float[] {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        /** The radii in whole pixels, as the pages compute them (DimenUtils.dp2px). */
        public Builder setCornersRadius(int bottomLeft, int bottomRight, int topLeft, int topRight) {
            return setCornersRadius((float) bottomLeft, (float) bottomRight, (float) topLeft, (float) topRight);
        }

        public Drawable build() {
            GradientDrawable.Orientation[] orientations = {
                    GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
                    GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
                    GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
                    GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR};
            GradientDrawable drawable = new GradientDrawable(orientations[((angle % 360 + 360) % 360) / 45],
                    new int[] {startColor, endColor});
            drawable.setCornerRadii(radii);
            return drawable;
        }
    }
}
