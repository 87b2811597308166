/*
 * Binds Comment rows for BaseQuickAdapter, which inflates the layout given to the constructor and
 * calls convert once per item with that row's holder. It fills the same fields as CommentAdapter:
 * the icon through Glide with head_bg as fallback, the name, the content and the first ten
 * characters of the creation time.
 */
package com.pririfen.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pririfen.R;
import com.pririfen.bean.Comment;

import java.util.List;

/**
 * 专题评论 adapter
 */
public class DetailAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {


    private Context mContext;

    public DetailAdapter(Context mContext, int layoutResId, @Nullable List<Comment> data){
        super(layoutResId, data);
        this.mContext = mContext;
    }




    @Override
    protected void convert(BaseViewHolder helper, Comment bean) {

        ImageView iv = helper.findView(R.id.iv_review_photo);
        Glide.with(mContext)
                .load(bean.getUserIcon())
                .error(R.mipmap.head_bg)
                .placeholder(R.mipmap.head_bg)
                .fallback(R.mipmap.head_bg)
                .into(iv);
        helper.setText(R.id.tv_review_name, bean.getUserName());
        helper.setText(R.id.tv_review_content, bean.getContent());
        // substring(0, 10) needs a non-null time of at least ten characters, and anything shorter
        // throws during binding.
        helper.setText(R.id.tv_time, bean.getCreateTime().substring(0, 10));


    }
}
