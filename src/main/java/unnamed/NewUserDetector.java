package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.format.DateUtils;

/**
 * A new user is one who installed the app today.
 */
public final class NewUserDetector {

    private NewUserDetector() {
    }

    public static boolean isNewUser(Context context) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return DateUtils.isToday(installed);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
