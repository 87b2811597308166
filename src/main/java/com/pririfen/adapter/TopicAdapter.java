/*
 * Fills home-list rows (item_home_recyclerview_list) from Topic items through BaseQuickAdapter.
 * Each row shows the HTML title, the answer rendered by RichText.setRichText, the nickname, the
 * approval count, the page views, the creation time and a Glide avatar. Tapping an image inside
 * the rich text shows that image's entry from the image list in a short toast.
 */
package com.pririfen.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pririfen.R;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyConstant;
import com.pririfen.utils.RichText;

import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<Topic, BaseViewHolder> {

    private Context mContext;
    public TopicAdapter(Context context,List<Topic> mList) {
        super(R.layout.item_home_recyclerview_list,mList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Topic item) {
        // A null title becomes empty text instead of being passed to Html.fromHtml.
        helper.setText(R.id.tv_title,
                item.getTitle()!=null?Html.fromHtml(item.getTitle()):"");

        RichText richText=helper.findView(R.id.tv_content);
        // The raw answer is handed to RichText to render, rather than to Html.fromHtml with an
        // image getter as in the other list adapters.
        richText.setRichText(item.getAnswer());
        // Set again on each bind, so the handler belongs to the row's current data.
        richText.setOnRichTextImageClickListener(new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imagesList, int clickPosition) {
                Toast.makeText(mContext, imagesList.get(clickPosition), Toast.LENGTH_SHORT).show();
            }
        });



        if(item.getNickName() != null) {
            helper.setText(R.id.tv_name,item.getNickName());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        // Concatenation makes the approval count text, so setText does not read a number as a
        // resource id.
        helper.setText(R.id.tv_approval, ""+item.getApproval());
        // A missing page view shows as empty text, so a recycled row keeps no earlier count.
        if((item.getPageView() != null)) {
            helper.setText(R.id.tv_pageview, ""+item.getPageView());
        } else {
            helper.setText(R.id.tv_pageview, "");
        }
        // The creation time is shown in full, unlike the adapters that cut it to ten characters.
        helper.setText(R.id.tv_article_create_time, item.getCreateTime());


        // head_bg covers loading, failure and a null model; circleCrop rounds the loaded avatar.
        ImageView imageView=helper.findView(R.id.iv_head);
        Glide.with(mContext).
                load(MyConstant.BASE_URL + "files/"+item.getUsericon()).circleCrop()
                .error(R.mipmap.head_bg)
                .placeholder(R.mipmap.head_bg)
                .fallback(R.mipmap.head_bg)
                .into(imageView);


    }
}
