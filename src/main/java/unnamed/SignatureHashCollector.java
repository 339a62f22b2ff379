/*
 * Hashes the first signing certificate of the app's own package with HashUtils and adds it to the
 * given JSON under "sig_hash".
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signature hash.
 */
public class SignatureHashCollector extends InfoCollector {

    public final Context context;

    public SignatureHashCollector(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean addToJson(JSONObject json) throws JSONException {
        String sig_hash = null;

        PackageManager pm = context.getPackageManager();

        PackageInfo info = null;
        try {
            // A missing package is only logged; info stays null and no hash is written.
            info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.log("U SHALL NOT PASS!", e);
        }

        if (info != null) {
            Signature[] signatures = info.signatures;
            // Only the first signature is hashed; a null or empty array adds nothing.
            if (signatures != null && signatures.length > 0) {
                Signature signature = signatures[0];

                if (signature != null) {
                    sig_hash = HashUtils.hash(signature.toByteArray());
                }
            }
        }

        // The key is left out entirely when no hash could be made.
        if (sig_hash != null) {
            json.put("sig_hash", sig_hash);
        }
        // Returns true whether or not a hash was added.
        return true;
    }
}
