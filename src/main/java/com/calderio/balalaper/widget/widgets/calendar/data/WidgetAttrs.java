/*
 * Holds a widget's style settings as strings (text and background colors, background and border
 * image paths, font path) and converts the color strings to ints through ColorParser each time a
 * getter is called.
 */
package com.calderio.balalaper.widget.widgets.calendar.data;

import androidx.annotation.Keep;

import java.io.Serializable;

import unnamed.ColorParser;

@Keep
public final class WidgetAttrs implements Serializable {
    private String textColor;
    private final String backgroundColor;
    private final String backgroundImage;
    private final String borderImage;
    private final String fontFamilyPath;

    public WidgetAttrs(String textColor, String backgroundColor, String backgroundImage, String borderImage, String fontFamilyPath) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.backgroundImage = backgroundImage;
        this.borderImage = borderImage;
        this.fontFamilyPath = fontFamilyPath;
    }

    public WidgetAttrs() {
        // Defaults are an empty text color, empty image paths, a white background and a font path
        // under common/.
        this("", "#FFFFFF", "", "", "common/SF-UI-Display-Black.ttf");
    }

    /**
     * Returns the background image path, not the background color; the color is read through
     * getBackgroundColorValue.
     */
    public final String getBackground() {
        return this.backgroundImage;
    }

    public final String getBorderImage() {
        return this.borderImage;
    }

    public final String getFontFamilyPath() {
        return this.fontFamilyPath;
    }

    /**
     * Returns a boxed Integer that may be null, so callers can tell when no color results. The two
     * int getters below instead pass 0 as their second argument and always return a primitive.
     */
    public final Integer parseTextColor() {
        return ColorParser.INSTANCE.parseColorOrNull(this.textColor);
    }

    public final int getTextColorValue() {
        return ColorParser.INSTANCE.parseColor(this.textColor, 0);
    }

    public final int getBackgroundColorValue() {
        return ColorParser.INSTANCE.parseColor(this.backgroundColor, 0);
    }

    @Override
    public String toString() {
        // The labels differ from the field names: fontColor is textColor and bgColor is
        // backgroundColor.
        return "CalendarConfig(fontColor=" + this.textColor + ", bgColor=" + this.backgroundColor + ", backgroundImage=" + this.backgroundImage + ", borderImage=" + this.borderImage + ", fontFamilyPath=" + this.fontFamilyPath + ")";
    }
}
