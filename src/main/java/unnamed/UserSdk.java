package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;

public interface UserSdk {
    void setup(Application app);
    void preload(Application app);
    void attach(Application app);
    void setEnabled(Application app, boolean enable);
    void setDebug(Application app, boolean debugOn);
    AdConfig3 init(Application app);
    void start(Application app);
    void fetchConfig(IResponse<JSONObject> fallback);
    void checkLogin(Context context, IResponse<Boolean> callback);
    void logout(Context context);
    void reportEvent(String eventName);
    void checkAgreement(IResponse<Boolean> callback);
    void request(Context context, boolean debug, String eventName, boolean isCrash, IResponse<Object> listener);
    void clear();
    void release();
}
