/*
 * Shows the collected Topic items as a paged RecyclerView list, under a toolbar titled 我的收藏 and
 * inside a SmartRefreshLayout, fetched through the CollectContact presenter. requestData writes
 * MyConstant.userId and the page number, as text, into the map from
 * MyApplication.getInstance().getMap(), then calls toGetCollectList. Results arrive in setData and
 * are appended to homeLists, the list the adapter shows. Each onFragmentResume call and each
 * pull-to-refresh empties the list and reloads from page 0, while load-more asks for the next
 * page. The toolbar's left icon and left text are hidden.
 */
package com.pririfen.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pririfen.R;
import com.pririfen.adapter.MyHomeListAdapter;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyApplication;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.CollectContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.CollectPresenterIml;
import com.pririfen.ui.base.LazyFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends LazyFragment implements CollectContact.ICollectView {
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
    private Unbinder unbinder;
    private CollectContact.ICollectPresenter presenter = new CollectPresenterIml(this);

    private MyHomeListAdapter homeAdapter;
    private List<Topic> homeLists = new ArrayList<>();
    /**
     * Zero-based index of the last page requested; resume and refresh set it back to 0, and
     * load-more raises it by one before sending.
     */
    private int pageNo = 0;

    public CollectFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Each call empties the list and asks for page 0 again, so items are not duplicated across
     * resumes. It uses homeAdapter, so initView must have run first.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        homeLists.clear();
        homeAdapter.notifyDataSetChanged();
        pageNo = 0;
        requestData(pageNo);
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this,view);
        tvToolBarTitle.setText("我的收藏");
        ivToolBarLeft.setVisibility(View.GONE);
        tvToolBarLeft.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        homeAdapter = new MyHomeListAdapter(getActivity(), homeLists);

        recyclerView.setAdapter(homeAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pre-increment asks for the next page: after page 0, the first load-more sends 1.
                // finishLoadMore runs as soon as the request is handed off, not when setData is
                // called.
                requestData(++pageNo);
                refreshLayout.finishLoadMore();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Same reset as onFragmentResume: clear, notify, go back to page 0, then
                    // request.
                    homeLists.clear();
                    homeAdapter.notifyDataSetChanged();
                    pageNo = 0;
                    requestData(pageNo);
                    refreshLayout.finishRefresh();
                }
            });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with ButterKnife.bind in initView; the bound view fields are null after this.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void setData(List<Topic> list) {
        // An empty page only ends the load-more animation here. The empty list is still added,
        // which changes nothing.
        if(list.size()<=0){
            refreshLayout.finishLoadMore();
        }
        homeLists.addAll(list);
        homeAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter hides the field, so the caller chooses the page. It is sent as a String (2
     * becomes "2"), and userId comes from MyConstant rather than from stored preferences.
     */
    private void requestData(int pageNo) {
        MyApplication.getInstance().getMap().put("userId", MyConstant.userId);
        MyApplication.getInstance().getMap().put("pageNo", pageNo + "");
        presenter.toGetCollectList(MyApplication.getInstance().getMap());
    }

}
