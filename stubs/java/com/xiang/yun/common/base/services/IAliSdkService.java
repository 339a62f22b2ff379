/*
 * Stand-in for the maker's SDK service interfaces (com.xiang.yun, not served here): IAliSdkService,
 * the Alipay module's service, which ServiceLocator2 registers.
 */
package com.xiang.yun.common.base.services;

import unnamed.Service2;

public interface IAliSdkService extends Service2 {
}
