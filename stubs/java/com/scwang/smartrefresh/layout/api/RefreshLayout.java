// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

/** What a refresh or load-more listener may call on the layout that called it. */
public interface RefreshLayout {

    /** Ends the refreshing state and allows load-more again. */
    void finishRefresh();

    /** Ends the loading state. */
    void finishLoadMore();
}
