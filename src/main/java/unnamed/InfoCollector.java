package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds one piece of device information to a JSON record.
 */
public abstract class InfoCollector {

    protected InfoCollector(boolean required, boolean cached) {
    }

    /** Puts the collector's values into the record; true when it did. */
    public abstract boolean addToJson(JSONObject json) throws JSONException;
}
