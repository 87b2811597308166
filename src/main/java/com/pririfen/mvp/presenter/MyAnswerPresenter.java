/*
 * Presenter for the user's own answers: getMyAnswer requests them as topics on the IO scheduler
 * and passes them to the view's setData on the main thread, provided onDestroy has not yet cleared
 * the view.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.Topic;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.mvp.Contact.MyAnswerContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class MyAnswerPresenter implements MyAnswerContact.MyAnswerPresenter {


    private MyAnswerContact.MyAnswerView myAnswerView;

    public MyAnswerPresenter(MyAnswerContact.MyAnswerView myAnswerView) {
        this.myAnswerView = myAnswerView;
    }

    @Override
    public void getMyAnswer(Map<String, Object> params) {
        // Params go to the answer-list endpoint unchanged, so any paging keys must already be in
        // the caller's map.
        RetrofitUtils.getApiUrl().getAnswerList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<Topic>>() {
            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onSuccess(List<Topic> topics) {
                if (myAnswerView == null) return;
                myAnswerView.setData(topics);
            }
        });
    }

    @Override
    public void onDestroy() {
        myAnswerView = null;
        // Clears the view so late replies stop at the null check; System.gc() is only a hint.
        System.gc();
    }
}
