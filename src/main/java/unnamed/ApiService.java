package unnamed;

import com.blizzard.tool.network.response.IResponse;

public interface ApiService extends Request2 {
    <T> Request2 sendRequest(RequestBody requestBody, IResponse<T> callback);

    void addListener(ResponseListener listener);
}
