/*
 * Lets the user pick a level from a list and returns it to the caller. onCreate asks the
 * authentication presenter for all degrees, which arrive through setLevelData and are appended to
 * the list the adapter shows. A tap returns the row's degree id as a string under "degreeId" and
 * its name under "name", with result code 1, and closes the screen. The back button closes the
 * screen without setting a result.
 */
package com.pririfen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pririfen.R;
import com.pririfen.adapter.SelectLevelAdapter;
import com.pririfen.bean.User;
import com.pririfen.common.MyApplication;
import com.pririfen.mvp.Contact.AuthenticationContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.AuthenticationPresenterIml;
import com.pririfen.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectLevelActivity extends BaseActivity implements AuthenticationContact.IAuthenticationView {
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    private RecyclerView recyclerView;
    private SelectLevelAdapter adapter;
    private AuthenticationContact.IAuthenticationPresenter presenter = new AuthenticationPresenterIml(this);

    private List<User> list = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_select_level;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title view must already be bound when super.onCreate returns, since it is used right
        // away.
        tvToolBarTitle.setText("选择级别");
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Level rows reuse the department row layout.
        adapter = new SelectLevelAdapter(this, R.layout.item_recyclerview_department, list);
        recyclerView.setAdapter(adapter);
        presenter.toGetAllDegree(MyApplication.getInstance().getMap());

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Prefixing "" turns the id into a string, for example 3 becomes "3".
                intent.putExtra("degreeId", "" + list.get(position).getDegreeId());
                intent.putExtra("name", list.get(position).getName() );
                // Result code 1 is what the caller receives together with both extras.
                SelectLevelActivity.this.setResult(1, intent);
                finish();
            }
        });

    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void setLevelData(List<User> dataList) {
        // Appends without clearing; the degrees are requested only once, in onCreate.
        list.addAll(dataList);
        adapter.notifyDataSetChanged();
    }
    /**
     * Left empty: this screen uses only the level list from the authentication view interface.
     */
    @Override
    public void setAuthenticationData(User user) {

    }

    @Override
    public void finishAuth() {

    }

    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }
}
