/*
 * Shows a paged, pull-to-refresh list of Topic items for the invites view, fetched through
 * MyInvitePresenterIml. Every request is a new map holding userId, pageNo and status 1. All three
 * request paths go through getData: refresh, load-more, and onFragmentResume each time the
 * fragment is shown. Replies come back in setData1, which appends to the list the adapter was
 * built with, so refresh and resume clear that list and reset pageNo to 0 first.
 */
package com.pririfen.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririfen.R;
import com.pririfen.adapter.MyAnswerAdapter;
import com.pririfen.bean.MyInviteBean;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.MyInviteContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.MyInvitePresenterIml;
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

public class InviteMeFragment extends LazyFragment implements MyInviteContact.MyInviteContactView {

   RecyclerView recycleView;
   SmartRefreshLayout refreshLayout;
    /**
     * Copied from MyConstant.userId in initView; the request maps read MyConstant.userId directly,
     * so they use whatever value it holds at request time.
     */
    long userId;
    MyAnswerAdapter answerAdapter;
    int pageNo = 0;
    /**
     * Nothing in this class assigns type, so the adapter receives its default 0.
     */
    private int type;
    private List<Topic> list = new ArrayList<>();

    private MyInviteContact.MyInviteContactPresenter presenter = new MyInvitePresenterIml(this);


    @Override
    public void setData1(List<Topic> list) {
        // An empty reply sets the footer to its no-more-data state; rows already shown stay in
        // place.
        if (list.size() <= 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        this.list.addAll(list);
        answerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setData(List<MyInviteBean> datas) {

    }

    @Override
    protected void initView(View rootView) {
        recycleView = rootView.findViewById(R.id.recycle);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        userId = MyConstant.userId;
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        recycleView.setItemAnimator(new DefaultItemAnimator());
        //添加分割线
        recycleView.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), 25, 2));
        answerAdapter = new MyAnswerAdapter(getActivity(), list,type);
        recycleView.setAdapter(answerAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                list.clear();
                answerAdapter.notifyDataSetChanged();
                pageNo = 0;
                // A fresh map per request, so no entries carry over between calls or from other
                // screens.
                Map<String, Object> map = new HashMap<>();
                map.put("userId", MyConstant.userId);
                map.put("pageNo", pageNo);
                map.put("status", 1);
                getData(map);
                // Closes the header as soon as the request is sent, not when setData1 runs.
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Map<String, Object> map = new HashMap<>();
                map.put("userId", MyConstant.userId);
                // Pre-increment: the new page number is both stored and sent, so from page 0 the
                // first load-more sends 1.
                map.put("pageNo", ++pageNo);
                map.put("status", 1);
                getData(map);
                // Like finishRefresh above, this does not wait for the reply.
                refreshLayout.finishLoadMore();
            }
        });
    }
    /**
     * fragment的懒加载
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Every time the fragment becomes visible, the list is emptied and refetched from page
        // 0, so it is rebuilt from that reply.
        list.clear();
        answerAdapter.notifyDataSetChanged();
        pageNo = 0;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyConstant.userId);
        map.put("pageNo", pageNo);
        map.put("status", 1);
        getData(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_answer;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void getData(Map<String, Object> map) {
        presenter.getMyInviteFriend(map);
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }


}
