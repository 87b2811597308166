/*
 * Pairs a one-method view with a one-method presenter: toGetCollectList takes a parameter map and
 * returns nothing, so setData carries the Topic list.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.bean.Topic;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

public class CollectContact {
    public interface ICollectView extends BaseView {
        void setData(List<Topic> data);
    }

    public interface ICollectPresenter extends BasePresenter {
        void toGetCollectList(Map<String, Object> map);
    }
}
