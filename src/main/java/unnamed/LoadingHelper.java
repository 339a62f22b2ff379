package unnamed;

import android.content.Context;

import com.wk.wallpaper.view.LoadingDialog;

/**
 * The loading dialog shown while a page fetches its first data; one at a time.
 */
public final class LoadingHelper {

    private static LoadingDialog dialog;

    private LoadingHelper() {
    }

    public static void show(Context context) {
        dismiss();
        if (context == null) {
            return;
        }
        dialog = new LoadingDialog(context);
        dialog.show();
    }

    /** Shows the dialog with a message under its spinner. */
    public static void show(Context context, String message) {
        show(context);
        if (dialog != null) {
            dialog.showMessage(message);
        }
    }

    public static void hide() {
        dismiss();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
