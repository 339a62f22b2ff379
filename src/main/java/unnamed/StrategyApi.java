package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.xiang.yun.component.beans.pb.AdAutoStrategyFileProto;
import com.xiang.yun.component.beans.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * The bid strategy requests to the ad server: the strategy as JSON, the auto strategy, and the
 * auto-strategy file.
 */
public class StrategyApi extends ApiClient {

    private static final String JSON_PATH = "/api/ad/strategy";
    private static final String AUTO_PATH = "/api/ad/strategy/auto";
    private static final String FILE_PATH = "/api/ad/strategy/file";

    public StrategyApi(Context context) {
        super(context);
    }

    public void requestJsonStrategy(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        newRequest().url(buildUrl(JSON_PATH)).body(new JSONObject()).success(listener).fail(errorListener).build().request();
    }

    public void requestStrategy(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> listener,
                                Response.ErrorListener errorListener) {
        newRequest().url(buildUrl(AUTO_PATH)).body(new JSONObject())
                .success(data -> listener.onResponse(new AdAutoStrategyProto.AdAutoStrategyResponse()))
                .fail(errorListener).build().request();
    }

    public void requestFileStrategy(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener,
                                    Response.ErrorListener errorListener) {
        newRequest().url(buildUrl(FILE_PATH)).body(new JSONObject())
                .success(data -> listener.onResponse(new AdAutoStrategyFileProto.AdAutoStrategyFileResponse()))
                .fail(errorListener).build().request();
    }
}
