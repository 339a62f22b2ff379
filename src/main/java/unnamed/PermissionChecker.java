/*
 * Requests Android runtime permissions, choosing between an in-app guide screen and a direct
 * system request based on the top activity. Every public request method funnels into
 * requestPermissionOrGuide with a permission name, a tips text from string resources and the
 * caller's callback. requestStorageAndLocation chains two such requests, starting the second only
 * after the first has answered, and reports only the first result. isXiaomiPopupAllowed separately
 * reads an app-op mode through reflection on Xiaomi ROMs and maps it to a yes/no answer.
 */
package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.utils.permission.PermissionGuideActivity;
import com.wk.wallpaper.R;
import com.wk.wallpaper.permission.PermissionHelperActivity;

import java.lang.reflect.Method;
import java.util.List;

public class PermissionChecker {
    /**
     * The path depends on ActivityUtils.getTopActivity(): a FragmentActivity hosts
     * PermissionHelperActivity with the tips text, while any other or absent activity falls back
     * to PermissionUtils.
     */
    private static void requestPermissionOrGuide(
            PermissionUtils.SimpleCallback callback,
            String permission,
            String permissionTips
    ) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof FragmentActivity) {
            PermissionHelperActivity.launch(
                    (FragmentActivity) activity,
                    permissionTips,
                    new PermissionGuideActivity.PermissionResultListener() {
                        @Override
                        public void onResult(
                                boolean isAllPermissionSuccess,
                                List<String> granted,
                                List<String> denied
                        ) {
                            // The guide reports granted and denied lists, but only the all-granted
                            // flag decides the callback, so a partial grant counts as denied.
                            if (callback != null) {
                                if (isAllPermissionSuccess) {
                                    callback.onGranted();
                                } else {
                                    callback.onDenied();
                                }
                            }
                        }
                    },
                    permission
            );
        } else {
            // An already granted permission answers onGranted at once, without showing any
            // request.
            if (PermissionUtils.isGranted(permission)) {
                callback.onGranted();
            } else {
                // Before the system request, the name is compared with decoded literals and, on a
                // match, replaced by another decoded value; any other name is requested as given.
                String permissionValue;
                if (StringDecryptor.decrypt("").equals(permission)) {
                    permissionValue = StringDecryptor.decrypt("");
                } else if (StringDecryptor.decrypt("").equals(permission)) {
                    permissionValue = StringDecryptor.decrypt("");
                } else {
                    permissionValue = permission;
                }
                PermissionUtils.permission(permissionValue)
                        .callback(callback)
                        .request();
            }
        }
        // Runs once either path has been started, always with true, whatever outcome later reaches
        // the callback.
        Logger.logRequest(permission, true);
    }

    /**
     * Public entry point for any permission; it adds nothing to requestPermissionOrGuide, so
     * callers get the same top-activity choice.
     */
    public static void requestPermission(
            PermissionUtils.SimpleCallback callback,
            String permission,
            String permissionTips
    ) {
        requestPermissionOrGuide(callback, permission, permissionTips);
    }

    /** The storage permission, asked for in the form the pages call. */
    public static void requestPermission(PermissionUtils.SimpleCallback callback) {
        requestStoragePermission(callback);
    }

    /**
     * Asks first with the storage tips text and, whatever that answer is, then asks for a second
     * permission with the location tips. The caller's callback fires after both answers and
     * reflects only the first: storage granted and location denied gives onGranted, while storage
     * denied and location granted gives onDenied.
     */
    public static void requestStorageAndLocation(PermissionUtils.SimpleCallback callback) {
        requestPermissionOrGuide(
                new PermissionUtils.SimpleCallback() {
                    // storageGranted is captured by the inner callback, so the first result is
                    // still available when the second request answers.
                    private void handleResult(boolean storageGranted) {
                        requestPermission(
                                new PermissionUtils.SimpleCallback() {
                                    private void handleResult(boolean locationGranted) {
                                        String logMessage = StringDecryptor.decrypt("")
                                                + storageGranted
                                                + StringDecryptor.decrypt("")
                                                + locationGranted;
                                        if (callback != null) {
                                            // the reported result follows the storage request
                                            if (storageGranted) {
                                                callback.onGranted();
                                            } else {
                                                callback.onDenied();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onDenied() {
                                        handleResult(false);
                                    }

                                    @Override
                                    public void onGranted() {
                                        handleResult(true);
                                    }
                                },
                                StringDecryptor.decrypt(""),
                                Utils.getApp().getString(R.string.permission_location_tips)
                        );
                    }

                    @Override
                    public void onDenied() {
                        handleResult(false);
                    }

                    @Override
                    public void onGranted() {
                        handleResult(true);
                    }
                },
                StringDecryptor.decrypt(""),
                Utils.getApp().getString(R.string.permission_storage_tips)
        );
    }

    /**
     * Non-Xiaomi ROMs always get true; only Xiaomi devices reach the app-op query below.
     */
    public static boolean isXiaomiPopupAllowed(@NonNull Context context) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        if (!RomUtils.isXiaomi()) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            return true;
        }
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(StringDecryptor.decrypt(""));
            String packageName = context.getApplicationContext().getPackageName();
            int uid = context.getApplicationInfo().uid;
            // query the app-op mode through reflection
            Method method = Class.forName(AppOpsManager.class.getName()).getDeclaredMethod(StringDecryptor.decrypt(""), int.class, int.class, String.class);
            // Calls the looked-up method with the fixed op number 10045, this app's uid and its
            // package name; the returned mode is then read in its string form.
            Object result = method.invoke(manager, 10045, uid, packageName);
            if (result == null) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
            String mode = result.toString();
            StringDecryptor.decrypt("");
            String logMessage = StringDecryptor.decrypt("") + mode;
            int modeIndex = -1;
            // Two-step match: the mode's hashCode picks a case, then equals against a decoded
            // literal confirms it, giving index 0, 1 or 2; an unlisted mode keeps -1.
            switch (mode.hashCode()) {
                case 48:
                    if (mode.equals(StringDecryptor.decrypt(""))) {
                        modeIndex = 0;
                    }
                    break;
                case 49:
                    if (mode.equals(StringDecryptor.decrypt(""))) {
                        modeIndex = 1;
                    }
                    break;
                case 53:
                    if (mode.equals(StringDecryptor.decrypt(""))) {
                        modeIndex = 2;
                    }
                    break;
            }
            // Index 0 means allowed, 1 and 2 mean not allowed, and an unmatched mode is treated as
            // allowed.
            switch (modeIndex) {
                case 0:
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    return true;
                case 1:
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    return false;
                case 2:
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    return false;
                default:
                    return true;
            }
        } catch (Exception ex) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            return true;
        }
    }

    /**
     * Passes a decoded permission name with the permission_storage_tips text; both one-argument
     * request methods delegate here.
     */
    public static void requestStoragePermission(PermissionUtils.SimpleCallback callback) {
        requestPermissionOrGuide(callback, StringDecryptor.decrypt(""), Utils.getApp().getString(R.string.permission_storage_tips));
    }

    /** Asks for the storage permission (the local photos and videos). */
    public static void request(PermissionUtils.SimpleCallback callback) {
        requestStoragePermission(callback);
    }
}
