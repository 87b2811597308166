/*
 * Pairs a view that takes a single User with a presenter offering two map-driven calls,
 * toGetUserInfo and uploadPortrait, each returning void, so any user data comes back through
 * setData.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.bean.User;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.base.BaseView;

import java.util.Map;

public class MineContact {
    public interface IMineView extends BaseView {
        void setData(User user);
    }

    public interface IMinePresenter extends BasePresenter {
        void toGetUserInfo(Map<String, Object> map);

        void uploadPortrait(Map<String, Object> map);
    }
}
