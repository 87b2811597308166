/*
 * Shows a list of Comment entries in a RecyclerView, using one item_recyclerview_detail row for
 * each entry. Each row has the user's icon, name and content, plus the first ten characters of the
 * creation time. The adapter keeps the list passed to its constructor and reads it on every bind.
 * AddHeaderItem and AddFooterItem change that same list and then redraw all rows.
 */
package com.pririfen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pririfen.R;
import com.pririfen.bean.Comment;

import java.util.List;

/**
 * 专题评论 adapter
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder>{
    private Context context;
    /**
     * The list is held by reference, not copied, so the caller's list and this adapter change
     * together. It must be non-null because getItemCount reads its size.
     */
    private List<Comment> commentList;

    public CommentAdapter(Context context, List<Comment> commentList){
        this.context = context;
        this.commentList = commentList;
    }
    @Override
    public CommentHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_recyclerview_detail, viewGroup, false);
        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentHolder commentHolder, int i) {
        Comment comment = commentList.get(i);
        // head_bg shows while the icon loads, when loading fails and when the icon value is null.
        Glide.with(context)
                .load(comment.getUserIcon())
                .error(R.mipmap.head_bg)
                .placeholder(R.mipmap.head_bg)
                .fallback(R.mipmap.head_bg)
                .into(commentHolder.iv_review_photo);
        commentHolder.tv_review_name.setText(comment.getUserName());
        commentHolder.tv_review_content.setText(comment.getContent());
        // Keeps only characters 0 to 9 of the time, so the value must be non-null and at least ten
        // characters long, or the bind throws.
        commentHolder.tv_time.setText(comment.getCreateTime().substring(0, 10));
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }


    class CommentHolder extends RecyclerView.ViewHolder{
        ImageView iv_review_photo;
        TextView tv_review_name;
        TextView tv_review_content;
        TextView tv_time;
        public CommentHolder(View view){
            super(view);
            iv_review_photo = view.findViewById(R.id.iv_review_photo);
            tv_review_name = view.findViewById(R.id.tv_review_name);
            tv_review_content = view.findViewById(R.id.tv_review_content);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }

    /**
     * The new comments go in front of the existing ones in the same list, and every row is then
     * rebound.
     */
    public void AddHeaderItem(List<Comment> list) {
        commentList.addAll(0, list);
        notifyDataSetChanged();
    }

    /**
     * Appends to the end of the held list and rebinds every row instead of notifying just the
     * inserted range.
     */
    public void AddFooterItem(List<Comment> list) {
        commentList.addAll(list);
        notifyDataSetChanged();
    }
}
