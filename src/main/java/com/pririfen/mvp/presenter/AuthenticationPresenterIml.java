/*
 * Presenter for identity and doctor verification: it loads the current user, submits either
 * verification form and fetches the degree list. Each is one request run on the IO scheduler, with
 * results delivered on the Android main thread. Success handlers forward data to the single view
 * reference, which onDestroy clears, so each handler first returns early when the view is gone.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.User;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.mvp.Contact.AuthenticationContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * 认证
 */
public class AuthenticationPresenterIml implements AuthenticationContact.IAuthenticationPresenter {


    private AuthenticationContact.IAuthenticationView authenticationView;

    public AuthenticationPresenterIml(AuthenticationContact.IAuthenticationView authenticationView) {
        this.authenticationView = authenticationView;
    }

    @Override
    public void getUserInfo(Map<String, Object> params) {
        RetrofitUtils.getApiUrl().getUserInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<User>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onSuccess(User user) {
                if (null == authenticationView) return;
                // The loaded user fills the verification form through setAuthenticationData.
                authenticationView.setAuthenticationData(user);
            }
        });
    }

    @Override
    public void toSubmitRealAuthentication(Map<String, Object> params) {
        RetrofitUtils.getApiUrl().submitRealAuthentication(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<User>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onSuccess(User user) {
                if (null == authenticationView) return;
                // The returned User is not read; the view is only told through finishAuth that the
                // real-name submission succeeded.
                authenticationView.finishAuth();
            }
        });
    }

    @Override
    public void toSubmitDoctorAuthentication(Map<String, Object> params) {
        RetrofitUtils.getApiUrl().submitDoctorAuthentication(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<User>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onSuccess(User user) {
                if (null == authenticationView) return;
                // Same outcome as the real-name submission: the returned User is ignored and
                // finishAuth is called.
                authenticationView.finishAuth();
            }
        });
    }

    @Override
    public void toGetAllDegree(Map<String, Object> params) {
        // Degree options arrive typed as User objects and go to setLevelData.
        RetrofitUtils.getApiUrl().getAllDegree(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<User>>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onSuccess(List<User> data) {
                if (null == authenticationView) return;
                authenticationView.setLevelData(data);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clearing the view makes every pending success handler return early; System.gc() is only
        // a request to the JVM.
        authenticationView = null;
        System.gc();
    }
}
