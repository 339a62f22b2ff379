package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;

/**
 * Answers of a WeChat sign-in: WeChat's own response, the sign-in result, the account binding.
 */
public interface WxLoginCallback {

    void onResp(BaseResp resp);

    void onLoginResult(WxLoginResult result);

    void onUserLoginResult(WxUserLoginResult result);
}
