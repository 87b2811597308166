/*
 * View callbacks for paged lists: a refresh or load-more success carries the page plus a first or
 * last flag, and a failure carries nothing.
 */
package com.pririfen.mvp.base;

import java.util.List;

/**
 * 刷新、加载更多共通方法
 */
public interface RefreshView<T> {
    void onRefreshSuccess(List<T> data,boolean isFirst);

    void onLoadMoreSuccess(List<T> data,boolean isLast);

    void onRefreshFail();

    void onLoadMoreFail();


}
