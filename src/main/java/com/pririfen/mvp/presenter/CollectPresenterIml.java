/*
 * Presenter for the favourites page: toGetCollectList requests the saved topics off the main
 * thread, then passes them to the view's setData on the main thread unless onDestroy has already
 * cleared the view.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.Topic;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.mvp.Contact.CollectContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * 收藏页面P层
 */
public class CollectPresenterIml implements CollectContact.ICollectPresenter {


    private CollectContact.ICollectView collectView;

    public CollectPresenterIml(CollectContact.ICollectView collectView) {
        this.collectView = collectView;
    }

    @Override
    public void toGetCollectList(Map<String, Object> params) {
        RetrofitUtils.getApiUrl().getCollectList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<Topic>>() {
            @Override
            public void onSuccess(List<Topic> topics) {
                // A null view means the page was destroyed before the reply came, so the list is
                // discarded.
                if (collectView == null) return;
                collectView.setData(topics);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // The System.gc() call that follows is only a request the JVM may ignore.
        collectView = null;
        System.gc();
    }
}
