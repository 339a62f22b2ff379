/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served here): the description of an ad
 * request (its position id).
 */
package com.kwad.sdk.api;

public class KsScene {

    private KsScene() {
    }

    public static class Builder {

        public Builder(long posId) {
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
