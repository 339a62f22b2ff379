package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.xiang.yun.common.base.common.account.CoinBean;
import com.xiang.yun.common.base.common.account.UserInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class UserInfoManager {

    private static volatile UserInfoManager instance;
    private volatile UserInfoBean userInfo;
    private ApiRequestClient apiClient;
    private Context appContext;

    private UserInfoManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.apiClient = new ApiRequestClient(appContext);
    }

    public static UserInfoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager(context);
                }
            }
        }
        return instance;
    }

    public UserInfoBean getUserInfo() {
        synchronized (CoinBean.class) {
            return userInfo;
        }
    }

    private void setUserInfo(UserInfoBean bean) {
        if (bean != null) {
            synchronized (CoinBean.class) {
                userInfo = bean;
            }
        }
    }

    private void postLoginUserInfo(JSONObject result) {
        UserInfoBean bean = JSON.parseObject(result.toString(), UserInfoBean.class);
        setUserInfo(bean);
        EventBus.getDefault().post(new UserAccount(2, bean));
    }

    private void postUpdatedUserInfo(JSONObject result) {
        UserInfoBean bean = JSON.parseObject(result.toString(), UserInfoBean.class);
        setUserInfo(bean);
        EventBus.getDefault().post(new UserAccount(22, bean));
    }

    private void deliverUserInfo(final ConfigCallback callback, JSONObject result) {
        UserInfoBean bean = JSON.parseObject(result.toString(), UserInfoBean.class);
        setUserInfo(bean);
        ResultDispatcher2.postSuccess(callback, bean);
    }

    private void handleUserInfoWithCallback(final LoginListener listener, JSONObject result) {
        UserInfoBean bean = JSON.parseObject(result.toString(), UserInfoBean.class);
        setUserInfo(bean);
        EventBus.getDefault().post(new UserAccount(12, bean));
        if (listener != null) {
            AsyncExecutor.post(() -> listener.onLoginSuccess(bean));
        }
    }

    public void requestUserInfo(int method, int tokenType, String tag, final LoginListener listener) {
        EventBus.getDefault().post(new UserAccount(11));
        apiClient.postOptional(
                method, tokenType, tag,
                result -> handleUserInfoWithCallback(listener, result),
                error -> {
                    EventBus.getDefault().post(new UserAccount(13, error.getMessage()));
                    if (listener != null) {
                        AsyncExecutor.post(() -> listener.onLoginError(error.getMessage()));
                    }
                }
        );
    }

    public void requestUserInfoSilently(int method, int tokenType, String tag) {
        EventBus.getDefault().post(new UserAccount(21));
        apiClient.postSorted(
                method, tokenType, tag,
                result -> postUpdatedUserInfo(result),
                error -> EventBus.getDefault().post(new UserAccount(23))
        );
    }

    public void loadUserInfo(final ConfigCallback<UserInfoBean> callback) {
        JSONObject params = new JSONObject();
        HttpRequestBuilder.create(appContext)
                .setMethod(0)
                .setParams(params)
                .setUrl(ApiConfig.buildUrl(ApiConfig.getHost(), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))
                .onSuccess(response -> ResultDispatcher2.postSuccess(callback, JSON.parseObject(response.toString(), UserInfoBean.class)))
                .onError(error -> ResultDispatcher2.postError(callback, error.getMessage()))
                .build()
                .execute();
    }

    public void refreshUserInfo(final ConfigCallback<UserInfoBean> callback) {
        apiClient.postEmpty(
                result -> deliverUserInfo(callback, result),
                error -> ResultDispatcher2.postError(callback, error.getMessage())
        );
    }

    public void requestLoginInfo() {
        EventBus.getDefault().post(new UserAccount(1));
        apiClient.postEmpty(
                result -> postLoginUserInfo(result),
                error -> EventBus.getDefault().post(new UserAccount(3))
        );
    }
}
