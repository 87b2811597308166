/*
 * Lists Topic entries in a RecyclerView using item_home_recyclerview rows. Each row has an HTML
 * title, an HTML answer with inline images, a nickname, page views, the creation time and a
 * circular icon. The type given to the constructor decides where a tap leads: 1 opens
 * ModifyQuestionActivity and 2 opens MyDetailActivity, both with the topic id as a string. The
 * held list is read on every bind and must be non-null.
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
import com.pririfen.ui.activity.ModifyQuestionActivity;
import com.pririfen.ui.activity.MyDetailActivity;
import com.pririfen.utils.MyImageSmallerGetter;

import java.util.List;

public class MyAnswerAdapter extends RecyclerView.Adapter<MyAnswerAdapter.MyAnswerHolder> {
    public Context context;
    List<Topic> list;
    /**
     * Fixed at construction. Values other than 1 and 2 leave taps without effect.
     */
    private int type;

    public MyAnswerAdapter(Context context, List<Topic> list,int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public MyAnswerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recyclerview, parent, false);
        return new MyAnswerHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyAnswerHolder holder, final int position) {
        // The title is parsed as HTML, so markup in it is rendered rather than shown as text. A
        // null title becomes empty text, as in MyAuditAdapter.
        holder.title.setText(list.get(position).getTitle() != null ? Html.fromHtml(list.get(position).getTitle()) : "");
        // Made on each bind with this row's content view, so images in the answer HTML are loaded
        // for the row being shown.
        MyImageSmallerGetter imageGetter = new MyImageSmallerGetter(context, holder.content);
        // A null answer is turned into an empty string before parsing, so fromHtml never receives
        // null.
        String answer = list.get(position).getAnswer() == null ? "" : list.get(position).getAnswer();
        Spanned ss = Html.fromHtml(answer, imageGetter, null);
        holder.content.setText(ss);
        holder.name.setText(list.get(position).getNickName() != null ? list.get(position).getNickName() : "");
        // Page views and creation time are turned into text by appending an empty string, so a
        // null creation time shows as "null".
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
        // A new listener replaces the old one on every bind. It uses the position captured at bind
        // time, not the holder's current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1){
                    Intent intent = new Intent(context, ModifyQuestionActivity.class);
                    intent.putExtra("id", String.valueOf(list.get(position).getId()));
                    // Type 1 also sends source as the string "0" along with the id.
                    intent.putExtra("source", "0");
                    context.startActivity(intent);
                }else if (type == 2){
                    Intent intent = new Intent(context, MyDetailActivity.class);
                    intent.putExtra("id", String.valueOf(list.get(position).getId()));
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list. Unlike HomeSpecialAdapter, there is no null check here.
        return list.size();
    }


    public class MyAnswerHolder extends RecyclerView.ViewHolder {
        // 定义Recyclerview列表项的布局组件。
        TextView title, content, name, approval, pageview, createtime;
        ImageView head;

        public MyAnswerHolder(View v) {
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
