/*
 * Presenter for home search: toQuery sends the caller's params as one query on the IO scheduler,
 * and the matching topics come back on the main thread to the view's setData.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.Topic;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.mvp.Contact.HomeSearchContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * 首页搜索的P层
 */
public class HomeSearchPresenterIml implements HomeSearchContact.IHomeSearchPresenter {


    /**
     * onDestroy clears this, so a reply that arrives later is dropped.
     */
    private HomeSearchContact.IHomeSearchView homeSearchView;

    public HomeSearchPresenterIml(HomeSearchContact.IHomeSearchView homeSearchView) {
        this.homeSearchView = homeSearchView;
    }

    @Override
    public void toQuery(Map<String, Object> params) {
        // Each call starts its own request, and each reply calls setData in the order it arrives,
        // which need not match the order the queries were sent.
        RetrofitUtils.getApiUrl().query(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<Topic>>() {
            @Override
            public void onSuccess(List<Topic> topics) {
                if (homeSearchView == null) return;
                homeSearchView.setData(topics);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    @Override
    public void onDestroy() {
        homeSearchView = null;
    }
}
