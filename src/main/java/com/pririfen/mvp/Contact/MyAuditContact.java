/*
 * Pairs a presenter that has three map-driven void calls with a view that receives only Topic
 * lists. The view does not extend BaseView, so it declares nothing beyond setData.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.bean.Topic;
import com.pririfen.mvp.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class MyAuditContact {
    /**
     * Presenter
     */
    public interface MyAuditPresenter extends BasePresenter {
        void getMyAuditList(Map<String, Object> map);
        void getMyCompleteAudit(Map<String, Object> map);
        void auditArticle(Map<String, Object> map);
    }

    /**
     * Viewer
     */
    public interface MyAuditView{
        void setData(List<Topic> datas);
    }
}
