package com.tools.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;

import kotlin.jvm.functions.Function2;
import unnamed.SdkFacade;
import unnamed.TimeUtils2;
import unnamed.WxLoginCallback;

/**
 * Opens ARouter pages by path, and asks for sign-in (WeChat) before actions that need a user.
 * The callbacks get (signed in, how: {@link #SIGNED_IN} already, {@link #WECHAT} just now).
 */
public final class ARouterUtils {

    public static final int SIGNED_IN = 0;
    public static final int WECHAT = 1;

    private ARouterUtils() {
    }

    /** Opens the page at this route; a page that names no route (an empty path) opens nothing. */
    public static void navigate(String path, Context context) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        ARouter.getInstance().build(path).navigation(context);
    }

    /** Goes on at once when the user is signed in, else through the WeChat sign-in. */
    public static void checkLogin(Context context, Function2<? super Boolean, ? super Integer, ?> callback) {
        if (TimeUtils2.isLoggedIn()) {
            callback.invoke(true, SIGNED_IN);
            return;
        }
        loginWithWechat(context, callback);
    }

    public static void loginWithWechat(Context context, Function2<? super Boolean, ? super Integer, ?> callback) {
        SdkFacade.loginWithWechat(context, new WxLoginCallback() {
            @Override
            public void onResp(BaseResp resp) {
            }

            @Override
            public void onLoginResult(WxLoginResult result) {
                callback.invoke(result != null && result.getResultCode() == 0, WECHAT);
            }

            @Override
            public void onUserLoginResult(WxUserLoginResult result) {
            }
        });
    }
}
