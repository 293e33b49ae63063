// Stand-in for SmartRefreshLayout 1.x OnRefreshLoadMoreListener (library not served).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
