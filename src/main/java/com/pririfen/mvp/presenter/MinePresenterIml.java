/*
 * Presenter for the profile page: toGetUserInfo loads the current user and hands it to setData on
 * the main thread, and uploadPortrait sends a portrait request with the caller's params. Both
 * requests run on the IO scheduler; the view is the only state, and onDestroy clears it.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.StatusBean;
import com.pririfen.bean.User;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.mvp.Contact.MineContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 我的P层
 */
public class MinePresenterIml implements MineContact.IMinePresenter {


    private MineContact.IMineView mineView;

    public MinePresenterIml(MineContact.IMineView mineView) {
        this.mineView = mineView;
    }

    @Override
    public void onDestroy() {
        mineView = null;
        System.gc();
    }

    @Override
    public void toGetUserInfo(Map<String, Object> params) {
        // The verification presenter calls this same endpoint for its form; here the result feeds
        // the profile view.
        RetrofitUtils.getApiUrl().getUserInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<User>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onSuccess(User user) {
                // The profile result is dropped if the page was destroyed before it arrived.
                if (mineView == null) return;
                mineView.setData(user);
            }
        });

    }

    @Override
    public void uploadPortrait(Map<String, Object> params) {
        RetrofitUtils.getApiUrl().uploadPortrait(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatusBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }

                    @Override
                    public void onSuccess(StatusBean statusBean) {

                    }
                });
    }
}
