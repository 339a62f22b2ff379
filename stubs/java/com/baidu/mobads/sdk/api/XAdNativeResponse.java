/*
 * Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served here): the SDK's native ad
 * response, which can fetch its video ahead. The stand-in SDK loads none.
 */
package com.baidu.mobads.sdk.api;

public interface XAdNativeResponse extends NativeResponse {
    void preloadVideoMaterial();
}
