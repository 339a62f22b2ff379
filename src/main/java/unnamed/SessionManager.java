package unnamed;

import android.app.Activity;

import com.xiang.yun.component.activities.AppStopOperationActivity;
import com.xiang.yun.component.activities.LogoutHintActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 会话管理者（处理各种限制停止逻辑），单例模式实现
 */
public class SessionManager {
    private static SessionManager instance;
    private static final String ENCODED_CONSTANT = StringCipher.decode("");
    private Activity pendingActivity;
    private LogoutCallback pendingLogoutCallback;
    private List<StopCallback> waitingCallbacks;
    private List<StopCallback> deferredCallbacks;
    private boolean stopped = false;
    private boolean stopHandled = false;
    private boolean logoutRequired;
    private boolean deferLogout;
    private ResultInfo lastResult;

    private SessionManager() {
        this.stopped = new SharedPrefHelper(SdkFacade.getApplication(), StringCipher.decode(""))
                .getBoolean(StringCipher.decode(""), false);
        SharedPrefHelper prefs = new SharedPrefHelper(SdkFacade.getApplication(), StringCipher.decode(""));
        this.logoutRequired = prefs.getBoolean(StringCipher.decode(""), false);
        this.deferLogout = prefs.getBoolean(StringCipher.decode(""), false);
        this.waitingCallbacks = Collections.synchronizedList(new ArrayList<>());
        this.deferredCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * 展示登出提示
     */
    private void showLogoutHint() {
        String logMessage = StringCipher.decode("");
        this.stopHandled = true;
        LogoutHintActivity.start(SdkFacade.getApplication());
    }

    /**
     * 跳转到停止服务页面
     */
    private void openAppStopOperation() {
        StringCipher.decode("");
        this.stopHandled = true;
        AppStopOperationActivity.start(SdkFacade.getApplication());
    }

    /**
     * 应用接口响应中的标志字段
     */
    private void applyResponseFlags(ResultInfo result) {
        boolean hasMore = result.hasMore;
        boolean retryable = result.retryable;
        Long expiresAt = result.expiresAt;
        long expiresAtValue = expiresAt != null ? expiresAt.longValue() : 0L;
        this.saveState(hasMore, retryable, expiresAtValue);
    }

    /**
     * 保存停止标志
     */
    private void persistStopFlag(boolean stopped) {
        this.stopped = stopped;
        SharedPrefHelper prefs = new SharedPrefHelper(SdkFacade.getApplication(), StringCipher.decode(""));
        prefs.putBoolean(StringCipher.decode(""), stopped);
        prefs.putString(StringCipher.decode(""), this.lastResult.title);
        prefs.putString(StringCipher.decode(""), this.lastResult.description);
    }

    /**
     * 获取会话管理类唯一实例
     *
     * @return 会话管理类
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 分发回调
     */
    private void dispatchCallbacks(boolean stopped) {
        for (StopCallback callback : this.waitingCallbacks) {
            callback.onResult(stopped);
        }
        this.waitingCallbacks.clear();
    }

    /**
     * 登出推迟完成
     *
     * @param loggedOut 是否已登出
     */
    public void onLogoutFinished(boolean loggedOut) {
        if (loggedOut) {
            if (this.pendingActivity != null) {
                StopManager.getInstance().logout(this.pendingActivity, this.pendingLogoutCallback);
            } else {
                for (StopCallback callback : this.deferredCallbacks) {
                    callback.onLogout();
                }
            }
        }
        this.deferredCallbacks.clear();
        this.pendingActivity = null;
        this.pendingLogoutCallback = null;
    }

    /**
     * 附加Activity 处理会话 回调处理延迟登出
     *
     * @param activity       附加到会话的 Activity 实例
     * @param logoutCallback 当会话过期时需要执行登出操作，通过此回调通知外部使用 Activity 实例执行系统登出（例如触发登出 UI 和后续动作）
     */
    public void attachActivity(Activity activity, LogoutCallback logoutCallback) {
        if (!this.stopped) {
            if (!this.deferLogout) {
                return;
            }
            this.pendingActivity = activity;
            this.pendingLogoutCallback = logoutCallback;
        }
    }

    /**
     * API 响应处理接口
     *
     * @param result 业务响应封装对象，包含响应状态码与相关信息
     */
    public void onResponse(ResultInfo result) {
        String logMessage = StringCipher.decode("");
        if (result == null || result.statusCode != 200) {
            this.dispatchCallbacks(false);
            logMessage = StringCipher.decode("") + (result != null ? result.statusCode : null);
            return;
        }
        this.lastResult = result;
        this.persistStopFlag(result.cancelled);
        this.applyResponseFlags(result);
        if (this.waitingCallbacks != null && this.waitingCallbacks.size() > 0) {
            if (result.cancelled) {
                this.openAppStopOperation();
            } else if (result.hasMore) {
                if (this.deferLogout) {
                    for (StopCallback callback : this.waitingCallbacks) {
                        this.deferredCallbacks.add(callback);
                    }
                }
                this.showLogoutHint();
            }
            this.dispatchCallbacks(result.cancelled || result.hasMore);
        }
    }

    /**
     * 检查停止状态：根据本地持久化的停止/登出标志和会话状态决定直接执行登出/延迟登出
     *
     * @param callback 用户执行登出的回调
     */
    public void checkStopState(StopCallback callback) {
        String logMessage = StringCipher.decode("") + this.stopped;
        if (this.stopped) {
            this.openAppStopOperation();
            callback.onResult(true);
        } else if (this.logoutRequired) {
            if (this.deferLogout) {
                this.deferredCallbacks.add(callback);
            }

            this.showLogoutHint();
            callback.onResult(true);
        } else if (AccountManager.getInstance().isStopCheckSkipped()) {
            StringCipher.decode("");
            callback.onResult(false);
        } else {
            if (NetworkUtils2.isNetworkAvailable(SdkFacade.getApplication().getApplicationContext())) {
                if (this.lastResult == null && !StopManager.getInstance().isRequestFinished()) {
                    // 等待接口响应后再回调
                    this.waitingCallbacks.add(callback);
                    StringCipher.decode("");
                    return;
                }
            }
            StringCipher.decode("");
            callback.onResult(false);
        }
    }

    public void setStopHandled(boolean handled) {
        this.stopHandled = handled;
    }

    public boolean isStopHandled() {
        return this.stopHandled;
    }

    /**
     * 持久化会话状态标志
     *
     * @param logoutRequired 是否需要登出
     * @param deferLogout    是否延迟登出
     * @param processedAt    时间戳
     */
    public void saveState(boolean logoutRequired, boolean deferLogout, long processedAt) {
        this.logoutRequired = logoutRequired;
        this.deferLogout = deferLogout;
        SettingsStore.getInstance(SdkFacade.getApplication()).saveStopState(logoutRequired, deferLogout, processedAt);
    }

    /**
     * 判断是否需要停止或登出
     *
     * @return true=需要停止/登出，false=无需操作
     */
    public boolean isStopRequired() {
        return this.stopped || this.logoutRequired;
    }
}
