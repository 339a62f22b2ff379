/*
 * Routes WeChat login callbacks to groups of listeners, first binding the WeChat account to the
 * user when needed. Both listener classes handle a login result the same way: a failure is
 * delivered as is, with null replaced by a result of code -1, and a success already bound is
 * delivered directly; otherwise IUserService.bindWeChatInfoToAccount runs, and its callback
 * delivers the original result or an error result built from the bind failure. Each delivery
 * clears the listener list, so list entries hear one result each, while raw onResp callbacks are
 * forwarded without clearing.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.net.StarbabaServerError;
import com.xiang.yun.common.base.services.IUserService;

import java.util.List;

/**
 * 微信登录结果分发器。
 *
 * <p>
 * 登录成功但尚未绑定时，先调用绑定接口，完成后再分发最终结果。
 * </p>
 */
public class WxLoginDispatcher {
    /**
     * 只通知列表中监听器的分发监听
     */
    private final WxLoginListener bindingListener;
    /**
     * 先通知主监听器、再通知列表中监听器的分发监听
     */
    private final WxLoginListener plainListener;

    /**
     * 构建分发器。
     *
     * @param notifyOnlyGroup 与 bindResponseListener 一同接收结果的监听列表
     * @param notifyDirectGroup 单独接收结果的监听列表
     * @param bindResponseListener 最先接收结果的监听器
     */
    public WxLoginDispatcher(List<WxLoginListener> notifyOnlyGroup,
                             List<WxLoginListener> notifyDirectGroup,
                             WxLoginListener bindResponseListener) {
        // The lists are kept by reference, so the clearing done after each result also empties the
        // caller's lists.
        bindingListener = new FanoutLoginListener(notifyDirectGroup);
        plainListener = new BindingLoginListener(bindResponseListener, notifyOnlyGroup);
    }

    /**
     * 获取指定分发场景的监听器，未知类型时返回类型 1 的监听器。
     */
    public WxLoginListener getListener(int type) {
        if (type == 1) {
            return bindingListener;
        }
        if (type == 2) {
            return plainListener;
        }
        return bindingListener;
    }

    /**
     * 先通知主监听器、再通知列表中监听器的分发监听。
     */
    public static final class BindingLoginListener implements WxLoginListener {
        private final List<WxLoginListener> listeners;
        /**
         * Never cleared, so unlike the list entries the primary listener receives every result and
         * raw response.
         */
        private WxLoginListener primaryListener;

        public BindingLoginListener(WxLoginListener primaryListener, List<WxLoginListener> listeners) {
            this.listeners = listeners;
            this.primaryListener = primaryListener;
        }

        private void notifyListeners(WxLoginResult result) {
            WxLoginListener one = primaryListener;
            if (one != null) {
                one.onLoginResult(result);
            }
            for (WxLoginListener listener : listeners) {
                if (listener != null)
                    listener.onLoginResult(result);
            }
            // Clearing after delivery makes list registrations one-shot: a listener added for a
            // login gets only the next delivered result.
            listeners.clear();
        }

        private void onBindSuccess(final WxLoginResult result, final WxUserLoginResult bindResult) {
            String message = StringDecryptor.decrypt("") + bindResult;
            // The bind result itself is not passed on; listeners get the original login result.
            notifyListeners(result);
        }

        private void onBindError(VolleyError error) {
            WxLoginResult loginResult = new WxLoginResult();
            if (error instanceof StarbabaServerError) {
                // Server errors keep their error code, while every other Volley failure becomes
                // code -1; the message comes from the exception.
                loginResult.setResultCode(((StarbabaServerError) error).getErrorCode());
            } else {
                loginResult.setResultCode(-1);
            }
            loginResult.setErrMsg(error.getMessage());
            notifyListeners(loginResult);
        }

        @Override
        public void onResp(BaseResp resp) {
            // Raw SDK responses go to the primary listener first and then to the list, and the
            // list is left intact so later login results still reach it.
            WxLoginListener one = primaryListener;
            if (one != null) {
                one.onResp(resp);
            }
            for (WxLoginListener listener : listeners) {
                if (listener != null)
                    listener.onResp(resp);
            }
        }

        @Override
        public void onLoginResult(final WxLoginResult result) {
            // Binding is attempted only for a successful result whose hasBindBefore flag is false.
            if (result != null && result.isSuccess()) {
                if (result.isHasBindBefore()) {
                    // 已经绑定过，不需要再次绑定
                    notifyListeners(result);
                } else {
                    // 绑定
                    ServiceLocator2.getService(IUserService.class).bindWeChatInfoToAccount(result,
                            bindResult -> onBindSuccess(result, bindResult),
                            error -> onBindError(error));
                }
            } else {
                WxLoginResult wxLoginResult;
                // A null result is replaced, so listeners never receive null; code -1 marks it as
                // failed.
                if (result == null) {
                    wxLoginResult = new WxLoginResult();
                    wxLoginResult.setResultCode(-1);
                    wxLoginResult.setErrMsg(StringDecryptor.decrypt(""));
                } else {
                    wxLoginResult = result;
                }

                notifyListeners(wxLoginResult);
            }
        }

        /**
         * Does nothing; this class forwards only raw responses and login results.
         */
        @Override
        public void onUserLoginResult(WxUserLoginResult result) {

        }
    }

    /**
     * 只通知列表中监听器的分发监听。
     */
    public static final class FanoutLoginListener implements WxLoginListener {

        /**
         * The only audience of this variant; there is no primary listener.
         */
        private final List<WxLoginListener> listeners;

        public FanoutLoginListener(List<WxLoginListener> listeners) {
            this.listeners = listeners;
        }

        private void notifyListeners(WxLoginResult result) {
            for (WxLoginListener listener : listeners) {
                if (listener != null)
                    listener.onLoginResult(result);
            }
            // Same one-shot clearing as in BindingLoginListener.
            listeners.clear();
        }

        private void onBindSuccess(final WxLoginResult result, final WxUserLoginResult bindResult) {
            String message = StringDecryptor.decrypt("") + bindResult;
            notifyListeners(result);
        }

        private void onBindError(VolleyError error) {
            // The failure result mirrors BindingLoginListener: the server error code or -1, plus
            // the exception message.
            WxLoginResult loginResult = new WxLoginResult();
            if (error instanceof StarbabaServerError) {
                loginResult.setResultCode(((StarbabaServerError) error).getErrorCode());
            } else {
                loginResult.setResultCode(-1);
            }
            loginResult.setErrMsg(error.getMessage());
            notifyListeners(loginResult);
        }

        @Override
        public void onResp(BaseResp resp) {
            // Forwarded without clearing, so list entries still wait for a login result.
            for (WxLoginListener listener : listeners) {
                if (listener != null)
                    listener.onResp(resp);
            }
        }

        @Override
        public void onLoginResult(final WxLoginResult result) {
            // Same decision as in BindingLoginListener.onLoginResult: failures and already-bound
            // successes are delivered at once, and binding runs first otherwise.
            if (result != null && result.isSuccess()) {
                if (result.isHasBindBefore()) {
                    // 已经绑定过，不需要再次绑定
                    notifyListeners(result);
                } else {
                    // 绑定
                    ServiceLocator2.getService(IUserService.class).bindWeChatInfoToAccount(result,
                            bindResult -> onBindSuccess(result, bindResult),
                            error -> onBindError(error));
                }
            } else {
                WxLoginResult wxLoginResult;
                if (result == null) {
                    wxLoginResult = new WxLoginResult();
                    wxLoginResult.setResultCode(-1);
                    // Null becomes a failed result with code -1 and is never passed on as null.
                    wxLoginResult.setErrMsg(StringDecryptor.decrypt(""));
                } else {
                    wxLoginResult = result;
                }

                notifyListeners(wxLoginResult);
            }
        }

        /**
         * Ignored here as well.
         */
        @Override
        public void onUserLoginResult(WxUserLoginResult result) {

        }
    }

}
