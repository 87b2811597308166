/*
 * Binds Department rows for BaseQuickAdapter, putting each department name into tv_department.
 */
package com.pririfen.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pririfen.R;
import com.pririfen.bean.Department;

import java.util.List;

public class HomeDepartmentAdapter extends BaseQuickAdapter<Department, BaseViewHolder> {


    private int selectPosition = 0;
    private List<Department> list;

    public HomeDepartmentAdapter(Context mContext, int layoutResId, @Nullable List<Department> data) {
        super(layoutResId, data);
        // Keeps the same list reference that was handed to the base adapter, so both see the same
        // items. selectPosition starts at 0.
        this.list = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, Department bean) {
        helper.setText(R.id.tv_department, bean.getDeptName());

    }
}
