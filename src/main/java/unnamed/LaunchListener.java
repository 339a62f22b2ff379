package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The launch screen's privacy step: asks for consent once (through onShowPrivacy), remembers an
 * accepted consent, and reports the result. A refused consent closes the launch screen.
 */
public abstract class LaunchListener {

    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public abstract boolean isUnsupportedApp();

    public abstract void loadAd();

    public abstract void onAgreementResult(boolean agreed);

    public abstract void onShowPrivacy(PrivacyDecision decision);

    public void checkPrivacy(Activity activity) {
        if (isUnsupportedApp()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            onAgreementResult(true);
            loadAd();
            return;
        }
        onShowPrivacy(new PrivacyDecision(accepted -> {
            if (accepted) {
                prefs.edit().putBoolean(KEY_AGREED, true).apply();
                onAgreementResult(true);
                loadAd();
            } else {
                activity.finish();
            }
        }));
    }
}
