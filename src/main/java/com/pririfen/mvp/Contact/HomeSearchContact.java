/*
 * Pairs a search view with a presenter whose only call, toQuery, takes a parameter map and returns
 * nothing, so the matching Topic list comes back through setData.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.bean.Topic;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

public class HomeSearchContact {
    public interface IHomeSearchView extends  BaseView{
        void setData(List<Topic> datas);
    }
    public interface IHomeSearchPresenter extends BasePresenter {

        void toQuery(Map<String, Object> map);
    }
}
