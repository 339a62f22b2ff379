/*
 * Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk, not served here): the listener of the download
 * of an app that an ad offers.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
}
