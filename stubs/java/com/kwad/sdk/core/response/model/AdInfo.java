/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served here): the info of a loaded ad.
 */
package com.kwad.sdk.core.response.model;

public class AdInfo {
}
