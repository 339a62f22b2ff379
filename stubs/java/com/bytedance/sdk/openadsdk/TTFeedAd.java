/*
 * Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk, not served here): a loaded feed ad. The
 * stand-in SDK loads none, so nothing implements it.
 */
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTFeedAd {
    Map<String, Object> getMediaExtraInfo();

    void destroy();
}
