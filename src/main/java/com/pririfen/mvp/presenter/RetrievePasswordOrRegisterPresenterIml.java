/*
 * Handles registration, verification-code sending, password change and hospital-name lookup for
 * one view. Each method passes the caller's map to its API call, runs it on an IO thread and
 * handles the reply on the main thread. Registration stores the returned token, user id and icon
 * before navigating, and the hospital lookup feeds a list to the view. onDestroy nulls the view,
 * and every callback that touches the view checks it first.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.StatusBean;
import com.pririfen.bean.User;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.common.MyApplication;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.RetrievePwdOrRegisContact;
import com.pririfen.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class RetrievePasswordOrRegisterPresenterIml implements RetrievePwdOrRegisContact.IRetrievePasswordOrRegisterPresenter {

    /**
     * Set once in the constructor and cleared by onDestroy. Callbacks read it after their request
     * completes, so it can be null by then.
     */
    private RetrievePwdOrRegisContact.IRetrievePasswordOrRegisterView passwordOrRegisterView;

    public RetrievePasswordOrRegisterPresenterIml(RetrievePwdOrRegisContact.IRetrievePasswordOrRegisterView passwordOrRegisterView) {
        this.passwordOrRegisterView = passwordOrRegisterView;
    }

    @Override
    public void toRegister(Map<String, Object> map) {
        RetrofitUtils.getApiUrl().userRegister(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<User>() {
                    @Override
                    public void onSuccess(User user) {
                        // The id is kept in the static field for the running process and also
                        // saved under "userId" below, so both hold the same value after
                        // registration.
                        MyConstant.userId = user.getUserId();
                        //保存token登陆
                        SPUtils.put(MyApplication.getInstance(), "token", user.getToken());
                        SPUtils.put(MyApplication.getInstance(), "userId", user.getUserId());
                        SPUtils.put(MyApplication.getInstance(), "usericon", user.getUsericon());
                        // The account is stored even when the view is already gone; only the
                        // navigation needs it.
                        if (passwordOrRegisterView == null) return;
                        passwordOrRegisterView.toMain();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // In this class, only a registration failure is reported to the view, and
                        // errorMsg is shown as the observer supplies it.
                        if (passwordOrRegisterView == null) return;
                        passwordOrRegisterView.showError(errorMsg);
                    }
                });
    }

    @Override
    public void toGetCode(Map<String, Object> map) {
        RetrofitUtils.getApiUrl().sendCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatusBean>() {
                    // The code request's outcome is not passed to the view, whether it succeeds or
                    // fails.
                    @Override
                    public void onSuccess(StatusBean statusBean) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public void toModifyPwd(Map<String, Object> map) {
        RetrofitUtils.getApiUrl().modifyPwd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatusBean>() {
                    // As with the code request, a password change reports nothing to the view.
                    @Override
                    public void onSuccess(StatusBean statusBean) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clearing the view does not stop requests in flight. Their callbacks see null and skip
        // the view, though registration still stores the account.
        passwordOrRegisterView = null;
        System.gc();
    }

    @Override
    public void getHospitalName(Map<String, Object> map) {
        RetrofitUtils.getApiUrl().getHospital(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> result) {
                        // The hospital names arrive as plain strings and go to setList unchanged.
                        if (passwordOrRegisterView == null) return;
                        passwordOrRegisterView.setList(result);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }
}
