package unnamed;

import android.content.Context;

/**
 * The wallpaper pages' loading dialog (the one LoadingHelper keeps), under the names its callers use.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /** Readies the screen's loading dialog; it shows on showLoading. */
    public static void initLoading(Context context) {
        LoadingHelper.hide();
    }

    public static void showLoading(Context context) {
        LoadingHelper.show(context);
    }

    public static void showLoading(Context context, String message) {
        LoadingHelper.show(context, message);
    }

    public static void showLoadingWithText(Context context, String message) {
        LoadingHelper.show(context, message);
    }

    public static void showDialog(Context context, String message) {
        LoadingHelper.show(context, message);
    }

    public static void show(Context context, String message) {
        LoadingHelper.show(context, message);
    }

    public static void dismissLoading() {
        LoadingHelper.dismiss();
    }

    public static void hideLoading() {
        LoadingHelper.dismiss();
    }

    public static void dismissDialog() {
        LoadingHelper.dismiss();
    }

    public static void dismiss() {
        LoadingHelper.dismiss();
    }
}
