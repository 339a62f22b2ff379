package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * One request to the server: its url and the parameters sent as its JSON body.
 */
public class RequestParams {

    private final String url;
    private final JSONObject params = new JSONObject();

    public RequestParams(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public JSONObject getParams() {
        return params;
    }
}
