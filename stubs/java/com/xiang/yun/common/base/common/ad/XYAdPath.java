/*
 * Stand-in for the maker's ad SDK (com.xiang.yun ad core, not served here): XYAdPath, the path
 * (entrance) an ad request comes from.
 */
package com.xiang.yun.common.base.common.ad;

public class XYAdPath {
}
