package unnamed;

import com.xiang.yun.component.beans.CoinConfig;
import com.xiang.yun.component.beans.OperateCoinInfo;
import com.xiang.yun.component.beans.UserCoinInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * The user's coins on the server: balance, coin configs, and the operations that add or spend coins.
 */
public interface CoinService {

    void requestUserCoin(String medium, ResultCallback<UserCoinInfo> listener, ErrorCallback errorListener);

    void requestCoinList(ResultCallback<List<CoinConfig>> listener, ErrorCallback errorListener);

    void requestBindAndOperate(String medium, String type, ResultCallback<ApiResult> listener, ErrorCallback errorListener);

    void requestCoinConfig(String medium, ResultCallback<CoinConfig> listener, ErrorCallback errorListener);

    void requestOperateCoin(String medium, int type, Double amount, ResultCallback<OperateCoinInfo> listener,
                            ErrorCallback errorListener);

    void requestCoinRecords(String medium, ResultCallback<JSONArray> listener, ErrorCallback errorListener);

    void bindAndOperate(int type, String userId, String devId, ResultCallback<ApiResult> listener,
                        ErrorCallback errorListener);

    void requestOperateCoinInfo(String phoneId, int statusCode, Double amount, String sceneType,
                                ResultCallback<OperateCoinInfo> listener, ErrorCallback errorListener);

    void requestOperateArray(String medium, ResultCallback<JSONArray> listener, ErrorCallback errorListener);

    void requestJsonArray(String medium, ResultCallback<JSONArray> listener, ErrorCallback errorListener);

    void requestJsonObject(String phoneId, int statusCode, ResultCallback<JSONObject> listener, ErrorCallback errorListener);
}
