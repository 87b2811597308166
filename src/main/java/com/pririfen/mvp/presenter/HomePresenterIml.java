/*
 * Presenter for the main screen whose only job is to check for an app update: getVersion requests
 * VersionInfo on the IO scheduler and, on the main thread, hands it to didUpdate while the view is
 * still attached.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.VersionInfo;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.mvp.Contact.HomeContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePresenterIml implements HomeContact.IHomePresenter {

    private HomeContact.IHomeView iHomeView;

    public HomePresenterIml(HomeContact.IHomeView iHomeView) {
        this.iHomeView = iHomeView;
    }

    @Override
    public void getVersion() {
        RetrofitUtils.getApiUrl().getVersion().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<VersionInfo>() {
            @Override
            public void onSuccess(VersionInfo versionInfo) {
                // A reply that arrives after onDestroy finds a null view and is dropped.
                if (iHomeView == null) return;
                iHomeView.didUpdate(versionInfo);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    @Override
    public void onDestroy() {
        iHomeView = null;
        System.gc();
    }
}
