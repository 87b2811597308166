/*
 * Searches topics by a typed or remembered query and shows paged results in a list whose items
 * open a detail screen. Past queries are kept in preferences under "history" as one string in
 * which each entry ends with a comma, and that string is split into the history list when the
 * screen is created. Every search path (the keyboard Done action, a tap on a history entry,
 * pull-to-refresh and load-more) sets the shared fields content and pageNo and then calls
 * requestData, which hands the query to the presenter. The presenter answers through setData,
 * which appends to the same list the adapter displays, so the Done and refresh paths clear that
 * list before asking for page 0.
 */
package com.pririfen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pririfen.R;
import com.pririfen.adapter.HomeSearchAdapter;
import com.pririfen.adapter.SearchTopicAdapter;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyApplication;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.HomeSearchContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.HomeSearchPresenterIml;
import com.pririfen.ui.base.BaseActivity;
import com.pririfen.utils.CommonUtils;
import com.pririfen.utils.SPUtils;
import com.pririfen.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends BaseActivity implements HomeSearchContact.IHomeSearchView, View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_history_title)
    TextView tvHistoryTitle;
    @BindView(R.id.listView_history)
    ListView listViewHistory;
    @BindView(R.id.tv_history_clear)
    TextView tvHistoryClear;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built with this activity as its view so results come back through setData, and given to the
     * base class through bindPresenter.
     */
    private HomeSearchContact.IHomeSearchPresenter presenter = new HomeSearchPresenterIml(this);
    /**
     * The adapter is built on this same list object, so adapter positions index it directly and
     * every change here needs a notifyDataSetChanged.
     */
    private List<Topic> list = new ArrayList<>();
    private SearchTopicAdapter adapter;
    /**
     * Current query, set by the Done action or a history tap and reused unchanged by refresh and
     * load-more.
     */
    private String content;
    /**
     * Zero-based page index: reset to 0 for a new search or a refresh, and raised by one on each
     * load-more.
     */
    private int pageNo = 0;
    /**
     * Set only when the stored history was non-empty at creation; history-list positions index
     * into it.
     */
    private String[] historyArr;
    private String history;
    private HomeSearchAdapter homeSearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置竖向排列
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new SearchTopicAdapter(this, R.layout.item_home_recyclerview, list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HomeSearchActivity.this, DetailActivity.class);
                // The topic id is passed as a string extra under "id", for example id 42 becomes
                // "42".
                intent.putExtra("id", "" + list.get(position).getId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        // Read once here; the default empty string leads to the no-history branch below.
        history = SPUtils.get(this, "history", "").toString();

        if (CommonUtils.isEmpty(history)) {
            tvHistoryTitle.setText("暂无历史记录");
            tvHistoryClear.setVisibility(View.GONE);
        } else {
            tvHistoryTitle.setText("历史记录");
            tvHistoryClear.setVisibility(View.VISIBLE);
            // Java's split drops trailing empty strings, so "cough,fever," gives exactly ["cough",
            // "fever"].
            historyArr = history.split(",");
            homeSearchAdapter = new HomeSearchAdapter(this, historyArr);
            listViewHistory.setAdapter(homeSearchAdapter);
        }

        ivBack.setOnClickListener(this);
        etContent.setOnClickListener(this);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action starts a search; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    content = etContent.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.show(HomeSearchActivity.this, "请输入搜索内容");
                        return true;
                    }
                    etContent.setText(etContent.getText().toString());
                    llHistory.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // Paging is reset and old results cleared before the request, so setData
                    // appends page 0 to an empty list.
                    pageNo = 0;
                    list.clear();
                    adapter.notifyDataSetChanged();

                    requestData(pageNo);

                    // Re-read rather than reusing the field, because the stored value may have
                    // been cleared since onCreate.
                    history = SPUtils.get(HomeSearchActivity.this, "history", "").toString();
                    // The query is looked for as a whole entry, so after "cough," is stored, "co"
                    // is still appended.
                    if (!("," + history).contains("," + content + ",")) {
                        // Example: stored "cough," and query "fever" gives ",cough,", which lacks
                        // ",fever,", so "cough,fever," is saved. The on-screen history list is
                        // built only in onCreate and shows the new entry the next time the screen
                        // opens.
                        SPUtils.put(MyApplication.getInstance(), "history", history + content + ",");
                    }
                    return true;
                }
                return false;
            }
        });
        tvHistoryClear.setOnClickListener(this);
        listViewHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped entry becomes the query and is requested from page 0.
                content = historyArr[position];
                llHistory.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                pageNo = 0;
                requestData(pageNo);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh drops everything loaded so far and asks again for page 0 of the
                // current query.
                list.clear();
                adapter.notifyDataSetChanged();
                pageNo = 0;
                requestData(pageNo);
                // The refresh indicator is closed right after the request is sent, not when
                // setData runs.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the next page; setData appends it below the pages already shown.
                pageNo += 1;
                requestData(pageNo);
                refreshlayout.finishLoadMore();
            }
        });
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_home_search;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Leaves the screen only when fastClick returns true.
                if (fastClick()) {
                    finish();
                }
                break;
            case R.id.tv_history_clear:
                // Only the stored string is emptied; the title and history list already on screen
                // stay as they are.
                SPUtils.put(MyApplication.getInstance(), "history", "");
                break;
        }
    }

    /**
     * The parameter shadows the field of the same name, so callers pass the page they want. All
     * values go into the application map as strings under "q", "userId" and "pageNo" before the
     * presenter is called.
     */
    private void requestData(int pageNo) {
        MyApplication.getInstance().getMap().put("q", content);
        MyApplication.getInstance().getMap().put("userId", MyConstant.userId + "");
        MyApplication.getInstance().getMap().put("pageNo", pageNo + "");
        presenter.toQuery(MyApplication.getInstance().getMap());
        etContent.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hiding the keyboard here covers history taps, refresh and load-more, which do not go
        // through the Done handler.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void setData(List<Topic> data) {
        // A null or empty page adds nothing but still notifies, so a load-more past the last page
        // leaves the list unchanged.
        if (data != null && data.size() > 0) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }
}
