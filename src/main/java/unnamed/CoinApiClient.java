package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The coin requests to the app's server; each posts its values and hands the answer's data on.
 */
public class CoinApiClient extends ApiClient {

    public CoinApiClient(Context context) {
        super(context);
    }

    public void fetchUserCoin(String type, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("/api/coin/user", listener, errorListener, "type", type);
    }

    public void fetchCoinConfigList(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("/api/coin/config/list", listener, errorListener);
    }

    public void fetchCoinConfig(String type, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("/api/coin/config", listener, errorListener, "type", type);
    }

    public void operateCoin(String medium, int type, Double amount, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        post("/api/coin/operate", listener, errorListener, "medium", medium, "type", type, "coin", amount);
    }

    public void operateCoinWithAd(String medium, int type, Double amount, String scene, double price, String userId,
                                  String days, String deviceId, String windDir, Response.Listener<JSONObject> listener,
                                  Response.ErrorListener errorListener) {
        post("/api/coin/operate", listener, errorListener, "medium", medium, "type", type, "coin", amount,
                "scene", scene, "price", price, "userId", userId, "days", days, "deviceId", deviceId, "windDir", windDir);
    }

    public void operateCoinInfo(String medium, int type, Double amount, Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) {
        post("/api/coin/operate", listener, errorListener, "medium", medium, "type", type, "coin", amount);
    }

    public void fetchJsonArray(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("/api/coin/records", listener, errorListener, "userId", userId);
    }

    public void fetchJsonObject(String userId, int productType, Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) {
        post("/api/coin/info", listener, errorListener, "userId", userId, "productType", productType);
    }

    /** Posts the key-value pairs to the path. */
    private void post(String path, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                      Object... pairs) {
        JSONObject body = new JSONObject();
        try {
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                body.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        newRequest().url(buildUrl(path)).body(body).success(listener).fail(errorListener).build().request();
    }
}
