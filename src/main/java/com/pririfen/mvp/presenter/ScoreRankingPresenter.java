/*
 * Fetches the score ranking for the caller's map and shows the returned list in the view. The
 * request runs on an IO thread and the list is delivered on the main thread. onDestroy nulls the
 * view, so a reply arriving later is dropped instead of touching a destroyed screen.
 */
package com.pririfen.mvp.presenter;

import com.pririfen.bean.ScoreBean;
import com.pririfen.callback.BaseObserver;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.mvp.Contact.ScoreRankingContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class ScoreRankingPresenter implements ScoreRankingContact.ScoreRankingPresenter{
    private ScoreRankingContact.ScoreRankingView scoreRankingView;

    public ScoreRankingPresenter(ScoreRankingContact.ScoreRankingView scoreRankingView) {
        this.scoreRankingView = scoreRankingView;
    }

    @Override
    public void getScoreList(Map<String, Object> map) {
        RetrofitUtils.getApiUrl().getScoreList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ScoreBean>>() {
                    @Override
                    public void onSuccess(List<ScoreBean> scoreBeans) {
                        // The list goes to setData as returned. On failure setData is not called,
                        // so the view keeps whatever it showed before.
                        if (scoreRankingView == null) return;
                        scoreRankingView.setData(scoreBeans);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        scoreRankingView = null;
        System.gc();
    }
}
