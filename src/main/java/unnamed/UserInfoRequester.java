package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;

/**
 * Asks the server for the device's user record (sending the device id it is registered under, if
 * any), keeps it ({@link TimeUtils2}) and hands it to the callback.
 */
public final class UserInfoRequester {

    private UserInfoRequester() {
    }

    public static void request(IResponse<Object> callback) {
        ProviderFactory.lookup(RequestBuilder.buildUrl(AppConfig.INSTANCE.getUserInfoUrl()))
                .addParam("deviceId", TimeUtils2.getDeviceId())
                .execute(new IResponse<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject record) {
                        TimeUtils2.save(record);
                        callback.onSuccess(record);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        callback.onFailure(code, message);
                    }
                });
    }
}
