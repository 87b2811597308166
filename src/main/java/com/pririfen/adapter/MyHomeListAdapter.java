/*
 * Binds a list of Topic items to RecyclerView rows. Each row shows the title, the answer HTML
 * rendered into a RichText view with images fetched through MyImageSmallerGetter, the nickname,
 * the page view count, the creation time and a circle-cropped avatar that Glide loads from
 * BASE_URL + "files/" + the user icon. Tapping the row or its content opens DetailActivity with
 * the topic id as a string extra. The list is held by reference and is swapped through upDatalist,
 * which redraws every row.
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pririfen.R;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyConstant;
import com.pririfen.ui.activity.DetailActivity;
import com.pririfen.utils.CommonUtils;
import com.pririfen.utils.MyImageSmallerGetter;
import com.pririfen.utils.RichText;

import java.util.List;

public class MyHomeListAdapter extends RecyclerView.Adapter<MyHomeListAdapter.MyArticleHolder> {
    /**
     * Held by reference, not copied. getItemCount treats null as zero rows, so onBindViewHolder
     * only runs for positions below the current size.
     */
    private List<Topic> list;
    private Context context;
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater layoutInflater;
    public MyHomeListAdapter(Context context, List<Topic> list ){
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyArticleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View view = layoutInflater.inflate(R.layout.item_home_recyclerview_list,parent,false);
        return new MyArticleHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyArticleHolder holder, final int position) {
        // The "" prefix converts the title to a String, so a null title shows as the text "null"
        // rather than throwing.
        holder.title.setText(""+list.get(position).getTitle());
        // A new image getter is built on each bind for this row's content view; Html.fromHtml
        // calls it for each img tag in the answer.
        MyImageSmallerGetter myimagegetter = new MyImageSmallerGetter(context,holder.content);

        // A null answer becomes an empty string, so Html.fromHtml gets a non-null source and the
        // row's earlier content is replaced.
        String answer=list.get(position).getAnswer()==null?"":list.get(position).getAnswer();


        holder.content.setText(Html.fromHtml(answer, myimagegetter, null));

        // Set again on every bind. A tapped image shows its entry from imagesList at clickPosition
        // in a short toast.
        holder.content.setOnRichTextImageClickListener(new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imagesList, int clickPosition) {
                Toast.makeText(context, imagesList.get(clickPosition), Toast.LENGTH_SHORT).show();

            }
        });

        // An empty nickname, or a null page view, is shown as empty text, so a recycled row keeps
        // nothing of the topic it showed before.
        if(!CommonUtils.isEmpty(list.get(position).getNickName())) {
            holder.name.setText(list.get(position).getNickName());
        } else {
            holder.name.setText("");
        }
        if((list.get(position).getPageView() != null)) {
            holder.pageView.setText("" +list.get(position).getPageView() );
        } else {
            holder.pageView.setText("");
        }
        holder.time.setText(list.get(position).getCreateTime());
        // head_bg is shown while loading, on a failed load and for a null model; circleCrop trims
        // the loaded avatar to a circle.
        Glide.with(context).
                load(MyConstant.BASE_URL + "files/" + list.get(position).getUsericon()).circleCrop()
                .error(R.mipmap.head_bg)
                .placeholder(R.mipmap.head_bg)
                .fallback(R.mipmap.head_bg)
                .into(holder.head);

        // position is captured as final at bind time, and the handler reads list.get(position)
        // only when tapped, so it sees the list as it is at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, DetailActivity.class);

                // The id is sent as a string made by concatenation, e.g. 42 becomes "42".
                intent.putExtra("id",""+list.get(position).getId());
                context.startActivity(intent);
            }
        });

        // The content view gets the same handler as the row, so a tap on the rich text also opens
        // the detail screen.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailActivity.class);

                intent.putExtra("id",""+list.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 :list.size();
    }



    //更新子项的数据
    public void upDatalist(List<Topic> list ){
        // Only the reference is swapped. notifyDataSetChanged then rebinds every visible row,
        // because no finer-grained change is reported.
        this.list = list;
        //调用通知，更新列表
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once when the holder is created, so each bind only sets values.
     */
    class MyArticleHolder extends RecyclerView.ViewHolder{

        public MyArticleHolder(View view) {
            super(view);
            title=view.findViewById(R.id.tv_title);
            content =view.findViewById(R.id.tv_content);
            head=view.findViewById(R.id.iv_head);
            name=view.findViewById(R.id.tv_name);
            approval=view.findViewById(R.id.tv_approval);
            pageView=view.findViewById(R.id.tv_pageview);
            time=view.findViewById(R.id.tv_article_create_time);
        }

        TextView title;
        RichText content;
        ImageView head;
        TextView name;
        TextView approval;
        TextView pageView;
        TextView time;
    }
}
