/*
 * Stand-in for SmartRefreshLayout 1.x's constant.RefreshState (not served): the states of a
 * refresh layout, as in the successor's com.scwang.smart.refresh.layout.constant.RefreshState.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled, ReleaseToRefresh,
    ReleaseToLoad, ReleaseToTwoLevel, TwoLevelReleased, RefreshReleased, LoadReleased, Refreshing,
    Loading, TwoLevel, RefreshFinish, LoadFinish, TwoLevelFinish
}
