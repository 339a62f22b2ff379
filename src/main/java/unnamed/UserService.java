package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;

/**
 * The sign-in state from the server: fetches the user record and hands it on only when the server
 * says the user is signed in; otherwise the callback gets a failure.
 */
public final class UserService {

    private UserService() {
    }

    public static void fetchUserInfo(IResponse<JSONObject> callback) {
        UserInfoRequester.request(new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
                JSONObject record = (JSONObject) data;
                if (record.getBooleanValue("login")) {
                    callback.onSuccess(record);
                } else {
                    callback.onFailure("-1", "not signed in");
                }
            }

            @Override
            public void onFailure(String code, String message) {
                callback.onFailure(code, message);
            }
        });
    }
}
