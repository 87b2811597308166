/*
 * Pairs a ScoreBean list view, which does not extend BaseView, with a presenter whose getScoreList
 * takes a parameter map and returns void.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.bean.ScoreBean;
import com.pririfen.mvp.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class ScoreRankingContact {
    public interface ScoreRankingView{
        void setData(List<ScoreBean> datas);
    }

    public interface ScoreRankingPresenter extends BasePresenter {
        void getScoreList(Map<String, Object> map);
    }
}
