/*
 * Saves an article from the caller's map and tells the view to finish when the server returns a
 * status. The call runs on an IO thread and its result is handled on the main thread. onDestroy
 * nulls the view, so a reply after that is ignored.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.StatusBean;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.mvp.Contact.QuestionContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class QuestionPresenter implements QuestionContact.QuestionPresenter {
    private QuestionContact.QuestionView questionView;

    public QuestionPresenter(QuestionContact.QuestionView questionView) {
        this.questionView = questionView;
    }

    @Override
    public void saveArticle(Map<String, Object> map) {
        RetrofitUtils.getApiUrl().saveArticle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatusBean>() {
                    @Override
                    public void onSuccess(StatusBean data) {
                        // Guards against a reply that arrives after onDestroy. On failure the view
                        // is not called, so the screen stays open.
                        if (questionView == null) return;
                        questionView.toFinish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        questionView = null;
        System.gc();
    }
}
