/*
 * Lists the user's completed audits as Topic rows, with pull-to-refresh and paging. It takes no
 * constructor argument: requests carry only pageNo and userId, and the adapter is given the fixed
 * value 2. Like the audit list, it builds its view in onCreateView, leaves initView empty and
 * loads page 0 once per view creation. Replies come back through setData, which appends to the
 * list the adapter shares.
 */
package com.pririfen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririfen.R;
import com.pririfen.adapter.MyAuditAdapter;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.MyAuditContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.MyAuditPresenter;
import com.pririfen.ui.base.LazyFragment;
import com.pririfen.utils.SimpleDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的已完成审核
 */
public class MyCompleteAuditFragment extends LazyFragment implements MyAuditContact.MyAuditView {
    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;
    MyAuditAdapter auditAdapter;
    int pageNo = 0;
    private int type;
    long userId;
    private List<Topic> list = new ArrayList<>();
    private MyAuditPresenter presenter = new MyAuditPresenter(this);

    @Override
    protected int getLayoutId() {
        // Names the same layout that onCreateView inflates by itself.
        return R.layout.fragment_my_answer;
    }

    @Override
    protected void initView(View v) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // View setup is done here and not through initView.
        View view = inflater.inflate(R.layout.fragment_my_answer, container, false);
        recycleView = view.findViewById(R.id.recycle);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Copied once per view creation, so a later change to MyConstant.userId is seen only by a
        // new view.
        userId = MyConstant.userId;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        //添加默认的动画
        recycleView.setItemAnimator(new DefaultItemAnimator());
        //添加分割线
        recycleView.addItemDecoration(new SimpleDividerItemDecoration(
                getActivity(), 25, 2));

        // The list object is shared with the adapter, so rows change only by changing list in
        // place and notifying.
        auditAdapter = new MyAuditAdapter(getActivity(), list, 2);
        recycleView.setAdapter(auditAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Old rows are dropped before the request, so they are gone even if no reply comes
                // back.
                list.clear();
                auditAdapter.notifyDataSetChanged();
                pageNo = 0;
                Map<String, Object> parms = new HashMap<>();
                parms.put("pageNo", pageNo);
                parms.put("userId", userId);
                presenter.getMyCompleteAudit(parms);
                // Closes the spinner once the request is handed off, without waiting for setData.
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Map<String, Object> parms = new HashMap<>();
                // The pre-increment makes successive load-mores from 0 ask for pages 1, 2 and 3.
                parms.put("pageNo", ++pageNo);
                parms.put("userId", userId);
                presenter.getMyCompleteAudit(parms);
                refreshLayout.finishLoadMore();
            }
        });

        // The initial load runs when the view is created. A recreated view starts again from page
        // 0 with no rows.
        list.clear();
        pageNo = 0;
        Map<String, Object> parms = new HashMap<>();
        parms.put("pageNo", pageNo);
        parms.put("userId", userId);
        presenter.getMyCompleteAudit(parms);

        return view;
    }

    @Override
    public void setData(List<Topic> list) {
        // Unlike the other lists, a null reply is tolerated here: it adds nothing and does not set
        // the no-more-data state, while an empty list does set it.
        if (list != null && list.size() <= 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (list != null) {
            this.list.addAll(list);
        }
        // Runs for a null reply as well, so the adapter is told to refresh in every case.
        auditAdapter.notifyDataSetChanged();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
