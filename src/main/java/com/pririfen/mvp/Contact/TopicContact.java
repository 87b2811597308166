/*
 * Pairs a Topic list view with a presenter whose getTopicList takes a parameter map and returns
 * void, so the list arrives only through setData.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.bean.Topic;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

public class TopicContact {
    public interface ITopicView extends BaseView {
        void setData(List<Topic> data);
    }

    public interface ITopicPresenter extends BasePresenter {
        void getTopicList(Map<String, Object> map);//获取文章列表
    }
}
