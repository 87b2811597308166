/*
 * Binds HomeList rows for BaseQuickAdapter, showing the article title in 【】 brackets and the
 * article content as plain text.
 */
package com.pririfen.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pririfen.R;
import com.pririfen.bean.HomeList;

import java.util.List;

/**
 * 首页adapter
 */
public class HomeAdapter extends BaseQuickAdapter<HomeList, BaseViewHolder> {


    private List<HomeList> list;
    private int type = 0;

    public HomeAdapter(Context mContext, int layoutResId, @Nullable List<HomeList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeList bean) {

        // The brackets are added around whatever the title returns, so a null title shows as
        // 【null】.
        helper.setText(R.id.tv_title, "【" + bean.getArticleTitle() + "】");
        helper.setText(R.id.tv_content, bean.getArticleContent());


    }

}
