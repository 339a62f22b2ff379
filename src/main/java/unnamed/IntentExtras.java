package unnamed;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Extras of the web page intents, and the SDK's page-open protocol.
 */
public final class IntentExtras {

    private IntentExtras() {
    }

    /** Every option of the JSON that the intent doesn't carry yet, as a string extra. */
    public static void putJsonExtras(Intent intent, JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!intent.hasExtra(key)) {
                intent.putExtra(key, json.optString(key));
            }
        }
    }

    public static void putStringExtra(Intent intent, String key, String value) {
        intent.putExtra(key, value);
    }

    /** Where the page was opened from: the kind of page and its first URL. */
    public static void putPageSource(Intent intent, String sourceType, String sourceUrl) {
        intent.putExtra("pageSourceType", sourceType);
        intent.putExtra("pageSourceUrl", sourceUrl);
    }

    public static void openPage(Context context, String launchJson) {
        SdkFacade.openUrl(context, launchJson);
    }
}
