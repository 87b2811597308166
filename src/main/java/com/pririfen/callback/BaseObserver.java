package com.pririfen.callback;

import com.pririfen.bean.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps the server's reply: code 0 hands its data to onSuccess; any other code, or a failed
 * request, goes to onFailure with the message to show.
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(Throwable e, String errorMsg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getCode() == 0) {
            onSuccess(response.getData());
        } else {
            onFailure(new Exception(response.getMsg()), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e, "网络异常，请稍后重试");
    }

    @Override
    public void onComplete() {
    }
}
