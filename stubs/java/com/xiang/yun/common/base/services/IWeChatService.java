/*
 * Stand-in for the maker's SDK service interfaces (com.xiang.yun, not served here): IWeChatService,
 * the WeChat module's service, which ServiceLocator2 registers.
 */
package com.xiang.yun.common.base.services;

import unnamed.Service2;

public interface IWeChatService extends Service2 {
}
