/*
 * Loads the invited-friends list for a view. getMyInviteFriend sends the caller's map to the API
 * on an IO thread and hands the decoded list to the view on the main thread. onDestroy clears the
 * view, so a reply that arrives afterwards is dropped.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.MyInviteBean;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.mvp.Contact.MyInviteContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class MyInvitePresenterIml implements MyInviteContact.MyInviteContactPresenter {

    private MyInviteContact.MyInviteContactView myInviteView;

    public MyInvitePresenterIml(MyInviteContact.MyInviteContactView myInviteView) {
        this.myInviteView = myInviteView;
    }

    @Override
    public void getMyInviteFriend(Map<String, Object> map) {
        RetrofitUtils.getApiUrl().getMyInviteFriend(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MyInviteBean>>() {
                    @Override
                    public void onSuccess(List<MyInviteBean> inviteBeans) {
                        // onDestroy may have run while the request was in flight. This check stops
                        // such a reply from reaching a destroyed view.
                        if (myInviteView == null) return;
                        myInviteView.setData(inviteBeans);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        myInviteView = null;
        System.gc();
    }
}
