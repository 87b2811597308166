/*
 * Fills Topic rows for a BaseQuickAdapter whose layout id is chosen by the caller. Each row shows
 * the title, the answer HTML with images fetched through MyImageSmallerGetter, the nickname, the
 * page views, the first ten characters of the creation time and a Glide avatar. setType switches
 * the display mode: with type 1, convert hides the praise icon, the praise count and the review
 * count.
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

public class MyTopicAdapter extends BaseQuickAdapter<Topic, BaseViewHolder> {
    private Context mContext;
    /**
     * 0 by default; only the value 1 changes what convert does.
     */
    private int type = 0;
    private List<Topic> list;
    public MyTopicAdapter(Context context, int layoutResId, List<Topic> mList) {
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

        // The content view is fetched first so the image getter can be bound to it before the HTML
        // is parsed.
        TextView textView=helper.findView(R.id.tv_content);
        helper.setText(R.id.tv_title,""+ item.getTitle());

        MyImageSmallerGetter myimagegetter = new MyImageSmallerGetter(mContext,textView);

        String answer=item.getAnswer()==null?"":item.getAnswer();


        // Html.fromHtml calls the getter for each img tag. A null answer has already been turned
        // into an empty string, so the row is simply cleared.
        helper.setText(R.id.tv_content, Html.fromHtml(answer, myimagegetter, null));
        if(!CommonUtils.isEmpty(item.getNickName())) {
            helper.setText(R.id.tv_name, ""+item.getNickName());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        helper.setText(R.id.tv_pageview, ""+item.getPageView());
        // Keeps characters 0 to 9 of the creation time, e.g. a 19-character timestamp is cut to
        // its first 10. substring throws StringIndexOutOfBoundsException for a string shorter than
        // 10.
        helper.setText(R.id.tv_article_create_time, ""+item.getCreateTime().substring(0,10));

        ImageView imageView=helper.findView(R.id.iv_head);

        // The avatar URL is BASE_URL + "files/" + the user icon. head_bg is shown while loading,
        // on error and for a null model.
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
     * Only stores the value and does not notify the adapter, so rows already shown keep their look
     * until they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }
}
