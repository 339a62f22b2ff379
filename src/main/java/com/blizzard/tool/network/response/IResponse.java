package com.blizzard.tool.network.response;

/**
 * Callback of a request to the server: the parsed data, or the failure's code and message.
 */
public interface IResponse<T> {

    void onSuccess(T data);

    void onFailure(String code, String message);
}
