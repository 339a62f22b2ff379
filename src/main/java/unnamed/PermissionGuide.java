package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Takes the user to the app's settings page, where the launcher's shortcut permission is switched on. */
public final class PermissionGuide {

    private final Activity activity;

    public PermissionGuide(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
