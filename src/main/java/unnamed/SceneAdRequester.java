package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xiang.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONObject;

/**
 * 场景广告请求器
 */
public class SceneAdRequester extends BaseAdModule {

    private static final String TEST_URL = StringDecryptor.decrypt("");

    private static final String PROD_URL = StringDecryptor.decrypt("");

    public String getRequestUrl() {
        return getService().isTest() ? TEST_URL : PROD_URL;
    }

    @Override
    public void sendRequest(Context context, String sceneId, JSONObject jsonObject) {
        IModuleSceneAdService service = getService();
        try {
            JSONObject requestBody = new JSONObject();
            JSONObject dataObject = new JSONObject();
            JSONObject commonParams = service.getRequestHeader();
            dataObject.put(StringDecryptor.decrypt(""), commonParams);
            dataObject.put(StringDecryptor.decrypt(""), service.getPrdId() + StringDecryptor.decrypt("") + DeviceIdProvider.getDeviceId(context));
            jsonObject.put(StringDecryptor.decrypt(""), true);
            if (commonParams != null) {
                jsonObject.put(StringDecryptor.decrypt(""), commonParams.optString(StringDecryptor.decrypt("")));
            }
            dataObject.put(StringDecryptor.decrypt(""), jsonObject);
            dataObject.put(StringDecryptor.decrypt(""), sceneId);
            requestBody.put(StringDecryptor.decrypt(""), dataObject);
            requestBody.put(StringDecryptor.decrypt(""), 0);
            requestBody.put(StringDecryptor.decrypt(""), 0);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, getRequestUrl(), requestBody, null, null);
            RequestQueueHolder.getDefaultQueue(context).add(request);
        } catch (Exception e) {
        }
    }

}
