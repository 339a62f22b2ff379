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
