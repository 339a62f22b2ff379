/*
 * Requests the ad-scene configuration from the server. fetchAdScene posts a JSON body to a URL
 * built from adUrl; the body carries the product id from the scene-ad service and the scene
 * number, and the outcome reaches the caller's Volley listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xiang.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONObject;

public class ConfigRequester extends ApiClient {

    public String adUrl = StringDecryptor.decrypt("");

    public ConfigRequester(Context context) {
        super(context);
    }

    @Override
    public String getPath() {
        return StringDecryptor.decrypt("");
    }

    public void fetchAdScene(int scene, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = buildUrl(adUrl);
        try {
            JSONObject object = new JSONObject();
            IModuleSceneAdService service = ServiceLocator2.getService(IModuleSceneAdService.class);
            object.put(StringDecryptor.decrypt(""), service.getPrdId());
            object.put(StringDecryptor.decrypt(""), scene);
            // Method code 1 matches Volley's value for POST.
            requestBuilder().url(url).json(object).success(listener).fail(errorListener).method(1).build().send();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or sending is wrapped in a VolleyError, so the caller
            // sees it on the same error path as a network failure.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
    }
}
