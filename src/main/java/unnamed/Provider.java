package unnamed;

import com.blizzard.tool.network.response.IResponse;

/**
 * A request to one server url being put together: parameters are added, then it is sent through
 * the {@link RequestManager} and the answer's data goes to the callback, parsed as the callback's type.
 */
public class Provider {

    private final RequestParams params;

    public Provider(RequestParams params) {
        this.params = params;
    }

    public Provider addParam(String key, Object value) {
        params.getParams().put(key, value);
        return this;
    }

    public Provider param(String key, Object value) {
        return addParam(key, value);
    }

    /** A request to the path under this request's url, for the data as of the time given. */
    public Provider fetch(String path, long authTime) {
        return new Provider(new RequestParams(params.getUrl() + path)).addParam("authTime", authTime);
    }

    /** A request to the path under this request's url, for a wallpaper's data (by its source id). */
    public Provider requestSourceData(String path, String sourceId) {
        return new Provider(new RequestParams(params.getUrl() + path)).addParam("sourceId", sourceId);
    }

    public <T> RequestCall execute(IResponse<T> response) {
        return RequestManager.getInstance().execute(params, response);
    }

    public <T> RequestCall send(IResponse<T> response) {
        return execute(response);
    }

    public <T> RequestCall request(IResponse<T> response) {
        return execute(response);
    }

    public <T> RequestCall enqueue(IResponse<T> response) {
        return execute(response);
    }
}
