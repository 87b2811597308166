/*
 * Backs a topic detail screen that loads a topic and its audit result, updates or re-submits an
 * article, updates approval, saves a comment and loads comments. Each method passes the caller's
 * map to its API call on an IO thread and handles the reply on the main thread. Loads fill the
 * view through setData and setAuditDetailData, edits close it with toFinish, and an approval reply
 * goes to updataData. The comment calls do not touch the view, and onDestroy nulls the view, which
 * every view-calling callback checks.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.AuditResultBean;
import com.pririfen.bean.Comment;
import com.pririfen.bean.StatusBean;
import com.pririfen.bean.Topic;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.mvp.Contact.TopicDetailContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class TopicDetailPresenterIml implements TopicDetailContact.ITopicDetailPresenter{
    /**
     * Set in the constructor and nulled by onDestroy, possibly while requests are still in flight.
     */
    private TopicDetailContact.ITopicDetailView topicDetailView;

    public TopicDetailPresenterIml(TopicDetailContact.ITopicDetailView topicDetailView) {
        this.topicDetailView = topicDetailView;
    }

    @Override
    public void toGetDetail(Map<String, Object> map) {
        // getDetail and getAuditData are independent requests; calling both sends two at once.
        RetrofitUtils.getApiUrl().getDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Topic>() {
                    @Override
                    public void onSuccess(Topic topic) {
                        if (topicDetailView == null)return;
                        topicDetailView.setData(topic);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Failures to load the topic or its audit are only printed to the stack
                        // trace, and the view gets no callback.
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void getAuditData(Map<String, Object> map) {
        RetrofitUtils.getApiUrl().getAuditDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AuditResultBean>() {
                    @Override
                    public void onSuccess(AuditResultBean auditResultBean) {
                        if (topicDetailView == null)return;
                        // The audit result comes from a separate request from the topic itself, so
                        // the view can receive the two in either order.
                        topicDetailView.setAuditDetailData(auditResultBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void updateArticle(Map<String, Object> map) {
        RetrofitUtils.getApiUrl().updateArticle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Topic>() {
                    // The returned Topic is not passed on; a success only closes the screen
                    // through toFinish.
                    @Override
                    public void onSuccess(Topic topic) {
                        if (topicDetailView == null)return;
                        topicDetailView.toFinish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    @Override
    public void modifyAuditArticle(Map<String, Object> map) {
        RetrofitUtils.getApiUrl().modifyAuditArticle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Topic>() {
                    // Has the same outcome as updateArticle but uses the audit-specific endpoint.
                    // The returned Topic is likewise not passed on.
                    @Override
                    public void onSuccess(Topic topic) {
                        if (topicDetailView == null)return;
                        topicDetailView.toFinish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public void toUpdateApproval(Map<String, Object> map) {
        RetrofitUtils.getApiUrl().updateApproval(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatusBean>() {
                    @Override
                    public void onSuccess(StatusBean approvalBean) {
                        if (topicDetailView == null)return;
                        // The whole StatusBean goes to updataData, whereas the article updates
                        // only finish the screen.
                        topicDetailView.updataData(approvalBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }


    @Override
    public void tosaveComment(Map<String, Object> map) {
        RetrofitUtils.getApiUrl().saveComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatusBean>() {
                    // A saved comment is not reported to the view, so the comment list is not
                    // refreshed from here.
                    @Override
                    public void onSuccess(StatusBean data) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public void toGetCommentList(Map<String, Object> map,boolean isMore,int nextPage) {
        RetrofitUtils.getApiUrl().getCommentList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Comment>>() {
                    // The returned comments are not handed to the view from this callback.
                    @Override
                    public void onSuccess(List<Comment> comments) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clearing the view leaves sent requests running. Their view-calling callbacks then return
        // early.
        topicDetailView = null;
        System.gc();
    }
}
