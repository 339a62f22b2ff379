package unnamed;

import com.blizzard.tool.network.response.IResponse;

/**
 * Sends a request to the server and hands the answer's data, or the failure, to the callback.
 */
public interface RequestExecutor {

    <T> RequestCall execute(RequestParams params, IResponse<T> response);

    void setSettings(RequestSettings settings);
}
