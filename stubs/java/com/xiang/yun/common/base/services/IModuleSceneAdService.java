/*
 * Stand-in for the maker's SDK service interfaces (com.xiang.yun, not served here):
 * IModuleSceneAdService, the ad module's service; getNetMode tells the server set (1 the
 * production servers, else the test servers).
 */
package com.xiang.yun.common.base.services;

import unnamed.Service2;

public interface IModuleSceneAdService extends Service2 {
    int getNetMode();
}
