package unnamed;

import android.content.Context;

/**
 * Opens web pages in the app's web page (WebPageLauncher). The flag that callers pass says whether
 * the page gets the app's JS bridge (the welfare and VIP pages use it; plain documents don't).
 */
public final class BrowserLauncher {

    private BrowserLauncher() {
    }

    public static void openUrl(Context context, String url, boolean withBridge) {
        WebPageLauncher.openWebViewWithHead(context, url, false, true, "", withBridge, false);
    }

    public static void openWebPage(Context context, String url, boolean withBridge) {
        openUrl(context, url, withBridge);
    }

    public static void open(Context context, String url) {
        openUrl(context, url, true);
    }

    public static void open(Context context, String url, boolean withBridge) {
        openUrl(context, url, withBridge);
    }

    /** The page covers the whole screen, without a title. */
    public static void openInBrowser(Context context, String url, boolean withBridge) {
        WebPageLauncher.openWebViewWithHead(context, url, true, false, "", withBridge, false);
    }

    /** A full-screen page that the user leaves only through the page itself (it takes back presses). */
    public static void launch(Context context, String url) {
        WebPageLauncher.openWebViewWithHead(context, url, true, false, "", true, true);
    }

    /** A page opened from a button of the 4D list (with the JS bridge when asked). */
    public static void launch(Context context, String url, boolean withBridge) {
        openUrl(context, url, withBridge);
    }

    /** The welfare page, full screen. */
    public static void launchDefault(Context context) {
        launch(context, AppConfig.INSTANCE.getDefaultUrl());
    }

    /** The welfare page of restricted devices: the backup page, full screen. */
    public static void launchRestricted(Context context) {
        launch(context, AppConfig.INSTANCE.getBackupUrl("welfare"));
    }

    public static void openPage(Context context, String url, boolean withBridge) {
        openUrl(context, url, withBridge);
    }

    public static void openUrl(Context context, String url) {
        openUrl(context, url, true);
    }
}
