package com.pririfen.mvp.base;

/**
 * 基础V层
 * .对于页面通用的方法进行归纳
 */
public interface BaseView {
}
