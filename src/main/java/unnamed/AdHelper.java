package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.IntentUtils;
import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.dialog.NormalDialog;

/**
 * The detail page's help with what a wallpaper job needs: explains a permission that was refused
 * and offers the app's settings page to grant it.
 */
public class AdHelper {

    private final Activity activity;

    /** sourceType: the list the page came from. */
    public AdHelper(Activity activity, Integer sourceType) {
        this.activity = activity;
    }

    /** Shows the ad of the ad position; the callback hears its result. */
    public void showAdWithKey(String adPosition, AdResultCallback callback) {
        new WallpaperAdManager(activity, null).showAdWithKey(adPosition, callback);
    }

    public void showPermissionDialog(String permission) {
        if (activity.isFinishing()) {
            return;
        }
        NormalDialog dialog = new NormalDialog(activity, activity.getString(R.string.wallpaper_permission_denied));
        dialog.setTitle(activity.getString(R.string.wallpaper_permission_title));
        dialog.setCallback(new DialogCallback() {
            @Override
            public void onConfirm() {
                activity.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(activity.getPackageName(), true));
            }
        });
        dialog.show();
    }
}
