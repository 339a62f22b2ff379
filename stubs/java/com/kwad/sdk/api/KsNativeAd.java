/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served here): a loaded native ad. The
 * stand-in SDK loads none, so nothing implements it.
 */
package com.kwad.sdk.api;

import java.util.Map;

public interface KsNativeAd {
    Map<String, Object> getMediaExtraInfo();
}
