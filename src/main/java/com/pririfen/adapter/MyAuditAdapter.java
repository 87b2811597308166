/*
 * Binds Topic entries into item_home_recyclerview rows the same way MyAnswerAdapter does: HTML
 * title, HTML answer with inline images, nickname, page views, creation time and a circular icon.
 * The constructor's type picks where a tap leads. Type 1 opens MyAuditDetailActivity with the
 * topic id and the audit id, and type 2 opens MyDetailActivity with the topic id only. The list is
 * kept by reference and must be non-null.
 */
package com.pririfen.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pririfen.R;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyConstant;
import com.pririfen.ui.activity.MyAuditDetailActivity;
import com.pririfen.ui.activity.MyDetailActivity;
import com.pririfen.utils.MyImageSmallerGetter;

import java.util.List;

/**
 * 我的-我的审核 adapter
 */
public class MyAuditAdapter extends RecyclerView.Adapter<MyAuditAdapter.MyAuditHolder> {
    public Context context;
    List<Topic> list;
    /**
     * Set once at construction. Any value besides 1 and 2 makes rows ignore taps.
     */
    private int type;

    public MyAuditAdapter(Context context, List<Topic> list,int type) {
        this.context = context;
        this.list = list;
        this.type =type;
    }

    @Override
    public MyAuditHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recyclerview, parent, false);
        return new MyAuditHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyAuditHolder holder, final int position) {
        // A non-null title is parsed as HTML, so its tags are rendered. A null title clears the
        // text rather than leaving a recycled row's old title.
        if (list.get(position).getTitle() != null){
            holder.title.setText(Html.fromHtml(list.get(position).getTitle()));
        }else{
            holder.title.setText("");
        }
        // One getter is made on each bind, tied to this row's content view, so inline images in
        // the answer load into the right row.
        MyImageSmallerGetter imageGetter = new MyImageSmallerGetter(context, holder.content);
        // Null answers become empty text before parsing.
        String answer = list.get(position).getAnswer() == null ? "" : list.get(position).getAnswer();
        Spanned ss = Html.fromHtml(answer, imageGetter, null);
        holder.content.setText(ss);
        holder.name.setText(list.get(position).getNickName() != null ? list.get(position).getNickName() : "");
        // Page views and creation time become text by appending an empty string, so a null time
        // shows as "null".
        holder.pageview.setText(list.get(position).getPageView() + "");
        holder.createtime.setText(list.get(position).getCreateTime() + "");
        // The icon path is appended to the server address of MyConstant and cropped to a circle. head_bg
        // covers loading, errors and a null path.
        Glide.with(context)
                .load(MyConstant.BASE_URL + "yiyun/" + list.get(position).getUsericon())
                .circleCrop()
                .error(R.mipmap.head_bg)
                .placeholder(R.mipmap.head_bg)
                .fallback(R.mipmap.head_bg)
                .into(holder.head);
        // The listener is replaced on each bind, and the click uses the position fixed when the
        // row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    Intent intent = new Intent(context, MyAuditDetailActivity.class);
                    intent.putExtra("id", String.valueOf(list.get(position).getId()));
                    // Both ids travel as strings, under "id" and "auditId".
                    intent.putExtra("auditId", String.valueOf(list.get(position).getAuditId()));
                    context.startActivity(intent);
                } else if (type == 2) {
                    Intent intent = new Intent(context, MyDetailActivity.class);
                    intent.putExtra("id", String.valueOf(list.get(position).getId()));
                    context.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list, since its size is read directly.
        return list.size();
    }


    public class MyAuditHolder extends RecyclerView.ViewHolder {
        // 定义Recyclerview列表项的布局组件。
        TextView title, content, name, approval, pageview, createtime;
        ImageView head;

        public MyAuditHolder(View v) {
            super(v);
            this.title = v.findViewById(R.id.tv_title);
            this.content = v.findViewById(R.id.tv_content);
            this.name = v.findViewById(R.id.tv_name);
            this.approval = v.findViewById(R.id.tv_approval);
            this.pageview = v.findViewById(R.id.tv_pageview);
            this.createtime = v.findViewById(R.id.tv_article_create_time);
            this.head = v.findViewById(R.id.iv_head);
        }

    }
}
