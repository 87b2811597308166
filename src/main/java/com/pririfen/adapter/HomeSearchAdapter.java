/*
 * Fills a ListView-style BaseAdapter from an array of search history strings. It reuses the
 * department row layout and hides that layout's path icon. Count, items and ids all come straight
 * from the array, with the position used as the id.
 */
package com.pririfen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririfen.R;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class HomeSearchAdapter extends BaseAdapter {

    private List<String> list;
    private String[] historyArr;
    private Context mContext;


    public HomeSearchAdapter(Context context, String[] historyArr) {
        this.historyArr = historyArr;
        this.mContext = context;
    }



    @Override
    public int getCount() {
        // The array must be non-null, and its length is fixed, so new history needs a new adapter.
        return historyArr.length;
    }

    @Override
    public Object getItem(int position) {
        return historyArr[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A fresh row is inflated, and its views cached in a ViewHolder tag, only when no recycled
        // view is offered. Otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_department, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_history = convertView.findViewById(R.id.tv_department);
            viewHolder.iv_path = convertView.findViewById(R.id.iv_path);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Hidden on every bind because the layout is shared with department rows.
        viewHolder.iv_path.setVisibility(View.GONE);
        viewHolder.tv_history.setText(historyArr[position]);
        // Runs the screen adaptation scaling on the row after its text is set.
        ScreenAdapterTools.getInstance().loadView(convertView);
        return convertView;
    }

    class ViewHolder{
        TextView tv_history;
        ImageView iv_path;
    }
}
