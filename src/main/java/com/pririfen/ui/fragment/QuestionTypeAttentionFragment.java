/*
 * A screen that splits departments into the user's followed ones and all the others, shown in two
 * grids. Loading is chained: initView clears both lists and asks for all departments; setData
 * appends them and then asks for the user's; setMyDepartments moves the followed ones out of the
 * full list. In edit mode a tap sends a delete or add request and queues the tapped department in
 * moving. notifyDataChanged then moves the oldest queued entry between the two lists. Requests are
 * built in the application-wide map, which carries userId and the latest deptId.
 */
package com.pririfen.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pririfen.R;
import com.pririfen.adapter.AddDepartmentAdapter;
import com.pririfen.bean.Department;
import com.pririfen.common.MyApplication;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.SelectDepartmentContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.SelectDepartmentPresenterIml;
import com.pririfen.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class QuestionTypeAttentionFragment extends BaseFragment implements SelectDepartmentContact.ISelectDepartmentView {
    /**
     * 关注科室或疾病
     */

    private AddDepartmentAdapter attentionAdapter, allDepartmentAdapter;
    /**
     * Both lists are the same objects the adapters show, so each change must be followed by
     * notifyDataSetChanged.
     */
    private List<Department> attentionList = new ArrayList<>();
    private List<Department> allDepartmentList = new ArrayList<>();

    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_right)
    TextView tvToolBarRight;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;

    private GridView gridView_attention, gridView_all_department;

    private SelectDepartmentContact.ISelectDepartmentPresenter presenter = new SelectDepartmentPresenterIml(this);

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_department;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);

        //获取全部科室列表
        // A recreated view loads both lists again, so the departments of the last view go first.
        allDepartmentList.clear();
        attentionList.clear();
        // The same shared map, with this userId, is reused by setData to fetch the user's
        // departments.
        MyApplication.getInstance().getMap().put("userId", "" + MyConstant.userId);
        presenter.getAllDept(MyApplication.getInstance().getMap());


        tvToolBarTitle.setText("医云问答");
        tvToolBarRight.setVisibility(View.VISIBLE);

        ivToolBarLeft.setVisibility(View.GONE);

        tvToolBarRight.setText("编辑");
        gridView_attention = view.findViewById(R.id.gridView_attention);
        gridView_all_department = view.findViewById(R.id.gridView_all_department);

        attentionAdapter = new AddDepartmentAdapter(attentionList, getActivity(), 0);
        gridView_attention.setAdapter(attentionAdapter);

        allDepartmentAdapter = new AddDepartmentAdapter(allDepartmentList, getActivity(), 1);
        gridView_all_department.setAdapter(allDepartmentAdapter);

        gridView_attention.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (attentionAdapter.isEditor()) {
                    // Position 0 of the followed grid is never sent for removal.
                    if (position != 0) {
                        // The tapped department waits in moving until the server answers, so a
                        // second tap before that answer does not change which one is moved.
                        tappedDepartment = attentionList.get(position);
                        moving.add(tappedDepartment);
                        MyApplication.getInstance().getMap().put("userId", "" + MyConstant.userId);
                        MyApplication.getInstance().getMap().put("deptId", tappedDepartment.getDeptId());
                        // A copy is sent, so a later tap cannot change this request's deptId
                        // before it goes out.
                        presenter.toDeleteDept(new HashMap<>(MyApplication.getInstance().getMap()));
                    }
                }
            }
        });

        gridView_all_department.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (allDepartmentAdapter.isEditor()) {
                    // Every position of the full grid can be added, unlike the followed grid.
                    tappedDepartment = allDepartmentList.get(position);
                    moving.add(tappedDepartment);
                    MyApplication.getInstance().getMap().put("userId", "" + MyConstant.userId);
                    MyApplication.getInstance().getMap().put("deptId", tappedDepartment.getDeptId());
                    presenter.toAddDept(new HashMap<>(MyApplication.getInstance().getMap()));
                }
            }
        });

    }

    /**
     * The last tapped department; used only to fill moving and the request's deptId.
     */
    private Department tappedDepartment;
    /**
     * The tapped departments whose move the server has not answered yet, oldest first. Each
     * answer moves the oldest one.
     */
    private List<Department> moving = new ArrayList<>();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void setData(List<Department> departments) {
        // The user's departments are fetched only after the full list has arrived, so
        // setMyDepartments can filter against it.
        allDepartmentList.addAll(departments);
        presenter.toGetMyDepartments(MyApplication.getInstance().getMap());
    }

    @Override
    public void setMyDepartments(List<Department> myDepartmentsBeans) {
        attentionList.addAll(myDepartmentsBeans);

        //标记已关注的科室
        for (int i = 0; i < allDepartmentList.size(); i++) {
            for (int j = 0; j < attentionList.size(); j++) {
                if (attentionList != null && allDepartmentList != null && attentionList.get(j).getDeptName() != null && attentionList.get(j).getDeptName().equals(allDepartmentList.get(i).getDeptName())) {
                    allDepartmentList.get(i).setMyDepartment(true);
                }
            }
        }
        //从全部科室中移除已关注的科室
        Iterator<Department> iterator = allDepartmentList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isMyDepartment()) {
                iterator.remove();
            }
        }

        attentionAdapter.notifyDataSetChanged();
        allDepartmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyDataChanged(int type) {
        // 0 means a removal succeeded: the department goes to the end of the full list. Any other
        // value means an add succeeded. A department tapped twice moves once.
        Department department = moving.remove(0);
        if (type == 0) {
            // remove(Object) depends on Department's equals, and a false result leaves both lists
            // unchanged.
            if (attentionList.remove(department)) allDepartmentList.add(department);

        } else {
            if (allDepartmentList.remove(department)) attentionList.add(department);

        }

        attentionAdapter.notifyDataSetChanged();
        allDepartmentAdapter.notifyDataSetChanged();

    }


    /**
     * Only the right toolbar button has a case here; the left icon is hidden in initView, and its
     * clicks fall through.
     */
    @OnClick({R.id.iv_toolBar_left, R.id.tv_toolBar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolBar_right:
                if (!attentionAdapter.isEditor()) {
                    // Edit mode is switched on both adapters together, since each grid's tap
                    // listener checks its own adapter.
                    attentionAdapter.setEditor(true);
                    allDepartmentAdapter.setEditor(true);

                    // The types 0 and 1 are set again to match the values each adapter was built
                    // with.
                    attentionAdapter.setType(0);
                    attentionAdapter.notifyDataSetChanged();

                    allDepartmentAdapter.setType(1);
                    allDepartmentAdapter.notifyDataSetChanged();

                    tvToolBarRight.setText("完成");


                } else {
                    attentionAdapter.setEditor(false);
                    allDepartmentAdapter.setEditor(false);

                    attentionAdapter.notifyDataSetChanged();
                    allDepartmentAdapter.notifyDataSetChanged();
                    tvToolBarRight.setText("编辑");

                }
                break;
        }
    }
}
