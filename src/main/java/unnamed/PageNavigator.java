package unnamed;

import android.content.Context;

/**
 * Opens the app's documents (the user agreement, the privacy policy) and its feedback page.
 */
public final class PageNavigator {

    private PageNavigator() {
    }

    public static void openUserAgreement(Context context) {
        BrowserLauncher.openUrl(context, AppConfig.INSTANCE.getUrl("agreement", null), false);
    }

    public static void openPrivacyPolicy(Context context) {
        BrowserLauncher.openUrl(context, AppConfig.INSTANCE.getUrl("privacy", null), false);
    }

    public static void showAgreementPage(Context context) {
        openUserAgreement(context);
    }

    public static void showPolicyPage(Context context) {
        openPrivacyPolicy(context);
    }

    public static void openFeedback(Context context) {
        BrowserLauncher.openUrl(context, AppConfig.INSTANCE.getUrl("feedback", null), true);
    }

    public static void openTermsPage(Context context) {
        openUserAgreement(context);
    }

    public static void openPolicyPage(Context context) {
        openPrivacyPolicy(context);
    }

    public static void openHelpPage(Context context) {
        BrowserLauncher.openUrl(context, AppConfig.INSTANCE.getUrl("help", null), true);
    }
}
