package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for RefreshLayout of SmartRefreshLayout 1.x (com.scwang.smartrefresh), with only the members this app calls.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
