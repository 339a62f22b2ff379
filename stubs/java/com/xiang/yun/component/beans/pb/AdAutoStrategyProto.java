/*
 * Stand-in for the maker's ad SDK (com.xiang.yun ad core, not served here): the protobuf message of the
 * auto-strategy answer.
 */
package com.xiang.yun.component.beans.pb;

public final class AdAutoStrategyProto {

    private AdAutoStrategyProto() {
    }

    public static class AdAutoStrategyResponse {
    }
}
