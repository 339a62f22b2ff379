package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.wp.host.module.launch.protocolstyle.ProtocolDialog;

/**
 * Shows the privacy consent dialog (the app's configured ProtocolDialog style) on the launch screen.
 */
public final class PrivacyDialogHelper {

    /**
     * What the dialog reports, as the launch screen handles it: onAgree and onCancel open the user
     * agreement and the privacy policy; onDisagree records the consent as given, onDismiss as refused.
     */
    public interface PrivacyDialogCallback {
        void onAgree();

        void onDisagree();

        void onCancel();

        void onDismiss();
    }

    private PrivacyDialogHelper() {
    }

    /** An activity that is going away can't show the dialog. */
    public static boolean isUnsupportedApp(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    public static void showPrivacyDialog(Activity activity, FragmentManager fragmentManager,
                                         PrivacyDialogCallback callback) {
        ProtocolDialog dialog = ProtocolDialog.create2(activity);
        dialog.setCallback(new ProtocolDialog.ProtocolCallback() {
            @Override
            public void onAgree() {
                callback.onDisagree();
            }

            @Override
            public void onDisagree() {
                callback.onDismiss();
            }
        });
        dialog.show();
    }
}
