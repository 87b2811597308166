/*
 * Pairs a view that has a toFinish callback with a presenter whose saveArticle takes a parameter
 * map and returns void.
 */
package com.pririfen.mvp.Contact;

import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.base.BaseView;

import java.util.Map;

public class QuestionContact {
    public interface QuestionView extends BaseView {
        void toFinish();
    }

    public interface QuestionPresenter extends BasePresenter {
        void saveArticle(Map<String, Object> map);
    }
}
