/*
 * Presenter for the review page. It fetches topics awaiting review and topics already reviewed,
 * and submits a review decision, each through one API request on the IO scheduler with callbacks
 * on the main thread. All three success paths end in the view's setData, so that one method
 * receives either list, and null after a review.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.StatusBean;
import com.pririfen.bean.Topic;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.mvp.Contact.MyAuditContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * 我的审核页面 P层
 */
public class MyAuditPresenter implements MyAuditContact.MyAuditPresenter {


    private MyAuditContact.MyAuditView myAuditView;

    public MyAuditPresenter(MyAuditContact.MyAuditView myAuditView) {
        this.myAuditView = myAuditView;
    }

    @Override
    public void getMyAuditList(Map<String, Object> params) {
        // Pending items; getMyCompleteAudit below fills the same setData with reviewed items, so
        // the caller has to track which list it asked for when setData fires.
        RetrofitUtils.getApiUrl().getAuditList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<Topic>>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onSuccess(List<Topic> topicList) {
                if (null == myAuditView) return;
                myAuditView.setData(topicList);
            }
        });
    }

    @Override
    public void auditArticle(Map<String, Object> params) {
        RetrofitUtils.getApiUrl().auditArticle(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<StatusBean>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onSuccess(StatusBean statusBean) {
                if (null == myAuditView) return;
                // A successful review passes null rather than a list, so setData must accept null
                // and handle it apart from a fetched list.
                myAuditView.setData(null);
            }
        });

    }

    @Override
    public void getMyCompleteAudit(Map<String, Object> params) {
        // Same flow as getMyAuditList, against the completed-review endpoint.
        RetrofitUtils.getApiUrl().getMyCompleteAudit(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<Topic>>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onSuccess(List<Topic> topicList) {
                if (null == myAuditView) return;
                myAuditView.setData(topicList);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Once this is null, each pending success handler returns without touching the view.
        myAuditView = null;
        System.gc();
    }
}
