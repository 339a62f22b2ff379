/*
 * Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served here): the parameters of an ad
 * request (sizes).
 */
package com.baidu.mobads.sdk.api;

public class RequestParameters {

    private RequestParameters() {
    }

    public static class Builder {

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
