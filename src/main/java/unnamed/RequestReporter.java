package unnamed;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.xiang.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONObject;

public class RequestReporter extends BaseAdModule {
   private static final String TEST_URL = StringDecryptor.decrypt("");
   private static final String PROD_URL = StringDecryptor.decrypt("");

   public String currentUrl() {
      return this.getService().isTest() ? TEST_URL : PROD_URL;
   }

   @Override
   public void report(Context context, String adspotId, JSONObject errorBody) {
      IModuleSceneAdService service = this.getService();

      try {
         JSONObject root = new JSONObject();
         JSONObject header = new JSONObject();
         JSONObject requestGlobalParams = service.getRequestHeader();
         header.put(StringDecryptor.decrypt(""), requestGlobalParams);
         header.put(StringDecryptor.decrypt(""), DeviceIdProvider.getDeviceId(context));
         errorBody.put(StringDecryptor.decrypt(""), true);
         if (requestGlobalParams != null) {
            errorBody.put(StringDecryptor.decrypt(""), requestGlobalParams.optString(StringDecryptor.decrypt("")));
         }

         header.put(StringDecryptor.decrypt(""), errorBody);
         header.put(StringDecryptor.decrypt(""), adspotId);
         root.put(StringDecryptor.decrypt(""), header);
         root.put(StringDecryptor.decrypt(""), 0);
         root.put(StringDecryptor.decrypt(""), 0);
         RequestQueueHolder.getDefaultQueue(context).add(new JsonObjectRequest(1, this.currentUrl(), root, null, null));
      } catch (Exception e) {
      }

   }
}
