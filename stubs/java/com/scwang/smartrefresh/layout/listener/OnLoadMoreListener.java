// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the load-more listener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user reaches the end of the list. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
