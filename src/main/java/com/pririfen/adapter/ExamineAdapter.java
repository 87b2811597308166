/*
 * Binds Topic rows for BaseQuickAdapter, showing a title, the answer rendered from HTML with
 * inline images, a circular user icon and a nickname. Whoever builds the adapter chooses the row
 * layout, and convert fills it for each item.
 */
package com.pririfen.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pririfen.R;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyConstant;
import com.pririfen.utils.MyImageSmallerGetter;

import java.util.List;

public class ExamineAdapter extends BaseQuickAdapter<Topic, BaseViewHolder> {


    private Context mContext;
    private int type = 0;

    public ExamineAdapter(Context mContext, int layoutResId, @Nullable List<Topic> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, Topic bean) {
        // With type 1, the praise icon and the praise and review counts are hidden. type starts at
        // 0 here.
        if (type == 1) {
            helper.getView(R.id.iv_praise).setVisibility(View.GONE);
            helper.getView(R.id.tv_praise_num).setVisibility(View.GONE);
            helper.getView(R.id.tv_review_num).setVisibility(View.GONE);
        }
        // Appending an empty string turns a null title into the text "null" instead of failing.
        helper.setText(R.id.tv_title, bean.getTitle() + "");
        TextView tv_content = helper.findView(R.id.tv_content);
        // A new image getter is made on each bind and given this row's TextView, so images found
        // in the HTML are fetched for this row.
        MyImageSmallerGetter imageGetter = new MyImageSmallerGetter(mContext, tv_content);
        // A null answer is parsed as empty text, and no tag handler is given, so unknown tags are
        // dropped by fromHtml.
        Spanned ss = Html.fromHtml(bean.getAnswer() != null ? bean.getAnswer() : "", imageGetter, null);
        helper.setText(R.id.tv_content, ss);
        ImageView iv = helper.findView(R.id.iv_head);
        // The user icon is a relative path appended to the server address of MyConstant. It is cropped to a
        // circle, and head_bg covers loading, errors and a null path.
        Glide.with(mContext)
                .load(MyConstant.BASE_URL + "yiyun/" + bean.getUsericon())
                .circleCrop()
                .error(R.mipmap.head_bg)
                .placeholder(R.mipmap.head_bg)
                .fallback(R.mipmap.head_bg)
                .into(iv);
        helper.setText(R.id.tv_name, bean.getNickName());


    }
}
