/*
 * Pairs a Topic list view with a presenter whose getMyAnswer call takes a parameter map and
 * returns void; this view does not extend BaseView.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.bean.Topic;
import com.pririfen.mvp.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class MyAnswerContact {
    public interface MyAnswerView{
        void setData(List<Topic> datas);
    }

    public interface MyAnswerPresenter extends BasePresenter {
        void getMyAnswer(Map<String, Object> map);
    }
}
