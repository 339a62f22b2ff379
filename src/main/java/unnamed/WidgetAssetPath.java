package unnamed;

import android.content.Context;

import java.io.File;

/** A file of a widget's assets (fonts, images) by its name, in the app's widget cache folder. */
public final class WidgetAssetPath {

    private final String name;

    public WidgetAssetPath(String name) {
        this.name = name;
    }

    public String getCachePath(Context context) {
        return context.getCacheDir().getAbsolutePath() + File.separator + "wallpaper/widget/" + name;
    }
}
