/*
 * Presenter contract whose only member, onDestroy, lets a screen release its presenter.
 */
package com.pririfen.mvp.base;

/**
 * 基础P层
 * .对于页面通用的方法进行归纳
 */
public interface BasePresenter {
    void onDestroy();
}
