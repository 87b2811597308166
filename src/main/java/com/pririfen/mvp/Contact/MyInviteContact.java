/*
 * Pairs a view that has two list setters, one for MyInviteBean and one for Topic, with a presenter
 * whose single getMyInviteFriend call takes a parameter map and returns void.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.bean.MyInviteBean;
import com.pririfen.bean.Topic;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

public class MyInviteContact {
    public interface MyInviteContactView extends BaseView{
        void setData(List<MyInviteBean> datas);
        void setData1(List<Topic> datas);
    }

    public interface MyInviteContactPresenter extends BasePresenter {
        void getMyInviteFriend(Map<String, Object> map);
    }
}
