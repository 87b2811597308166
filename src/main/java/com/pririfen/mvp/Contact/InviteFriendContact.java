/*
 * Pairs a view and a presenter for a share code: toGetShareCode takes a parameter map and returns
 * void, so the InviteFriendCode reaches the view only through setData.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.bean.InviteFriendCode;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.base.BaseView;

import java.util.Map;

public class InviteFriendContact {
    public interface IInviteFriendView extends BaseView{
        void setData(InviteFriendCode data);
    }
    public interface IInviteFriendPresenter extends BasePresenter {
        void toGetShareCode(Map<String, Object> map);
    }
}
