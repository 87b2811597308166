/*
 * Lists Department names for a level-by-level picker. setCurLevel changes whether each row shows
 * its iv_path view: level 2 hides it, and any other level shows it.
 */
package com.pririfen.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pririfen.R;
import com.pririfen.bean.Department;

import java.util.List;

public class SelectDepartmentAdapter extends BaseQuickAdapter<Department,BaseViewHolder> {

    private Context mContext;
    /**
     * Starts at 1, so iv_path is visible until setCurLevel(2) is called and the rows are rebound.
     */
    private int curLevel = 1;
    private int curPosition = -1;
    public SelectDepartmentAdapter(Context context, int layoutResId, List<Department> mList) {
        super(layoutResId, mList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Department item) {
        helper.setText(R.id.tv_department,item.getDeptName());


        // At level 2 the iv_path view is hidden; at level 1 it is shown again.
        helper.getView(R.id.iv_path).setVisibility(curLevel == 2 ? View.GONE : View.VISIBLE);
    }


    /**
     * Only stores the level without notifying, so shown rows update on their next bind.
     */
    public void setCurLevel(int curLevel) {
        this.curLevel = curLevel;
    }
}
