package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Switches the app's display mode (the "Mine" page's mode button): day, night or following the
 * system; the other modes take the app's own default.
 */
public final class DisplayModeSwitcher {

    private static int mode = FeatureFlags.DEFAULT_MODE;

    private DisplayModeSwitcher() {
    }

    /** The mode last switched to (FeatureFlags' modes). */
    public static int getMode() {
        return mode;
    }

    public static void switchMode(int mode) {
        DisplayModeSwitcher.mode = mode;
        int nightMode;
        if (mode == FeatureFlags.NIGHT_MODE) {
            nightMode = AppCompatDelegate.MODE_NIGHT_YES;
        } else if (mode == FeatureFlags.DAY_MODE) {
            nightMode = AppCompatDelegate.MODE_NIGHT_NO;
        } else if (mode == FeatureFlags.FOLLOW_SYSTEM_MODE) {
            nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        } else {
            nightMode = AppCompatDelegate.MODE_NIGHT_UNSPECIFIED;
        }
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }
}
