// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the refresh listener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user pulls the list down at its top. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
