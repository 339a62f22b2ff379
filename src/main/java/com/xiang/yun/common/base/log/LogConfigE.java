package com.xiang.yun.common.base.log;

/** The SDK's log configurations, as its log bridge reads them by reflection; the code names none of them. */
public enum LogConfigE {
}
