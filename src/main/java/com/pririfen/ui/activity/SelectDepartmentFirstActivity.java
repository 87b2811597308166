/*
 * First step of a two-level category picker. It asks the presenter for top-level categories, which
 * arrive through setData into the list the adapter shows. Tapping a row opens
 * SelectDepartmentSecondActivity with that row's id as "parentId". Whatever the second screen
 * returns is passed on to this screen's caller with result code 3, and this screen closes, so the
 * caller gets one result covering both steps.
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
import com.pririfen.adapter.SelectDepartmentAdapter;
import com.pririfen.bean.Department;
import com.pririfen.common.MyApplication;
import com.pririfen.mvp.Contact.SelectDepartmentContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.SelectDepartmentPresenterIml;
import com.pririfen.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectDepartmentFirstActivity extends BaseActivity implements SelectDepartmentContact.ISelectDepartmentView {
    private SelectDepartmentAdapter adapter;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    private RecyclerView recyclerView;
    private List<Department> departmentList = new ArrayList<>();
    private SelectDepartmentContact.ISelectDepartmentPresenter presenter = new SelectDepartmentPresenterIml(this);

    @Override
    protected int getLayout() {
        return R.layout.activity_select_department_first;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title view is used right after super.onCreate, so binding must be done by then or
        // this line throws a NullPointerException.
        tvToolBarTitle.setText("选择分类");
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SelectDepartmentAdapter(this, R.layout.item_recyclerview_department, departmentList);
        // Passes level 1 to the adapter; the second screen passes 2 with the same adapter and row
        // layout.
        adapter.setCurLevel(1);
        recyclerView.setAdapter(adapter);
        // The categories come back through setData, which appends them to departmentList.
        presenter.toGetFirstDepartmentList(MyApplication.getInstance().getMap());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SelectDepartmentFirstActivity.this, SelectDepartmentSecondActivity.class);
                // The id travels as a string, and the second screen reads it with getStringExtra
                // under the same key.
                intent.putExtra("parentId", String.valueOf(departmentList.get(position).getDeptId()));
                // Request code 40 is not checked in onActivityResult, so any returning child
                // triggers the forwarding below.
                startActivityForResult(intent, 40);
            }
        });
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    /**
     * Left empty: this screen uses only setData from the department view interface.
     */
    @Override
    public void setMyDepartments(List<Department> dataList) {

    }

    @Override
    public void setData(List<Department> dataList) {
        departmentList.addAll(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyDataChanged(int checkCount) {

    }

    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the child's Intent unchanged with result code 3, whatever the request or result
        // code. If the user backs out of the second screen, data is null and this screen still
        // returns 3 and closes.
        this.setResult(3, data);
        this.finish();
    }
}
