/*
 * Shows a paged list of Topic items in a RecyclerView inside a SmartRefreshLayout, fetched through
 * the HomeListContact presenter's getAttentionData. Each request writes the stored userId and the
 * current pageNo into the map from MyApplication.getInstance().getMap(), then passes that map to
 * the presenter. Results come back through toSetData, which appends them to homeLists, the list
 * the adapter was given. initData fetches page 0, pull-to-refresh empties the list and starts
 * again at page 0, and load-more asks for the next page. setData for SpecialSubjectBean lists does
 * nothing here.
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
import com.pririfen.utils.SPUtils;
import com.pririfen.utils.SimpleDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AttentionFragment extends BaseFragment implements HomeListContact.IHomeView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built with this fragment as its view, so the presenter's results arrive in toSetData;
     * bindPresenter hands the same instance to the base class.
     */
    private HomeListContact.IHomePresenter presenter = new HomeListPresenterIml(this);
    private Unbinder unbinder;
    private MyHomeListAdapter homeAdapter;
    /**
     * The adapter holds this list, so it must be changed in place with clear and addAll and never
     * replaced, or the adapter would keep showing the old list.
     */
    private List<Topic> homeLists = new ArrayList<>();
    /**
     * Zero-based index of the last page requested; refresh sets it back to 0.
     */
    int pageNo = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_attention_fragment;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), 25, 1));
        homeAdapter = new MyHomeListAdapter(getActivity(), homeLists);
        recyclerView.setAdapter(homeAdapter);
        MyApplication.getInstance().getMap().put("pageNo", pageNo + "");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request stops page 0 from being appended after the old
                // items, and notifyDataSetChanged shows the emptied list at once.
                homeLists.clear();
                homeAdapter.notifyDataSetChanged();
                pageNo = 0;
                MyApplication.getInstance().getMap().put("userId", SPUtils.get(getActivity(), "userId", 0));
                MyApplication.getInstance().getMap().put("pageNo", pageNo);
                presenter.getAttentionData(MyApplication.getInstance().getMap());
                // Runs as soon as getAttentionData returns, not when the data reaches toSetData.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                MyApplication.getInstance().getMap().put("userId", SPUtils.get(getActivity(), "userId", 0));
                // Pre-increment sends the page after the last one requested: after the initial
                // page 0, the first load-more sends 1 and the next sends 2.
                MyApplication.getInstance().getMap().put("pageNo", ++pageNo);
                presenter.getAttentionData(MyApplication.getInstance().getMap());
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initData() {
        MyApplication.getInstance().getMap().put("userId", SPUtils.get(getActivity(), "userId", 0));
        MyApplication.getInstance().getMap().put("pageNo", pageNo);
        presenter.getAttentionData(MyApplication.getInstance().getMap());
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void setData(List<SpecialSubjectBean> list) {
    }

    @Override
    public void toSetData(List<Topic> list) {
        // An empty page tells the layout that no more pages remain. The empty list is still added,
        // which changes nothing.
        if(list.size()<=0){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        homeLists.addAll(list);
        homeAdapter.notifyDataSetChanged();
    }
}
