/*
 * Refreshes the stored login token: toGetNewToken sends the caller's map on an IO thread and, on
 * the main thread, writes the returned token under the "token" key. The view is held and cleared
 * by onDestroy but is not called by the request.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.StatusBean;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.common.MyApplication;
import com.pririfen.mvp.Contact.StartPageContact;
import com.pririfen.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class StartPagePresenterIml implements StartPageContact.IStartPagePresenter {

  private StartPageContact.IStartPageView startPageView;

  public StartPagePresenterIml(StartPageContact.IStartPageView startPageView) {
    this.startPageView = startPageView;
  }

  @Override
  public void toGetNewToken(Map<String, Object> map) {
    RetrofitUtils.getApiUrl().getNewToken(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<StatusBean>() {
          @Override
          public void onSuccess(StatusBean statusBean) {
            // No view check is needed because only storage is written. This overwrites the same
            // key that registration sets.
            SPUtils.put(MyApplication.getInstance(), "token", statusBean.getToken());
          }

          @Override
          public void onFailure(Throwable e, String errorMsg) {

          }
        });
  }

  @Override
  public void onDestroy() {
     startPageView=null;
     System.gc();
  }
}
