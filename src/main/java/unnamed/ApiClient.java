package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Base of the clients of one server service: urls are host + service name + path
 * ({@link ApiConfig#buildUrl}); requests are envelope requests ({@link NetRequest}) tagged with the
 * client's tag, or plain JSON requests ({@link RequestBuilder}).
 */
public class ApiClient {

    protected final Context context;

    public ApiClient(Context context) {
        this.context = context;
    }

    public RequestBase.Builder<NetRequest, JSONObject> newRequest() {
        return NetRequest.builder(context).tag(getRequestTag());
    }

    public RequestBase.Builder<NetRequest, JSONObject> requestBuilder() {
        return newRequest();
    }

    public RequestBuilder request() {
        return BaseRequest.createRequestBuilder(context);
    }

    public String buildUrl(String path) {
        return ApiConfig.buildUrl(getBaseUrl(), getEndpoint(), path);
    }

    /** The host of the service; the app's server by default. */
    public String getBaseUrl() {
        return AppConfig.INSTANCE.getBaseUrl();
    }

    /** The service name in the urls; the module name by default. */
    public String getEndpoint() {
        return getServiceName();
    }

    public String getServiceName() {
        return getPath();
    }

    public String getPath() {
        return getModuleName();
    }

    /** The module the client belongs to; none by default. */
    public String getModuleName() {
        return null;
    }

    /** The tag of the client's requests. */
    public String getRequestTag() {
        return getClass().getSimpleName();
    }
}
