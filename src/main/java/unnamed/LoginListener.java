/*
 * Login callback that receives either the signed-in user's info or a string error code.
 */
package unnamed;

import com.xiang.yun.common.base.common.account.UserInfoBean;

public interface LoginListener {
    void onLoginSuccess(UserInfoBean info);
    void onLoginError(String errorCode);
}
