/*
 * Loads a topic list for the caller's map and hands it to the view. The request runs on an IO
 * thread and the list arrives on the main thread. onDestroy nulls the view, so a late reply is
 * dropped.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.Topic;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.mvp.Contact.TopicContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class TopicPresenterIml implements TopicContact.ITopicPresenter{
    private TopicContact.ITopicView topicView;

    public TopicPresenterIml(TopicContact.ITopicView topicView) {
        this.topicView = topicView;
    }

    @Override
    public void getTopicList(Map<String, Object> map) {
        RetrofitUtils.getApiUrl().getTopicList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Topic>>() {
                    @Override
                    public void onSuccess(List<Topic> list) {
                        // The list goes to setData exactly as the observer delivers it.
                        if (topicView == null)return;
                        topicView.setData(list);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failed load is only printed, and setData is not called, so the view
                        // keeps its previous list.
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroy() {
        topicView = null;
        System.gc();
    }
}
