/*
 * Presenter for the invite-friends page: toGetShareCode requests an InviteFriendCode on the IO
 * scheduler and delivers it on the main thread to the view's setData, unless onDestroy has already
 * cleared the view.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.InviteFriendCode;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.mvp.Contact.InviteFriendContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class InviteFriendPresenterIml implements InviteFriendContact.IInviteFriendPresenter {


    private InviteFriendContact.IInviteFriendView inviteFriendView;

    public InviteFriendPresenterIml(InviteFriendContact.IInviteFriendView inviteFriendView) {
        this.inviteFriendView = inviteFriendView;
    }

    @Override
    public void toGetShareCode(Map<String, Object> params) {
        // Only the code object is passed on; how it is shown is left to the view.
        RetrofitUtils.getApiUrl().getShareCode(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<InviteFriendCode>() {

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onSuccess(InviteFriendCode code) {
                if (null == inviteFriendView) return;
                inviteFriendView.setData(code);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clearing the reference keeps a late reply from reaching a finished screen.
        inviteFriendView = null;
        System.gc();
    }
}
