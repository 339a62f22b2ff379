/*
 * Decrypts a JSON object whose values are Base64 RSA ciphertexts and turns each value into a
 * fixed-order list of four fields, keyed like the input. parseEncryptedConfigMap decrypts each
 * value with decryptPayload, then parseFieldList reads the plaintext as JSON. decryptJsonValues
 * uses the same decryption only in SDK debug mode, and replaces each value with its decrypted
 * object.
 */
package unnamed;

import android.text.TextUtils;

import com.xiang.yun.encode.RSAUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Parses JSON objects whose values are RSA-encrypted JSON objects. */
public class EncryptedJsonParser {
    /**
     * Decrypted once when the class loads, and every decryptPayload call uses this key.
     */
    private static final String rsaPrivateKey = StringDecryptor.decrypt("");

    /**
     * Decrypts one Base64 ciphertext with the shared private key.
     */
    public static String decryptPayload(String base64) {
        return RSAUtils.decryptByPrivate(base64, rsaPrivateKey);
    }

    /**
     * Yields an empty list when the text is not a JSON object. Otherwise it yields exactly four
     * entries in this fixed order, with an empty string for any missing key, so callers must read
     * the fields by position.
     */
    private static List<String> parseFieldList(String json) {
        List<String> fields = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(json);
            String val1 = obj.optString(StringDecryptor.decrypt(""), "");
            String val2 = obj.optString(StringDecryptor.decrypt(""), "");
            String val3 = obj.optString(StringDecryptor.decrypt(""), "");
            String val4 = obj.optString(StringDecryptor.decrypt(""), "");

            fields.add(val1);
            fields.add(val2);
            fields.add(val3);
            fields.add(val4);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return fields;
    }

    /**
     * Every input key gets an entry, which is an empty list when its value is empty or decrypts to
     * empty text. An empty or unparseable input gives an empty map.
     */
    public static Map<String, List<String>> parseEncryptedConfigMap(String json) {
        Map<String, List<String>> result = new HashMap<>();
        if (TextUtils.isEmpty(json))
            return result;
        try {
            JSONObject obj = new JSONObject(json);
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String base64 = obj.optString(key);
                List<String> fields = new ArrayList<>();
                if (!TextUtils.isEmpty(base64)) {
                    String decrypted = decryptPayload(base64); // Giải mã
                    if (!TextUtils.isEmpty(decrypted)) {
                        fields.addAll(parseFieldList(decrypted));
                    }
                }
                result.put(key, fields);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    // Builds the decrypted form of the JSON; only runs in debug mode
    public static void decryptJsonValues(String json) {
        // Outside debug mode nothing is parsed or decrypted.
        if (!SdkFacade.isDebugMode()) {
            return;
        }
        if (TextUtils.isEmpty(json)) {
            StringDecryptor.decrypt("");
            return;
        }
        JSONObject obj;
        try {
            obj = new JSONObject(json);
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String base64Value = obj.optString(key);
                if (!TextUtils.isEmpty(base64Value)) {
                    String decrypted = decryptPayload(base64Value);
                    // A plaintext that is not a JSON object throws here, and the catch then
                    // replaces the whole object, dropping any values already decrypted.
                    JSONObject decryptedObj = new JSONObject(decrypted);
                    // Stores the parsed object in place of the ciphertext string, under the same
                    // key.
                    obj.put(key, decryptedObj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            obj = new JSONObject();
        }
        // This is either the object with decrypted values or an empty object after a parse
        // failure.
        String decryptedJson = obj.toString();
        String message = StringDecryptor.decrypt("") + decryptedJson;
    }
}
