/*
 * Presenter behind the home-feed lists. Four requests, each built from the caller's params, run on
 * the IO scheduler and report back on the Android main thread. Three of them, by department, by
 * followed items and by one special subject's articles, yield topics, and all three feed the same
 * toSetData, so the view cannot tell which request produced a list. Only the special-subject
 * catalogue arrives as SpecialSubjectBean items, through setData. onDestroy clears the view
 * reference, and every success handler checks it.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.SpecialSubjectBean;
import com.pririfen.bean.Topic;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.mvp.Contact.HomeListContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class HomeListPresenterIml implements HomeListContact.IHomePresenter {


    private HomeListContact.IHomeView iHomeView;

    public HomeListPresenterIml(HomeListContact.IHomeView iHomeView) {
        this.iHomeView = iHomeView;
    }

    @Override
    public void getListByDeptId(Map<String, Object> params) {

        // The presenter adds no keys; params goes to the API exactly as the caller built it.
        RetrofitUtils.getApiUrl().getHomeByDepartmentList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<Topic>>() {
            @Override
            public void onSuccess(List<Topic> topics) {

                if (iHomeView == null) {
                    return;
                }
                iHomeView.toSetData(topics);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }
        });
    }

    @Override
    public void getSpecialSubject(Map<String, Object> params) {
        // This is the only request here whose result is not Topic, so it uses the view's separate
        // setData.
        RetrofitUtils.getApiUrl().getSpecialSubjectList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<SpecialSubjectBean>>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onSuccess(List<SpecialSubjectBean> specialSubjectBeanList) {
                if (iHomeView == null) {
                    return;
                }
                iHomeView.setData(specialSubjectBeanList);
            }
        });
    }

    @Override
    public void getAttentionData(Map<String, Object> params) {
        RetrofitUtils.getApiUrl().getArticleByAttention(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<Topic>>() {
            @Override
            public void onSuccess(List<Topic> topics) {
                if (iHomeView == null) return;
                iHomeView.toSetData(topics);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    @Override
    public void getSpecialSubjectList(Map<String, Object> params) {
        RetrofitUtils.getApiUrl().getSpecialSubjectArticleList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<Topic>>() {
            @Override
            public void onSuccess(List<Topic> topics) {
                if (iHomeView == null) return;
                iHomeView.toSetData(topics);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Pending replies now find a null view and stop; System.gc() is only a hint.
        iHomeView = null;
        System.gc();
    }

}
