/*
 * Shows a paged list of the friends the current user invited, in a pull-to-refresh RecyclerView.
 * onCreate binds the views, sets an adapter over inviteList, and sends the first page request
 * through requestData. Refresh clears the list and requests page 0 again, while load-more moves
 * pageNo forward by one and requests that page. Results come back through the setData view
 * callback, which appends them to the shared list. A null result marks the end of the data.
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

import com.pririfen.R;
import com.pririfen.adapter.MyInviteAdapter;
import com.pririfen.bean.MyInviteBean;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.MyInviteContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.MyInvitePresenterIml;
import com.pririfen.ui.base.BaseActivity;
import com.pririfen.utils.SimpleDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyInviteFriendActivity extends BaseActivity implements MyInviteContact.MyInviteContactView{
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
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created when the activity is constructed, with this activity as its view; bindPresenter
     * returns this same instance.
     */
    private MyInviteContact.MyInviteContactPresenter presenter= new MyInvitePresenterIml(this);
    /**
     * Backing list shared with inviteAdapter. It is changed in place and never replaced, so the
     * adapter keeps seeing the same list.
     */
    private List<MyInviteBean> inviteList=new ArrayList<MyInviteBean>();
    MyInviteAdapter inviteAdapter;
    /**
     * Page index sent as "pageNo". It starts at 0, goes back to 0 on refresh, and grows by one per
     * load-more, so after two load-mores the next request sends 2.
     */
    private int pageNo=0;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_invite_friend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite_friend);
        // Must run before any bound field is touched; tvToolBarTitle on the next line would
        // otherwise still be null.
        ButterKnife.bind(this);
        tvToolBarTitle.setText("我邀请的好友");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        recycle.setItemAnimator(new DefaultItemAnimator());
        recycle.addItemDecoration(new SimpleDividerItemDecoration(this, 25, 2));
        inviteAdapter = new MyInviteAdapter(this, inviteList);
        recycle.setAdapter(inviteAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The old rows are cleared and the adapter notified before page 0 is requested, so
                // stale rows never sit above the fresh ones.
                inviteList.clear();
                inviteAdapter.notifyDataSetChanged();
                pageNo=0;
                requestData(pageNo);
                // The refresh indicator stops as soon as the request is issued, without waiting
                // for the result to arrive in setData.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNo=pageNo+1;
                requestData(pageNo);
                // As with refresh, the footer is finished right after the request is sent, not
                // when data arrives.
                refreshlayout.finishLoadMore();
            }
        });
        requestData(pageNo);
    }

    @Override
    public void setData(List<MyInviteBean> beans) {
        if (beans==null){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (beans!=null){
            inviteList.addAll(beans);
            inviteAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setData1(List<Topic> beans) {

    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }
    /**
     * Builds a new map on each call, holding the user id from MyConstant, the given page number
     * and a fixed status of 2, and hands it to the presenter.
     */
    public void requestData(int pageNumber){
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("userId", MyConstant.userId);
        map.put("pageNo",pageNumber);
        map.put("status",2);
        presenter.getMyInviteFriend(map);
    }

    /**
     * The toolbar back arrow closes the screen.
     */
    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }
}
