// Stand-in for SmartRefreshLayout 1.x RefreshLayout (library not served): the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

/**
 * Only five methods here, while the library's interface has many more.
 */
public interface RefreshLayout {
    boolean autoRefresh();

    boolean autoLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();
}
