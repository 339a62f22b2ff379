/*
 * Implements CoinService as a singleton that turns coin-related calls into CoinApiClient requests
 * and hands the parsed results back through callbacks. Each public request is wrapped in
 * runWithLogin, which makes sure a user session is in place before the wrapped task calls
 * dataSource. The response lambdas read one field of the JSON reply, parse it with fastjson or
 * org.json, and pass it to deliverResult. Network failures go through deliverError, which turns
 * the VolleyError into an ApiResult. Both delivery methods post through AsyncExecutor and skip
 * null listeners. The bind-and-operate paths also check the bind state through IUserService
 * (hasBindWxInfo, hasBindAliInfo) and start loginWithWechat or loginWithAli when the account is
 * not yet bound.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.component.beans.CoinConfig;
import com.xiang.yun.component.beans.OperateCoinInfo;
import com.xiang.yun.component.beans.UserCoinInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps no per-call state; the API client is the only field, so all requests share it.
 */
public class CoinRepository implements CoinService {

    /**
     * SdkFacade.getApplication() is read once, when this instance is constructed.
     */
    private final CoinApiClient dataSource = new CoinApiClient(SdkFacade.getApplication());

    /**
     * The holder class is initialised, and the repository built, on first use. The JVM runs class
     * initialisation once, so every obtain() caller gets the same object.
     */
    public static CoinRepository obtain() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        private static final CoinRepository INSTANCE = new CoinRepository();

        private SingletonHolder() {
        }

        public static CoinRepository getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public void requestUserCoin(String medium, ResultCallback<UserCoinInfo> listener, ErrorCallback listener2) {
        // The callbacks are forwarded in swapped order, because requestUserCoinData takes the
        // error callback first.
        runWithLogin(() -> requestUserCoinData(medium, listener2, listener));
    }

    private void requestUserCoinData(
            final String type,
            final ErrorCallback errorListener,
            final ResultCallback<UserCoinInfo> listener
    ) {
        dataSource.fetchUserCoin(
                type,
                response -> handleUserCoinResponse(listener, errorListener, response),
                error -> onUserCoinError(errorListener, error)
        );
    }

    private void handleUserCoinResponse(
            ResultCallback<UserCoinInfo> listener,
            ErrorCallback errorListener,
            JSONObject response
    ) {
        // Parses a string field of the reply, chosen by a decoded key, into UserCoinInfo. Whatever
        // fastjson returns is handed to deliverResult as is; this handler itself calls no error
        // path.
        UserCoinInfo configResponse = JSON.parseObject(response.optString(
                StringCipher.decode("")), UserCoinInfo.class);
        deliverResult(configResponse, errorListener, listener);
    }

    /**
     * Does nothing but forward to deliverError; the other on*Error methods below work the same
     * way.
     */
    private void onUserCoinError(ErrorCallback errorListener, VolleyError error) {
        deliverError(error, errorListener);
    }

    @Override
    public void requestCoinList(ResultCallback<List<CoinConfig>> listener, ErrorCallback errorListener) {
        runWithLogin(() -> requestListData(errorListener, listener));
    }

    private void requestListData(final ErrorCallback errorListener, final ResultCallback<List<CoinConfig>> listener) {
        dataSource.fetchCoinConfigList(response -> {
            // The list arrives as a string field and is parsed with JSON.parseArray into
            // CoinConfig items.
            List<CoinConfig> configResponse = JSON.parseArray(response.optString(
                            StringCipher.decode("")),
                    CoinConfig.class);
            deliverResult(configResponse, errorListener, listener);
        }, error -> deliverError(error, errorListener));
    }

    @Override
    public void requestBindAndOperate(
            String medium,
            String type,
            ResultCallback<ApiResult> listener,
            ErrorCallback errorListener
    ) {
        // The type argument travels on as phoneId. ensureWxBindThenRun checks the Wx binding
        // before anything else runs.
        runWithLogin(() -> ensureWxBindThenRun(medium, type, listener, errorListener));
    }

    @Override
    public void requestCoinConfig(
            String medium,
            ResultCallback<CoinConfig> listener,
            ErrorCallback errorListener
    ) {
        runWithLogin(() -> requestCoinConfigData(medium, errorListener, listener));
    }

    private void requestCoinConfigData(
            final String type,
            final ErrorCallback errorListener,
            final ResultCallback<CoinConfig> listener
    ) {
        dataSource.fetchCoinConfig(
                type,
                response -> {
                    // Unlike the string-parsing handlers, this one reads a nested object. If the
                    // object is absent, configResponse is null and onSuccess(null) is called
                    // rather than the error callback.
                    JSONObject jsonObject = response.optJSONObject(StringCipher.decode(""));
                    CoinConfig configResponse = jsonObject == null ? null : JSON.parseObject(jsonObject.toString(),
                            CoinConfig.class);
                    deliverResult(configResponse, errorListener, listener);
                },
                error -> deliverError(error, errorListener)
        );
    }

    @Override
    public void requestOperateCoin(
            String medium,
            int type,
            Double amount,
            ResultCallback<OperateCoinInfo> listener,
            ErrorCallback errorListener
    ) {
        runWithLogin(() -> requestOperateCoinData(medium, type, amount, errorListener, listener));
    }

    private void requestOperateCoinData(
            final String medium, final int type,
            final Double amount,
            final ErrorCallback errorListener,
            final ResultCallback<OperateCoinInfo> listener
    ) {
        dataSource.operateCoin(medium, type, amount, response -> handleOperateCoinResultResponse(listener, errorListener, response), error -> onOperateError(errorListener, error));
    }

    private void handleOperateCoinResultResponse(ResultCallback<OperateCoinInfo> listener, ErrorCallback errorListener, JSONObject response) {
        // The result is parsed from a string field. Then, if a nested object is present, one of
        // its numbers overrides actualCoin, with -1 used when that number is absent. For example,
        // a nested object without the key gives setActualCoin(-1.0). If the nested object itself
        // is missing, actualCoin keeps the value fastjson set.
        OperateCoinInfo configResponse = JSON.parseObject(response.optString(
                StringCipher.decode("")), OperateCoinInfo.class);
        JSONObject optJSONObject = response.optJSONObject(StringCipher.decode(""));
        if (optJSONObject != null) {
            double actualCoin = optJSONObject.optDouble(
                    StringCipher.decode(""), -1);
            configResponse.setActualCoin(actualCoin);
        }
        deliverResult(configResponse, errorListener, listener);
    }

    private void onOperateError(ErrorCallback errorListener, VolleyError error) {
        deliverError(error, errorListener);
    }

    @Override
    public void requestCoinRecords(String medium, ResultCallback<JSONArray> listener, ErrorCallback errorListener) {

    }

    @Override
    public void bindAndOperate(
            int type,
            String userId,
            String devId,
            ResultCallback<ApiResult> listener,
            ErrorCallback errorListener
    ) {
        runWithLogin(() -> operateWithBindCheck(type, userId, devId, listener, errorListener));
    }

    @Override
    public void requestOperateCoinInfo(
            String phoneId,
            int statusCode,
            Double weatherCode,
            String sceneType,
            ResultCallback<OperateCoinInfo> listener,
            ErrorCallback errorListener
    ) {
        // The ad result is looked up before login. When both the scene and its bean exist, the
        // bean's values are copied into locals now, so the request uses the values from call time.
        // days becomes its decimal string, for example 3 becomes "3". Otherwise the plain
        // operateCoinInfo request is sent without ad data.
        AdResultBean adInfoBean = AdResultManager.getInstance().getAdResult(sceneType);
        if (sceneType != null && adInfoBean != null) {
            String userId = adInfoBean.getUserId();
            String days = String.valueOf(adInfoBean.getDays());
            double price = adInfoBean.getPrice();
            String deviceId = adInfoBean.getDeviceId();
            String windDir = adInfoBean.getWindDir();
            runWithLogin(() -> requestCoinOperate(
                    phoneId, statusCode, weatherCode, sceneType, price, userId, days, deviceId, windDir, errorListener, listener));
        } else {
            runWithLogin(() -> requestOperateWithAd(phoneId, statusCode, weatherCode, errorListener, listener));
        }
    }

    @Override
    public void requestOperateArray(String medium, ResultCallback<JSONArray> listener, ErrorCallback errorListener) {

    }

    private void requestCoinOperate(
            String phoneId,
            int statusCode,
            Double nonce,
            String sign,
            double signType,
            String timestamp,
            String source,
            String scene,
            String platform,
            ErrorCallback errorListener,
            ResultCallback<OperateCoinInfo> listener
    ) {
        // Forwards all nine values in order. From requestOperateCoinInfo, sceneType, price,
        // userId, days, deviceId and windDir arrive here as sign, signType, timestamp, source,
        // scene and platform.
        dataSource.operateCoinWithAd(phoneId, statusCode, nonce, sign, signType, timestamp, source, scene, platform, response -> handleOperateCoinResponse(listener, errorListener, response), error -> onCoinError(errorListener, error));
    }

    private void handleOperateCoinResponse(ResultCallback<OperateCoinInfo> listener, ErrorCallback errorListener, JSONObject response) {
        // Uses the same parsing as handleOperateCoinResultResponse, including the -1 default for
        // actualCoin.
        OperateCoinInfo configResponse = JSON.parseObject(response.optString(
                StringCipher.decode("")), OperateCoinInfo.class);
        JSONObject optJSONObject = response.optJSONObject(StringCipher.decode(""));
        if (optJSONObject != null) {
            double actualCoin = optJSONObject.optDouble(
                    StringCipher.decode(""), -1);
            configResponse.setActualCoin(actualCoin);
        }
        deliverResult(configResponse, errorListener, listener);
    }

    private void onCoinError(ErrorCallback errorListener, VolleyError error) {
        deliverError(error, errorListener);
    }

    private void requestOperateWithAd(
            String medium,
            int sceneType,
            Double tags,
            ErrorCallback errorListener,
            ResultCallback<OperateCoinInfo> listener
    ) {
        dataSource.operateCoinInfo(medium, sceneType, tags, response -> handleOperateCoin(listener, errorListener, response), error -> onOperateInfoError(errorListener, error));
    }

    private void handleOperateCoin(ResultCallback<OperateCoinInfo> listener, ErrorCallback errorListener, JSONObject response) {
        // Uses the same parsing as handleOperateCoinResultResponse, so a nested object lacking the
        // number sets actualCoin to -1.
        OperateCoinInfo configResponse = JSON.parseObject(response.optString(
                StringCipher.decode("")), OperateCoinInfo.class);
        JSONObject optJSONObject = response.optJSONObject(StringCipher.decode(""));
        if (optJSONObject != null) {
            double actualCoin = optJSONObject.optDouble(
                    StringCipher.decode(""), -1);
            configResponse.setActualCoin(actualCoin);
        }
        deliverResult(configResponse, errorListener, listener);
    }

    private void onOperateInfoError(ErrorCallback errorListener, VolleyError error) {
        deliverError(error, errorListener);
    }

    @Override
    public void requestJsonArray(String medium, ResultCallback<JSONArray> listener, ErrorCallback errorListener) {
        runWithLogin(() -> requestArrayData(medium, errorListener, listener));
    }

    private void requestArrayData(
            final String userId,
            final ErrorCallback errorListener,
            final ResultCallback<JSONArray> listener
    ) {
        dataSource.fetchJsonArray(userId, response -> handleJsonArrayResponse(listener, errorListener, response), error -> onJsonArrayError(errorListener, error));
    }

    private void handleJsonArrayResponse(ResultCallback<JSONArray> listener, ErrorCallback errorListener, JSONObject response) {
        // optJSONArray gives null when the field is absent or is not an array, and that null is
        // still delivered as a success.
        JSONArray configResponse = response.optJSONArray(StringCipher.decode(""));
        deliverResult(configResponse, errorListener, listener);
    }

    private void onJsonArrayError(ErrorCallback errorListener, VolleyError error) {
        deliverError(error, errorListener);
    }

    @Override
    public void requestJsonObject(
            String phoneId,
            int statusCode,
            ResultCallback<JSONObject> listener,
            ErrorCallback errorListener
    ) {
        runWithLogin(() -> requestConfig(phoneId, statusCode, errorListener, listener));
    }

    private void requestConfig(
            final String userId, final int productType,
            final ErrorCallback errorListener,
            final ResultCallback<JSONObject> listener
    ) {
        // Errors reuse onUserCoinError, which, like every error handler here, only calls
        // deliverError.
        dataSource.fetchJsonObject(userId, productType, response -> handleJsonObjectResponse(listener, errorListener, response), error -> onUserCoinError(errorListener, error));
    }

    private void handleJsonObjectResponse(ResultCallback<JSONObject> listener, ErrorCallback errorListener, JSONObject response) {
        // The raw reply is passed through unparsed.
        deliverResult(response, errorListener, listener);
    }

    private <T> void deliverResult(
            final T result,
            ErrorCallback errorListener,
            final ResultCallback<T> listener
    ) {
        // The success call is posted to AsyncExecutor instead of running inside the network
        // callback. A null listener means the result is dropped.
        AsyncExecutor.post(() -> {
            if (listener != null) {
                listener.onSuccess(result);
            }
        });
    }

    /**
     * Type 1 needs a Wx binding and type 2 an Ali binding. When the account is already bound, the
     * method goes straight to operateByBindType; otherwise it runs the matching login first and
     * continues only on success. Any other type reaches no branch, so neither callback fires.
     */
    private void operateWithBindCheck(
            final int operateType,
            final String userId,
            final String deviceId,
            final ResultCallback<ApiResult> listener,
            final ErrorCallback errorListener
    ) {
        IUserService userService = ServiceLocator2.getService(IUserService.class);
        if (operateType == 1) {
            if (userService.hasBindWxInfo()) {
                operateByBindType(operateType, userId, deviceId, listener, errorListener);
            } else {
                // Inside the anonymous callback, the instance is reached through the static
                // continueOperate and deliverErrorTo helpers, with CoinRepository.this as the
                // target.
                SdkFacade.loginWithWechat(SdkFacade.getApplication(), new WxLoginCallback() {
                    @Override
                    public void onResp(BaseResp resp) {

                    }

                    @Override
                    public void onLoginResult(WxLoginResult qRCodeInfo) {
                        // Only result code 0 counts as success. A null result or any other code
                        // becomes a VolleyError with a decoded message.
                        if (qRCodeInfo != null && qRCodeInfo.getResultCode() == 0) {
                            continueOperate(CoinRepository.this, operateType, userId, deviceId,
                                    listener, errorListener);
                        } else {
                            deliverErrorTo(CoinRepository.this,
                                    new VolleyError(StringCipher.decode(
                                            "")),
                                    errorListener);
                        }
                    }

                    @Override
                    public void onUserLoginResult(WxUserLoginResult resultCode) {
                    }
                });
            }
        } else if (operateType == 2) {
            if (userService.hasBindAliInfo()) {
                operateByBindType(operateType, userId, deviceId, listener, errorListener);
            } else {
                // loginWithAli is given the top activity. When there is none, the error is
                // delivered at once and no login is tried.
                if (ActivityUtils.getTopActivity() == null) {
                    deliverError(new VolleyError(
                            StringCipher.decode("")), errorListener);
                    return;
                }
                SdkFacade.loginWithAli(ActivityUtils.getTopActivity(), new AliAuthCallback() {
                    @Override
                    public void onAuthSuccess(AliAuthResult aliUserInfo) {
                        continueOperate(CoinRepository.this, operateType, userId, deviceId, listener,
                                errorListener);
                    }

                    @Override
                    public void onAuthFailed(String aliAuthCode) {
                        // The failure message is a decoded prefix followed by the code the
                        // callback received.
                        deliverErrorTo(CoinRepository.this,
                                new VolleyError(StringCipher.decode(
                                        "") + aliAuthCode),
                                errorListener);
                    }
                });
            }
        }
    }

    private void operateByBindType(
            int bindType,
            final String phoneId,
            final String productType,
            final ResultCallback<ApiResult> listener,
            final ErrorCallback errorListener
    ) {
    }

    private void operateByUser(
            final String userId,
            final String deviceId,
            final ResultCallback<ApiResult> listener,
            final ErrorCallback errorListener
    ) {
    }

    /**
     * These static bridges call the private instance methods on an explicit CoinRepository, which
     * the anonymous login callbacks pass in.
     */
    public static void continueOperate(
            CoinRepository client,
            int operateType,
            String userId,
            String phoneId,
            ResultCallback<ApiResult> listener,
            ErrorCallback errorListener
    ) {
        client.operateByBindType(operateType, userId, phoneId, listener, errorListener);
    }

    public static void deliverErrorTo(CoinRepository client,
                                      VolleyError error,
                                      ErrorCallback errorListener) {
        client.deliverError(error, errorListener);
    }

    public static void deliverResultTo(CoinRepository client,
                                       Object result,
                                       ErrorCallback errorListener,
                                       ResultCallback listener) {
        client.deliverResult(result, errorListener, listener);
    }

    /**
     * The conversion through ApiResult.fromError happens inside the posted task, and a null
     * errorListener is skipped.
     */
    private void deliverError(VolleyError error, ErrorCallback errorListener) {
        AsyncExecutor.post(() -> {
            if (errorListener != null) {
                errorListener.onError(ApiResult.fromError(error));
            }
        });
    }

    /**
     * With no IUserService registered, the task is dropped and none of the caller's callbacks ever
     * fire. If there is no Wx user info, or it has no user id, loginByAdHead runs first, and the
     * task runs on both its success and its error, so the request is still sent when that login
     * fails. Otherwise the task runs at once on the calling thread.
     */
    private void runWithLogin(Runnable task) {
        IUserService userService = ServiceLocator2.getService(IUserService.class);
        if (userService == null) {
            return;
        }
        WxUserLoginResult existingUser = userService.getWxUserInfo();
        if (existingUser == null || existingUser.getUserId() == null) {
            userService.loginByAdHead(
                    response -> task.run(),
                    error -> task.run()
            );
        } else {
            task.run();
        }
    }

    /**
     * When Wx is already bound, medium and phoneId go straight to operateByUser as its userId and
     * deviceId. Otherwise loginWithWechat runs first and continues through continueOperateByUser
     * only on result code 0; any other outcome delivers an error with a decoded message.
     */
    private void ensureWxBindThenRun(String medium, final String phoneId,
                                     ResultCallback<ApiResult> listener,
                                     ErrorCallback errorListener) {
        IUserService userService = ServiceLocator2.getService(IUserService.class);
        if (userService.hasBindWxInfo()) {
            operateByUser(medium, phoneId, listener, errorListener);
        } else {
            SdkFacade.loginWithWechat(SdkFacade.getApplication(), new WxLoginCallback() {
                @Override
                public void onResp(BaseResp resp) {

                }

                @Override
                public void onLoginResult(WxLoginResult qRCodeInfo) {
                    if (qRCodeInfo != null && qRCodeInfo.getResultCode() == 0) {
                        continueOperateByUser(CoinRepository.this, medium, phoneId, listener,
                                errorListener);
                    } else {
                        deliverErrorTo(CoinRepository.this,
                                new VolleyError(StringCipher.decode(
                                        "")),
                                errorListener);
                    }
                }

                @Override
                public void onUserLoginResult(WxUserLoginResult resultCode) {
                }
            });
        }
    }

    /**
     * Bridges from the anonymous login callback to the private operateByUser.
     */
    public static void continueOperateByUser(CoinRepository client,
                                             String phoneId,
                                             final String scene,
                                             ResultCallback<ApiResult> listener,
                                             ErrorCallback errorListener) {
        client.operateByUser(phoneId, scene, listener, errorListener);
    }

}
