/*
 * Singleton that turns a font name into a Typeface. A null or empty name gives Typeface.DEFAULT.
 * Any other name is mapped to a cache path through WidgetAssetPath and loaded by TypefaceLoader.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

public final class FontProvider {
  public static final FontProvider INSTANCE;

  private FontProvider() {
  }

  public final Typeface createTypeface(Context context, String fontName) {
    if (fontName == null || TextUtils.isEmpty(fontName)) {
      return Typeface.DEFAULT;
    }
    WidgetAssetPath widgetAssetPath = new WidgetAssetPath(fontName);
    String cachePath = widgetAssetPath.getCachePath(context);
    return TypefaceLoader.INSTANCE.loadTypeface(context, cachePath);
  }

  static {
    INSTANCE = new FontProvider();
  }
}
