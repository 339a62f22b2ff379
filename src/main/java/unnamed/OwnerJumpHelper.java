package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Opens a page of the app itself that a launch protocol's content describes: its web page.
 */
public final class OwnerJumpHelper {

    private OwnerJumpHelper() {
    }

    public static void launch(Context context, JSONObject content) {
        WebActivityLauncher.launchWebPage(context, content);
    }
}
