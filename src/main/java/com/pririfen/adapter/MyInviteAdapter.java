/*
 * Fills each invitation row from a MyInviteBean through BaseQuickAdapter's convert callback: the
 * title parsed as HTML, the nickname, the creation time, a read-state label and a circle-cropped
 * Glide avatar. The row layout is fixed to item_my_invite_recycle_view_list by the constructor.
 */
package com.pririfen.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pririfen.R;
import com.pririfen.bean.MyInviteBean;
import com.pririfen.common.MyConstant;

import java.util.List;

public class MyInviteAdapter extends BaseQuickAdapter<MyInviteBean, BaseViewHolder> {
    private Context mContext;
    public MyInviteAdapter(Context context, List<MyInviteBean> mList) {
        super(R.layout.item_my_invite_recycle_view_list,mList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInviteBean item) {
        // A null title becomes empty text instead of being passed to Html.fromHtml.
        helper.setText(R.id.tv_title,
                item.getTitle()!=null?Html.fromHtml(item.getTitle()):"");

        // A null nickname is set as empty text, so a recycled row keeps no earlier name.
        if(item.getNickName() != null) {
            helper.setText(R.id.tv_name,item.getNickName());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        helper.setText(R.id.tv_article_create_time, item.getCreateTime());

        // A readStatus of 0 shows the unread label and 1 shows the read label; any other value
        // sets no text here.
        if(item.getReadStatus()==0)
        {
            helper.setText(R.id.read_status, "未读");
        }else if(item.getReadStatus()==1)
        {
            helper.setText(R.id.read_status, "已读");
        }

        ImageView imageView=helper.findView(R.id.iv_head);
        // The avatar path is BASE_URL + "files/" + the user icon. head_bg covers loading, failure
        // and a null model.
        Glide.with(mContext).
                load(MyConstant.BASE_URL + "files/" + item.getUsericon()).circleCrop()
                .error(R.mipmap.head_bg)
                .placeholder(R.mipmap.head_bg)
                .fallback(R.mipmap.head_bg)
                .into(imageView);


    }
}
