package unnamed;

import com.wk.pixel4d.objects.SettingsObject;

/** The 4D renderer's one settings object. */
public final class SettingsHolder {

    private static final SettingsObject SETTINGS = new SettingsObject();

    private SettingsHolder() {
    }

    public static SettingsObject get() {
        return SETTINGS;
    }
}
