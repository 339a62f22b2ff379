/*
 * Stand-in for the maker's SDK service interfaces (com.xiang.yun, not served here): IInnerBuyService,
 * the in-app purchase module's service, which ServiceLocator2 registers.
 */
package com.xiang.yun.common.base.services;

import unnamed.Service2;

public interface IInnerBuyService extends Service2 {
}
