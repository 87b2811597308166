/*
 * Pairs a list view with a presenter whose four calls each take a parameter map and return void,
 * so the view's two setters must carry either SpecialSubjectBean or Topic lists.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.bean.SpecialSubjectBean;
import com.pririfen.bean.Topic;
import com.pririfen.mvp.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class HomeListContact {
    /**
     * Unlike most views in this package it does not extend BaseView, so it cannot be passed where
     * a BaseView is required.
     */
    public interface IHomeView {
        void setData(List<SpecialSubjectBean> datas);
        void toSetData(List<Topic> datas);
    }
    public interface IHomePresenter extends BasePresenter{
        void getSpecialSubjectList(Map<String, Object> map);//获取专题列表
        void getSpecialSubject(Map<String, Object> map);//获取所有专题列表
        void getListByDeptId(Map<String, Object> map);//获取特殊专题内容
        void getAttentionData(Map<String, Object> map);//获取关注数据
    }
}
