package unnamed;

import android.content.Context;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONObject;

/**
 * A reporting module of the ad SDK: it is handed events, errors, scene reports and scene requests,
 * and sends the ones it is made for; the others it lets go. It reads the ad module's service for
 * the request header and the server set.
 */
public abstract class BaseAdModule {

    public IModuleSceneAdService getService() {
        return ServiceLocator2.getService(IModuleSceneAdService.class);
    }

    public IModuleSceneAdService getAdService() {
        return getService();
    }

    public void onEvent(Context context, String eventId, JSONObject extra) {
    }

    public void report(Context context, String adspotId, JSONObject errorBody) {
    }

    public void reportAdScene(Context context, String scene, JSONObject biz) {
    }

    public void sendRequest(Context context, String sceneId, JSONObject body) {
    }
}
