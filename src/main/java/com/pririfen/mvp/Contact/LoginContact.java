/*
 * Pairs a login view with its presenter: startLogin returns void, so the only outcome this view
 * declares beyond BaseView is a call to toMainPage.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.base.BaseView;

import java.util.Map;

public class LoginContact {
    public interface ILoginView extends BaseView{
        void toMainPage();
    }

    public interface ILoginPresenter extends BasePresenter {
        void startLogin(Map<String, Object> map);
    }
}
