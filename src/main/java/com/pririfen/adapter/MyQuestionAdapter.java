/*
 * Lists the user's own Topic items in a RecyclerView. Each row shows the HTML title, the answer
 * HTML with images fetched by MyImageSmallerGetter, the nickname, the page views, the creation
 * time and a Glide avatar. The type given at construction decides where a tap leads: 1 opens
 * ModifyQuestionActivity with the topic id and a source of "0", 2 opens MyDetailActivity with the
 * id, and any other value ignores the tap.
 */
package com.pririfen.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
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

public class MyQuestionAdapter extends RecyclerView.Adapter<MyQuestionAdapter.MyQuestionHolder> {

    /**
     * Held by reference. getItemCount calls size() on it, so it must not be null.
     */
    List<Topic>  list;
    public Context context;
    /**
     * Read by each click handler to pick the target screen. It has no setter, so it is fixed for
     * the adapter's life.
     */
    private int type;
    public MyQuestionAdapter(Context context,List<Topic> list ,int type){
        this.context=context;
        this.list = list;
        this.type=type;
    }
    @Override
    public MyQuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through a LayoutInflater taken from the context on each call. attachToRoot is
        // false, so RecyclerView adds the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recyclerview,parent,false);
        return new MyQuestionHolder(view);
    }

    @Override
    public void onBindViewHolder(MyQuestionHolder holder, final int position) {

        // The title is parsed as HTML, so tags in it are rendered rather than shown as text.
        holder.title.setText(Html.fromHtml(list.get(position).getTitle()));
        MyImageSmallerGetter myimagegetter = new MyImageSmallerGetter(context,holder.content);

        // A null answer becomes empty, so parsing still succeeds and the row's previous content is
        // replaced.
        String answer=list.get(position).getAnswer()==null?"":list.get(position).getAnswer();


        holder.content.setText(Html.fromHtml(answer, myimagegetter, null));
        holder.name.setText(list.get(position).getNickName()!=null?list.get(position).getNickName():"");
        // Page views and creation time are converted by concatenation, so a null value shows as
        // "null".
        holder.pageview.setText(""+list.get(position).getPageView());
        holder.createtime.setText(""+list.get(position).getCreateTime());


        Glide.with(context).
                load(MyConstant.BASE_URL + "files/" + list.get(position).getUsericon()).circleCrop()
                .error(R.mipmap.head_bg)
                .placeholder(R.mipmap.head_bg)
                .fallback(R.mipmap.head_bg)
                .into(holder.head);

        // position is the one bound at this time; the handler reads the list entry only when
        // tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type==1){
                Intent intent=new Intent(context, ModifyQuestionActivity.class);
                // String.valueOf turns the id into text, e.g. 42 becomes "42".
                intent.putExtra("id", String.valueOf(list.get(position).getId()));
                // This adapter sends source as the string "0".
                intent.putExtra("source", String.valueOf(0));
                context.startActivity(intent);}
                else if(type==2)
                 {   Intent intent=new Intent(context, MyDetailActivity.class);
                    intent.putExtra("id", String.valueOf(list.get(position).getId()));
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyQuestionHolder extends RecyclerView.ViewHolder{


        public MyQuestionHolder(View view) {
            super(view);
            title=view.findViewById(R.id.tv_title);
            content =view.findViewById(R.id.tv_content);
            name=view.findViewById(R.id.tv_name);
            pageview=view.findViewById(R.id.tv_pageview);
            createtime=view.findViewById(R.id.tv_article_create_time);
            head=view.findViewById(R.id.iv_head);

        }
        TextView title;
        TextView content;
        TextView name;
        TextView pageview;
        TextView createtime;
        ImageView head;
    }
}
