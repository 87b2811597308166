/*
 * Lists User names in the same row ids as the department picker, with iv_path set GONE on every
 * bind. curPosition is stored and returned for callers, starting at -1.
 */
package com.pririfen.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pririfen.R;
import com.pririfen.bean.User;

import java.util.List;

public class SelectLevelAdapter extends BaseQuickAdapter<User,BaseViewHolder> {

    private Context mContext;
    /**
     * -1 until setCurPosition is called.
     */
    private int curPosition = -1;
    public SelectLevelAdapter(Context context, int layoutResId, List<User> mList) {
        super(layoutResId, mList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        helper.setText(R.id.tv_department,item.getName());

        helper.getView(R.id.iv_path).setVisibility(View.GONE);
    }

    public int getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }
}
