/*
 * Shows the user's questions as a paged, pull-to-refresh list of Topic rows, filtered by an int
 * given at construction and sent under the key "status". initView wires up the list and both
 * refresh listeners. Each resume and each pull-to-refresh clears the rows and asks the topic
 * presenter for page 0, while load-more asks for the next page. The presenter hands pages to
 * setData, which appends to the list object the adapter was built on.
 */
package com.pririfen.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririfen.R;
import com.pririfen.adapter.MyQuestionAdapter;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.TopicContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.TopicPresenterIml;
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

public class MyQuestionFragment extends LazyFragment implements TopicContact.ITopicView {
    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;
    MyQuestionAdapter questionAdapter;
    int pageNo = 0;
    private int type;
    long userId;
    private List<Topic> list = new ArrayList<>();
    private TopicPresenterIml presenter = new TopicPresenterIml(this);

    /**
     * For the fragment manager, which recreates the fragment with its arguments.
     */
    public MyQuestionFragment(){
    }

    /**
     * Keeps type in the arguments, so recreation through the empty constructor still restores it.
     */
    public MyQuestionFragment(int type){
     this.type = type;
     Bundle arguments = new Bundle();
     arguments.putInt("type", type);
     setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_answer;
    }

    @Override
    protected void initView(View root) {
        // Takes type from the arguments, not from the field.
        type = getArguments().getInt("type");
        recycleView = root.findViewById(R.id.recycle);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        // A snapshot of MyConstant.userId, so requests see a later change only after initView runs
        // again.
        userId= MyConstant.userId;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        //添加默认的动画
        recycleView.setItemAnimator(new DefaultItemAnimator());
        //添加分割线
        recycleView.addItemDecoration(new SimpleDividerItemDecoration(
                getActivity(), 25, 2));

        // list is shared with the adapter, so change it in place and notify instead of assigning a
        // new list to the field.
        questionAdapter = new MyQuestionAdapter(getActivity(), list,type);
        recycleView.setAdapter(questionAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                list.clear();
                questionAdapter.notifyDataSetChanged();
                pageNo = 0;
                Map<String, Object> parms = new HashMap<>();
                parms.put("pageNo", pageNo);
                // Passed as "status", the key this fragment uses for the type value.
                parms.put("status", type);
                parms.put("userId", userId);
                getData(parms);
                // Closes the spinner once the request is handed off, without waiting for setData.
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Map<String, Object> parms = new HashMap<>();
                // Requests the next page: from 0 the first load-more sends 1, and refresh and
                // resume reset pageNo to 0.
                parms.put("pageNo", ++pageNo);
                parms.put("status", type);
                parms.put("userId", userId);
                getData(parms);
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * fragment onresume回调
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Reloading on each resume means paging state never carries over after leaving the
        // fragment.
        list.clear();
        questionAdapter.notifyDataSetChanged();
        pageNo = 0;
        Map<String, Object> parms = new HashMap<>();
        parms.put("pageNo", 0);
        parms.put("status", type);
        parms.put("userId", userId);
        getData(parms);
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public void getData(Map<String, Object> parms) {


        // The refresh, load-more and resume paths all reach the presenter through this method, so
        // request changes need to be made only here.
        presenter.getTopicList(parms);

    }


    @Override
    public void setData(List<Topic> list) {
        // An empty page sets the no-more-data footer; a non-empty page is appended after the
        // current rows.
        if (list.size()<=0){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        this.list.addAll(list);
        questionAdapter.notifyDataSetChanged();
    }


}
