/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served here): the kinds of extra reward
 * (an int annotation).
 */
package com.kwad.sdk.api.model;

public @interface KsExtraRewardType {
}
