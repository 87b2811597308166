package com.pririfen.callback;

/**
 * Result callback of a model-layer request.
 */
public interface OnHttpCallBack<T> {

    void onSuccess(T t);

    void onFailure(String errorMsg);
}
