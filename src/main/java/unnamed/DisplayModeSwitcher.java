package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Switches the app's display mode (the "Mine" page's mode button): day, night or following the
 * system; the other modes take the app's own default.
 */
public final class DisplayModeSwitcher {

    private DisplayModeSwitcher() {
    }

    public static void switchMode(int mode) {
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
