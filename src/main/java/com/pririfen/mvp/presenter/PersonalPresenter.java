/*
 * Sends a nickname change built from the caller's map and tells the view to finish once the server
 * answers with a status. The request runs on an IO thread and its result is handled on the main
 * thread. onDestroy nulls the view, after which a late success is ignored.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.StatusBean;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.mvp.Contact.PersonalContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PersonalPresenter implements PersonalContact.PersonalPresenter {
    private PersonalContact.PersonalView personalView;

    public PersonalPresenter(PersonalContact.PersonalView personalView) {
        this.personalView = personalView;
    }

    @Override
    public void modifyNickName(Map<String, Object> map) {
        RetrofitUtils.getApiUrl().updateNickName(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatusBean>() {
                    @Override
                    public void onSuccess(StatusBean statusBean) {
                        if (personalView == null) return;
                        // Only a successful reply closes the screen; on failure the view is not
                        // called and stays open.
                        personalView.toFinish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }


    @Override
    public void onDestroy() {
        personalView = null;
        System.gc();
    }
}
