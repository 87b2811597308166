/*
 * Second step of the category picker. It lists the children of the category whose id arrives as
 * the "parentId" extra and returns the one the user taps. onCreate records the parent id in the
 * application map and requests the children with a fresh map holding only parentId; the presenter
 * fills the list through setData. A tap stores the choice in MyConstant's static fields and sends
 * the name back as extra "B" with result code 2, which SelectDepartmentFirstActivity passes on to
 * its own caller.
 */
package com.pririfen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pririfen.R;
import com.pririfen.adapter.SelectDepartmentAdapter;
import com.pririfen.bean.Department;
import com.pririfen.common.MyApplication;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.SelectDepartmentContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.SelectDepartmentPresenterIml;
import com.pririfen.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDepartmentSecondActivity extends BaseActivity implements SelectDepartmentContact.ISelectDepartmentView {
    private SelectDepartmentAdapter adapter;
    /**
     * Null when the launching Intent has no "parentId" extra.
     */
    private String parentId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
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
    private List<Department> departmentList = new ArrayList<>();
    private SelectDepartmentContact.ISelectDepartmentPresenter presenter = new SelectDepartmentPresenterIml(this);

    @Override
    protected int getLayout() {
        return R.layout.activity_select_department_second;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentId = getIntent().getStringExtra("parentId");
        tvToolBarTitle.setText("选择问题分类");
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SelectDepartmentAdapter(this, R.layout.item_recyclerview_department, departmentList);
        adapter.setCurLevel(2);
        recyclerView.setAdapter(adapter);
        // String concatenation stores the text "null" when parentId is null, for example when the
        // extra is missing, while the request map below keeps the real null.
        MyApplication.getInstance().getMap().put("departmentParentId", "" + parentId);
        // A separate map is used so the request holds only parentId, not the other entries of the
        // application map.
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", parentId);
        presenter.toGetSecondDepartmentList(map);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The static fields keep the choice after this activity finishes and are
                // overwritten on every pick.
                MyConstant.deptName = departmentList.get(position).getDeptName();
                MyConstant.deptId = departmentList.get(position).getDeptId();
                // Reuses the launching Intent, so the result also carries the original "parentId"
                // extra alongside "B".
                Intent intent = getIntent();
                intent.putExtra("B", departmentList.get(position).getDeptName());
                // Result code 2 reaches SelectDepartmentFirstActivity, which forwards the same
                // Intent with code 3.
                setResult(2, intent);
                finish();
            }
        });
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void setMyDepartments(List<Department> dataList) {

    }

    @Override
    public void setData(List<Department> dataList) {
        // Appends without clearing; the list is requested only once, in onCreate.
        departmentList.addAll(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyDataChanged(int checkCount) {

    }
}
