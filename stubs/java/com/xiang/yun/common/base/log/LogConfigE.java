/*
 * Stand-in for the maker's ad SDK (com.xiang.yun ad core, not served here): one log switch of the SDK.
 */
package com.xiang.yun.common.base.log;

public class LogConfigE {
}
