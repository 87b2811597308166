/*
 * Fills search-result Topic rows for a BaseQuickAdapter with a caller-chosen layout. Each row
 * shows the HTML title, the topic content (not the answer) parsed as HTML with images fetched
 * through MyImageSmallerGetter, the nickname, the page views, the first ten characters of the
 * creation time and a Glide avatar. setType picks the mode: with type 1, convert hides the praise
 * and review views.
 */
package com.pririfen.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pririfen.R;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyConstant;
import com.pririfen.utils.CommonUtils;
import com.pririfen.utils.MyImageSmallerGetter;

import java.util.List;

public class SearchTopicAdapter extends BaseQuickAdapter<Topic, BaseViewHolder>{
    private Context mContext;
    private int type = 0;
    private List<Topic> list;
    public SearchTopicAdapter(Context context, int layoutResId, List<Topic> mList) {
        super(layoutResId, mList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Topic item) {
        if(type == 1) {
            helper.getView(R.id.iv_praise).setVisibility(View.GONE);
            helper.getView(R.id.tv_praise_num).setVisibility(View.GONE);
            helper.getView(R.id.tv_review_num).setVisibility(View.GONE);
        }

        TextView textView=helper.findView(R.id.tv_content);
        // The title is parsed as HTML, so markup in a matched title is rendered rather than shown
        // as tags.
        helper.setText(R.id.tv_title,Html.fromHtml(item.getTitle()));

        // The getter is bound to this row's content view before the content is parsed.
        MyImageSmallerGetter myimagegetter = new MyImageSmallerGetter(mContext,textView);

        // Null or empty content clears the view instead of being parsed.
        if(item.getContent() != null && item.getContent().length()>0) {
            helper.setText(R.id.tv_content, Html.fromHtml(item.getContent(), myimagegetter, null));
        } else {
            helper.setText(R.id.tv_content, "");
        }
        if(!CommonUtils.isEmpty(item.getNickName())) {
            helper.setText(R.id.tv_name, ""+item.getNickName());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        // Concatenation turns the page view count into text; a null count shows as "null".
        helper.setText(R.id.tv_pageview, ""+item.getPageView());
        // Keeps the first 10 characters of the creation time. substring throws
        // StringIndexOutOfBoundsException for a shorter string.
        helper.setText(R.id.tv_article_create_time, ""+item.getCreateTime().substring(0,10));

        ImageView imageView=helper.findView(R.id.iv_head);

        Glide.with(mContext).
                load(MyConstant.BASE_URL + "files/" + item.getUsericon())
                .error(R.mipmap.head_bg)
                .placeholder(R.mipmap.head_bg)
                .fallback(R.mipmap.head_bg)
                .circleCrop()
                .into(imageView);

    }


    public int getType() {
        return type;
    }

    /**
     * Only stores the mode; rows change on their next bind.
     */
    public void setType(int type) {
        this.type = type;
    }
}
