/*
 * Stand-in for the maker's ad SDK (com.xiang.yun ad core, not served here): XYAdRequest, the
 * request of one ad position, named by its placement id (oOooO0o, the SDK's obfuscated name,
 * gives it too).
 */
package com.xiang.yun.common.base.common.ad;

public class XYAdRequest {
    private final String placementId;

    public XYAdRequest(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String oOooO0o() {
        return placementId;
    }
}
