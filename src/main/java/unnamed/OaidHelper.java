package unnamed;

import org.json.JSONObject;

/**
 * Reads the OAID (the device's anonymous advertising id) out of its id record, a JSON object
 * that holds it under "oaid".
 */
public final class OaidHelper {

    private OaidHelper() {
    }

    public static String getOaid(JSONObject oaidRecord) {
        return oaidRecord == null ? null : oaidRecord.optString("oaid");
    }
}
