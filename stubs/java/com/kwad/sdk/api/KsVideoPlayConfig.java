/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served here): how a video ad plays.
 */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    private boolean videoSoundEnable = true;

    public void setVideoSoundEnable(boolean enable) {
        this.videoSoundEnable = enable;
    }

    public static class Builder {

        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
