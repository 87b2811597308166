/*
 * Presenter for the login page: startLogin sends the caller's params to the login endpoint. On
 * success it records the returned user in static MyConstant fields and through SPUtils, and only
 * then opens the main page.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.User;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.common.MyApplication;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.LoginContact;
import com.pririfen.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 登录页面P层
 */
public class LoginPresenterIml implements LoginContact.ILoginPresenter {

    private LoginContact.ILoginView loginView;

    public LoginPresenterIml(LoginContact.ILoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onDestroy() {
        loginView = null;
        System.gc();
    }

    @Override
    public void startLogin(Map<String, Object> params) {
        RetrofitUtils.getApiUrl().userLogin(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<User>() {
            @Override
            public void onSuccess(User user) {
                // The view check comes first, so a reply that lands after onDestroy stores nothing
                // at all.
                if (null == loginView) return;
                // The id and both verification statuses are kept in static fields; token, id and
                // icon are also saved through SPUtils under the keys "token", "userId" and
                // "usericon" with the application context.
                MyConstant.userId = user.getUserId();
                MyConstant.IdCardStatus = user.getIdCardStatus();
                MyConstant.doctorStatus = user.getDoctorStatus();

                SPUtils.put(MyApplication.getInstance(), "token", user.getToken());
                SPUtils.put(MyApplication.getInstance(), "userId", user.getUserId());
                SPUtils.put(MyApplication.getInstance(), "usericon", user.getUsericon());

                // Navigation runs last, so the stored values are already in place when the main
                // page starts.
                loginView.toMainPage();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Only a stack trace is printed; the view gets no callback on failure.
                e.printStackTrace();
            }
        });

    }
}
