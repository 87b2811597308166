/*
 * Shows a paged ranking of score entries with pull-to-refresh and load-more. onCreate wires the
 * RecyclerView to ScoreAdapter over the list field and then requests page 0. Each request writes
 * the page number into the application map and asks the presenter, which answers through setData.
 * setData appends to the same list the adapter reads, so a refresh has to clear it first, while
 * load-more depends on rows accumulating. pageNo is the only paging state, and both listeners
 * share it.
 */
package com.pririfen.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririfen.R;
import com.pririfen.adapter.ScoreAdapter;
import com.pririfen.bean.ScoreBean;
import com.pririfen.common.MyApplication;
import com.pririfen.mvp.Contact.ScoreRankingContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.ScoreRankingPresenter;
import com.pririfen.ui.base.BaseActivity;
import com.pririfen.utils.SimpleDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ScoreRankingActivity extends BaseActivity implements ScoreRankingContact.ScoreRankingView {
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    /**
     * Looked up by id in onCreate rather than bound, so it stays null until that point.
     */
    SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ScoreRankingPresenter presenter = new ScoreRankingPresenter(this);
    private List<ScoreBean> list = new ArrayList<>();
    private ScoreAdapter adapter;
    /**
     * Zero-based page index. It starts at 0, a refresh resets it to 0 and each load-more adds one,
     * so after two load-mores the next request sends "2".
     */
    private int pageNo = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_score_ranking;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_ranking);
        ButterKnife.bind(this);
        tvToolBarTitle.setText("积分排行榜");
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recycle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, 25, 2));
        adapter = new ScoreAdapter(this, list);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared before the request because setData appends; without this, a
                // refresh would add page 0 below the old rows.
                list.clear();
                adapter.notifyDataSetChanged();
                pageNo = 0;
                requestData(pageNo);
                // Closes the refresh indicator as soon as the request is issued, not when the data
                // arrives.
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                requestData(pageNo);
                refreshLayout.finishLoadMore();
            }
        });
        // Initial load of page 0; later pages come only from the two listeners above.
        requestData(pageNo);
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void setData(List<ScoreBean> lists) {
        // An empty page, such as the one after the last page, turns off further load-more. The
        // empty list is still appended, which changes nothing.
        if (lists.size() <= 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        list.addAll(lists);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the page as a string under "pageNo" in the application map, then hands the map from
     * getMap to the presenter as the request parameters.
     */
    private void requestData(int pageNo) {
        MyApplication.getInstance().getMap().put("pageNo", "" + pageNo);
        presenter.getScoreList(MyApplication.getInstance().getMap());
    }

    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }
}
