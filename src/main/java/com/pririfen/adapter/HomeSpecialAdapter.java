/*
 * Shows SpecialSubjectBean entries in a RecyclerView as a title and a picture, and opens
 * MySpecialSubjectActivity for the tapped entry. The list can be swapped whole through upDatalist,
 * which replaces the held reference and redraws every row.
 */
package com.pririfen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pririfen.R;
import com.pririfen.bean.SpecialSubjectBean;
import com.pririfen.common.MyConstant;
import com.pririfen.ui.activity.MySpecialSubjectActivity;

import java.util.List;

public class HomeSpecialAdapter extends RecyclerView.Adapter<HomeSpecialAdapter.MyArticleHolder>{
    private Context context;
    private List<SpecialSubjectBean> list;
    /**
     * Built once from the context so that each onCreateViewHolder call reuses it.
     */
    private LayoutInflater layoutInflater;


    public HomeSpecialAdapter(Context context, List<SpecialSubjectBean> list){
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }
    @Override
    public MyArticleHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_home_special_list, viewGroup, false);
        return new MyArticleHolder(view);
    }

    @Override
    public void onBindViewHolder(MyArticleHolder holder, final int position) {
        // Appending an empty string shows a null title as "null".
        holder.title.setText(list.get(position).getTitle()+"");
        // The picture path is appended to the server address of MyConstant. head_bg covers loading, errors
        // and a null path.
        Glide.with(context)
                .load(MyConstant.BASE_URL + "yiyun/" + list.get(position).getPic())
                .error(R.mipmap.head_bg)
                .placeholder(R.mipmap.head_bg)
                .fallback(R.mipmap.head_bg)
                .into(holder.pic);
        // The listener reads list at the position captured during this bind. It passes the entry's
        // id to the activity as a string under the key "id".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,MySpecialSubjectActivity.class);
                intent.putExtra("id",list.get(position).getId() + "");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be created or updated with null
        // before data arrives.
        return null == list ? 0 : list.size();
    }

    /**
     * The new list is not merged: it becomes the adapter's list, and all rows are rebound.
     */
    public void upDatalist(List<SpecialSubjectBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    class MyArticleHolder extends RecyclerView.ViewHolder{
        TextView title;
        ImageView pic;

        public MyArticleHolder(View v){
            super(v);
            title = v.findViewById(R.id.tv_title);
            pic = v.findViewById(R.id.pic);
        }
    }
}
