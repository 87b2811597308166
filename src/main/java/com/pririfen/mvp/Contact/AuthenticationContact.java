/*
 * Pairs a view contract with a presenter contract built around User data. The four presenter calls
 * take parameter maps and return void, and the view receives results as a User list, a single
 * User, or a finishAuth call.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.bean.User;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

public class AuthenticationContact {
    public interface IAuthenticationView extends BaseView {
        void setLevelData(List<User> datas);
        void finishAuth();
        void setAuthenticationData(User user);
    }

    public interface IAuthenticationPresenter extends BasePresenter {
        void toGetAllDegree(Map<String, Object> map);
        void toSubmitDoctorAuthentication(Map<String, Object> map);
        void toSubmitRealAuthentication(Map<String, Object> map);
        void getUserInfo(Map<String, Object> map);
    }
}
