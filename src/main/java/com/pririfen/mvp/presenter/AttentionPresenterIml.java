/*
 * Presenter for the department-following screen. Each method sends one API request built from the
 * caller's params on the IO scheduler, and its success callback runs on the Android main thread
 * and forwards the result to the view. The view is the only state: the constructor sets it and
 * onDestroy clears it. Every success handler therefore checks it for null and drops replies that
 * arrive after the screen is torn down.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.Department;
import com.pririfen.bean.StatusBean;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.mvp.Contact.AttentionContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * 关注专题项页面 P层
 */
public class AttentionPresenterIml implements AttentionContact.AttentionPresenter {


    /**
     * Set by the constructor; null after onDestroy.
     */
    private AttentionContact.AttentionView attentionView;

    public AttentionPresenterIml(AttentionContact.AttentionView attentionView) {
        this.attentionView = attentionView;
    }

    @Override
    public void getMyDepartments(Map<String, Object> params) {
        // Fetches the departments the user follows and hands them to setMyDepartments; the full
        // catalogue comes from getAllDept through setData instead.
        RetrofitUtils.getApiUrl().getMyDepartments(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<Department>>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onSuccess(List<Department> departments) {
                if (attentionView == null) return;
                attentionView.setMyDepartments(departments);
            }
        });
    }

    @Override
    public void getAllDept(Map<String, Object> params) {
        RetrofitUtils.getApiUrl().getAllDept(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<Department>>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onSuccess(List<Department> departments) {
                if (null == attentionView) return;
                attentionView.setData(departments);
            }
        });
    }

    @Override
    public void deleteDept(Map<String, Object> params) {
        RetrofitUtils.getApiUrl().deleteDept(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<StatusBean>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onSuccess(StatusBean statusBean) {
                if (null == attentionView) return;
                // Delete and add share notifyDataChanged and differ only by its argument: 0 after
                // a successful delete, 1 after a successful add, so the view can tell which
                // operation finished.
                attentionView.notifyDataChanged(0);
            }
        });
    }

    @Override
    public void addDept(Map<String, Object> params) {
        RetrofitUtils.getApiUrl().addDept(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<StatusBean>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onSuccess(StatusBean statusBean) {
                if (null == attentionView) return;
                attentionView.notifyDataChanged(1);

            }
        });
    }

    @Override
    public void onDestroy() {
        // Dropping the reference lets the view be collected even while requests are still pending;
        // System.gc() is only a hint the JVM may ignore.
        attentionView = null;
        System.gc();
    }
}
