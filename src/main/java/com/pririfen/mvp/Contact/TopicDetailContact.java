/*
 * Pairs a detail view with a presenter of seven void calls. Results come back through five view
 * methods: a single Topic, a StatusBean, an AuditResultBean list or a single AuditResultBean, or a
 * toFinish call.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.bean.AuditResultBean;
import com.pririfen.bean.StatusBean;
import com.pririfen.bean.Topic;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

public class TopicDetailContact {
    public interface ITopicDetailView extends BaseView {
        void setData(Topic detail);
        void updataData(StatusBean status);
        void setAuditData(List<AuditResultBean> datas);
        void setAuditDetailData(AuditResultBean data);
        void toFinish();
    }

    public interface ITopicDetailPresenter extends BasePresenter {
        /**
         * This is the only call here that takes arguments beyond the parameter map: a boolean
         * isData and an int page.
         */
        void toGetCommentList(Map<String, Object> map,boolean isData,int page);  //获取更多评论
        void toGetDetail(Map<String, Object> map);
        void toUpdateApproval(Map<String, Object> map);  //点赞
        void tosaveComment(Map<String, Object> map); //提交评论
        void getAuditData(Map<String, Object> map);
        void modifyAuditArticle(Map<String, Object> map);
        void updateArticle(Map<String, Object> map);
    }
}
