package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds its values to the JSON parameters of the SDK's requests.
 */
public abstract class JsonParamProvider {

    protected JsonParamProvider(boolean required, boolean cached) {
    }

    /** Puts the provider's values into the parameters; true when it did. */
    public abstract boolean addNewUserMode(JSONObject json) throws JSONException;
}
