/*
 * Shows a score list in a RecyclerView: each ScoreBean row gets the nickname, the total score and
 * a circle-cropped Glide avatar. The adapter sets no click handling and keeps the list reference
 * given to its constructor.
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
import com.pririfen.bean.ScoreBean;
import com.pririfen.common.MyConstant;

import java.util.List;

public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.ScoreAdapterHolder> {
    public Context context;
    /**
     * Held by reference. getItemCount calls size(), so the list must not be null.
     */
    List<ScoreBean> list;
    public ScoreAdapter(Context context,List<ScoreBean> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public ScoreAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView adds the inflated row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_score,parent,false);
        return new ScoreAdapter.ScoreAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(ScoreAdapterHolder holder, final int position) {

        // A null nickname shows as empty text, so a recycled row keeps no earlier name.
        holder.nickName.setText(list.get(position).getNickName()!=null?list.get(position).getNickName():"");
        // Concatenation turns the score into text, e.g. 85 shows as "85". A number passed straight
        // to setText(int) would be read as a string resource id.
        holder.totalScore.setText(""+list.get(position).getTotalScore());

        Glide.with(context).
                load(MyConstant.BASE_URL + "files/" + list.get(position).getUsericon()).circleCrop()
                .error(R.mipmap.head_bg)
                .placeholder(R.mipmap.head_bg)
                .fallback(R.mipmap.head_bg)
                .into(holder.head);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ScoreAdapterHolder extends RecyclerView.ViewHolder{


        /**
         * Looks up the three views once per holder, so binds only set values.
         */
        public ScoreAdapterHolder(View view) {
            super(view);
            nickName=view.findViewById(R.id.nick_name);
            totalScore=view.findViewById(R.id.total_score);
            head=view.findViewById(R.id.usericon);
        }
        TextView nickName;
        TextView totalScore;
        ImageView head;
    }
}
