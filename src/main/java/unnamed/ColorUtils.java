package unnamed;

import android.graphics.Color;

public final class ColorUtils {

    public static final ColorUtils INSTANCE = new ColorUtils();

    private ColorUtils() {
    }

    public static int parseColorOrDefault$default(ColorUtils colorUtils, String str, int i, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            i = 0;
        }
        return colorUtils.parseColorOrDefault(str, i);
    }

    public final int parseColorOrDefault(String str, int i) {
        try {
            return Color.parseColor(str);
        } catch (Exception unused) {
            return i;
        }
    }

    public final int withAlpha(float f, int i) {
        return (min(255, max(0, (int) (f * 255.0f))) << 24) + (16777215 & i);
    }

    public final Integer parseColorOrNull(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }

        try {
            return Integer.valueOf(Color.parseColor(str));
        } catch (Exception unused) {
            return null;
        }
    }

    public static final int min(int i, int i2) {
        return i > i2 ? i2 : i;
    }

    public static final int max(int i, int i2) {
        return i < i2 ? i2 : i;
    }
}
