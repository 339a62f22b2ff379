package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The analytics super properties (sent with every event), kept on the device.
 */
public class PropertyStore {

    private static final String KEY = "super_properties";

    private final PrefsStore prefs = new PrefsStore(SdkFacade.getApplication(), "analytics");

    public JSONObject getProperties() {
        try {
            return new JSONObject(prefs.getString(KEY, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void setProperties(JSONObject properties) {
        prefs.putString(KEY, properties.toString());
    }
}
