/*
 * Stand-in for the maker's SDK service interfaces (com.xiang.yun, not served here):
 * IModuleSceneAdService, the ad module's service; getNetMode tells the server set (1 the
 * production servers, else the test servers), isTest whether the test servers are used, and the
 * rest the SDK's request header, product id, version and the events whose upload is filtered.
 */
package com.xiang.yun.common.base.services;

import org.json.JSONObject;

import java.util.List;

import unnamed.Service2;

public interface IModuleSceneAdService extends Service2 {
    int getNetMode();

    boolean isTest();

    JSONObject getRequestHeader();

    String getPrdId();

    String getSDKVersionName();

    int getSDKVersionCode();

    List<String> getFilterUploadEventList();

    void trackError(JSONObject error);
}
