/*
 * Builds a JSON report of an ad scene and posts it with Volley to a test or production address,
 * chosen by the ad service's test flag. The caller's biz object gets extra keys and is then
 * nested, with the request header, a product and device id string and the scene name, inside a
 * header object. Any exception while building or queueing is swallowed, so the report fails
 * silently.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xiang.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONObject;

public class SceneAdReporter extends BaseAdModule {

    private static final String TEST_URL = StringDecryptCompat.decrypt("");

    private static final String PROD_URL = StringDecryptCompat.decrypt("");

    /**
     * Checked on every call, so a change to the service's test flag takes effect on the next
     * report.
     */
    public   String getUrl() {
        if (getAdService().isTest()) return TEST_URL;

        return PROD_URL;
    }

    @Override
    public void reportAdScene(Context context, String scene, JSONObject biz) {
        final IModuleSceneAdService java = getAdService();

        try {
            JSONObject param = new JSONObject();
            JSONObject header = new JSONObject();

            JSONObject reqHead = java.getRequestHeader();
            header.put(StringDecryptCompat.decrypt(""), reqHead);

            header.put(StringDecryptCompat.decrypt(""), java.getPrdId() + StringDecryptCompat.decrypt("") + DeviceIdProvider.getDeviceId(context));

            // This changes the caller's biz object in place, so the caller sees these keys after
            // the call.
            biz.put(StringDecryptCompat.decrypt(""), true);
            if (reqHead != null)
                biz.put(StringDecryptCompat.decrypt(""), reqHead.optString(StringDecryptCompat.decrypt("")));

            header.put(StringDecryptCompat.decrypt(""), biz);
            header.put(StringDecryptCompat.decrypt(""), scene);
            param.put(StringDecryptCompat.decrypt(""), header);
            param.put(StringDecryptCompat.decrypt(""), 0);
            param.put(StringDecryptCompat.decrypt(""), 0);

            // With null listeners, neither the response nor a network error is handled.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, getUrl(), param, null, null);
            RequestQueue requestQueue = RequestQueueHolder.getRequestQueue(context);
            requestQueue.add(request);

        } catch (Exception e) {

        }
    }
}
