package unnamed;

import android.content.Context;

import androidx.core.content.pm.ShortcutManagerCompat;

import com.wk.theme.shortcut.setting.ShortcutPermission;

/**
 * Whether the ROM's launcher lets the app pin shortcuts. The vendors' own permission switches can't
 * be read from an app, so each ROM's check asks the launcher whether it takes pin requests.
 */
public final class AppStateChecker {

    private AppStateChecker() {
    }

    private static int check(Context context) {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context)
                ? ShortcutPermission.RESULT_ENABLED : ShortcutPermission.RESULT_DISABLED;
    }

    public static int checkPrimaryRom(Context context) {
        return check(context);
    }

    public static int checkSecondaryRom(Context context) {
        return check(context);
    }

    public static int checkTertiaryRom(Context context) {
        return check(context);
    }

    public static int checkQuaternaryRom(Context context) {
        return check(context);
    }
}
