/*
 * Shows the home recommendation list as a paged, pull-to-refresh list of Topic items. initView
 * wires the RecyclerView and adapter to homeLists, and initData requests page 0. Refresh and
 * load-more each write pageNo into the application-wide parameter map and ask the presenter for
 * that page. The presenter's replies arrive in toSetData, which appends to homeLists, so pages
 * pile up until a refresh clears them.
 */
package com.pririfen.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pririfen.R;
import com.pririfen.adapter.MyHomeListAdapter;
import com.pririfen.bean.SpecialSubjectBean;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyApplication;
import com.pririfen.mvp.Contact.HomeListContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.HomeListPresenterIml;
import com.pririfen.ui.base.BaseFragment;
import com.pririfen.utils.SimpleDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * des:首页的 推荐
 */
public class HomeRecommendFragment extends BaseFragment implements HomeListContact.IHomeView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MyHomeListAdapter homeAdapter;
    /**
     * Passed to the adapter in initView; it is only cleared and appended to, never reassigned, so
     * notifyDataSetChanged is enough to redraw it.
     */
    private List<Topic> homeLists = new ArrayList<>();
    /**
     * Page index of the latest request: it starts at 0, goes back to 0 on refresh and rises by one
     * on each load-more.
     */
    int pageNo = 0;
    private HomeListContact.IHomePresenter presenter = new HomeListPresenterIml(this);
    private Unbinder unbinder;

    @Override
    protected void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //添加分割线
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), 25, 1));
        homeAdapter = new MyHomeListAdapter(getActivity(), homeLists);
        recyclerView.setAdapter(homeAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request matters because toSetData only appends; without it
                // the new page 0 would follow the old rows.
                homeLists.clear();
                homeAdapter.notifyDataSetChanged();
                pageNo = 0;
                MyApplication.getInstance().getMap().put("pageNo", pageNo);
                presenter.getListByDeptId(MyApplication.getInstance().getMap());
                // Called right after the request is issued rather than from toSetData, so the
                // refresh header closes without waiting for the reply.
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so after the initial page 0 the first load-more
                // asks for page 1 and the next for page 2.
                ++pageNo;
                MyApplication.getInstance().getMap().put("pageNo", pageNo);
                presenter.getListByDeptId(MyApplication.getInstance().getMap());
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initData() {
        MyApplication.getInstance().getMap().put("pageNo", pageNo);
        presenter.getListByDeptId(MyApplication.getInstance().getMap());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_list_fragment;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void setData(List<SpecialSubjectBean> topic) {
    }

    @Override
    public void toSetData(List<Topic> topic) {
        // An empty page puts the footer into its no-more-data state; pageNo keeps the value that
        // produced the empty reply.
        if (topic.size() <= 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        homeLists.addAll(topic);
        homeAdapter.notifyDataSetChanged();
    }
}
