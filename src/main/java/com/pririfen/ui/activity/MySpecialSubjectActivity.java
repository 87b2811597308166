/*
 * Shows a paged list of topics for one special subject, whose id comes from the intent extra "id".
 * Each request writes "subjectId" and "pageNo" into the map returned by
 * MyApplication.getInstance().getMap() and passes that map to presenter.getSpecialSubjectList.
 * Results arrive through toSetData, which appends them to homeLists, the list the adapter draws
 * from. Refresh clears the list and goes back to page 0, and load-more advances the page by one.
 */
package com.pririfen.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pririfen.R;
import com.pririfen.adapter.MyHomeListAdapter;
import com.pririfen.bean.SpecialSubjectBean;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyApplication;
import com.pririfen.mvp.Contact.HomeListContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.HomeListPresenterIml;
import com.pririfen.ui.base.BaseActivity;
import com.pririfen.utils.SimpleDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MySpecialSubjectActivity extends BaseActivity implements HomeListContact.IHomeView {
    @BindView(R.id.tv_toolBar_left)
    TextView tvToolBarLeft;
    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.iv_toolBar_right)
    ImageView ivToolBarRight;
    @BindView(R.id.tv_toolBar_right)
    TextView tvToolBarRight;
    @BindView(R.id.ly_toolBar)
    RelativeLayout lyToolBar;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared with homeAdapter and changed in place, so the adapter always sees the current rows.
     */
    private List<Topic> homeLists=new ArrayList<Topic>();
    private MyHomeListAdapter homeAdapter;
    private Unbinder unbinder;
    /**
     * Read once in onCreate and written into every request; it is null if the intent has no "id"
     * extra.
     */
    private String subjectId;
    private HomeListContact.IHomePresenter presenter=new HomeListPresenterIml(this);
    /**
     * Current page: 0 on the first load and after refresh, and one higher after each load-more.
     */
    int pageNo=0;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_special_subject;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_special_subject);
        // Read before any listener or request can run, because all three request paths send it.
        subjectId = getIntent().getStringExtra("id");
        unbinder= ButterKnife.bind(this);
        tvToolBarTitle.setText("专题详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, 25, 1));
        homeAdapter = new MyHomeListAdapter(this, homeLists);
        recyclerView.setAdapter(homeAdapter);
        //刷新加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Old rows are cleared and redrawn before page 0 is requested, so stale topics do
                // not mix with the fresh page.
                homeLists.clear();
                homeAdapter.notifyDataSetChanged();
                pageNo=0;
                // Both keys are written on every request so the map carries the current page and
                // subject whatever it held before.
                MyApplication.getInstance().getMap().put("pageNo", pageNo);
                MyApplication.getInstance().getMap().put("subjectId", subjectId);
                presenter.getSpecialSubjectList(MyApplication.getInstance().getMap());
                // The refresh indicator stops right after the request is sent, not when data
                // arrives.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                MyApplication.getInstance().getMap().put("subjectId", subjectId);
                // Pre-increment: starting from 0, the first load-more sends 1 and leaves pageNo at
                // 1.
                MyApplication.getInstance().getMap().put("pageNo", ++pageNo);
                presenter.getSpecialSubjectList(MyApplication.getInstance().getMap());
                refreshlayout.finishLoadMore();
            }
        });
        MyApplication.getInstance().getMap().put("subjectId", subjectId);
        MyApplication.getInstance().getMap().put("pageNo", pageNo);
        presenter.getSpecialSubjectList(MyApplication.getInstance().getMap());
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void setData(List<SpecialSubjectBean> specialSubjectBeans) {

    }

    @Override
    public void toSetData(List<Topic> topics) {
        if (topics.size() <= 0){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        homeLists.addAll(topics);
        homeAdapter.notifyDataSetChanged();
    }

    /**
     * The toolbar back arrow closes the screen.
     */
    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }
}
