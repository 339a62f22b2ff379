/*
 * Stand-in for the maker's SDK service interfaces (com.xiang.yun, not served here): IUserService,
 * the user (sign-in) module's service, which ServiceLocator2 registers.
 */
package com.xiang.yun.common.base.services;

import com.android.volley.Response;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.common.account.UserInfoBean;

import org.json.JSONObject;

import unnamed.ConfigCallback;
import unnamed.Service2;

public interface IUserService extends Service2 {

    boolean hasBindWxInfo();

    boolean hasBindAliInfo();

    WxUserLoginResult getWxUserInfo();

    void loginByAdHead(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void getUserInfoFromNet(ConfigCallback<UserInfoBean> callback);

    void bindWeChatInfoToAccount(WxLoginResult result, Response.Listener<WxUserLoginResult> listener,
                                 Response.ErrorListener errorListener);
}
