/*
 * Binds a list of departments to grid cells, reusing recycled views, and gives each cell a mark
 * whose text depends on the list type and whose visibility depends on the edit flag. The list and
 * context are kept by reference, not copied. The setters only change fields and do not refresh
 * anything, so after changing the list, the type or the edit flag the caller must call
 * notifyDataSetChanged for the grid to redraw.
 */
package com.pririfen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pririfen.R;
import com.pririfen.bean.Department;

import java.util.List;

/**
 * Grid cells of department names. In edit mode type 0 (followed) shows "-" on every cell but the
 * first, and type 1 (all) shows "+".
 */
public class AddDepartmentAdapter extends BaseAdapter {

    private List<Department> data;
    private Context ctx;
    private int type;
    private boolean editor;

    public AddDepartmentAdapter(List<Department> data, Context ctx, int type) {
        this.data = data;
        this.ctx = ctx;
        this.type = type;
    }

    public boolean isEditor() {
        return editor;
    }

    public void setEditor(boolean editor) {
        this.editor = editor;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // attachToRoot is false because the grid attaches the cell itself; a recycled view is
        // reused as it is, and both the name and the mark are set again below so nothing stale
        // from its last position remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_add_department, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_dept_name)).setText(data.get(position).getDeptName());
        TextView mark = convertView.findViewById(R.id.tv_dept_mark);
        mark.setText(type == 0 ? "-" : "+");
        // Example: while editing with type 0, position 0 hides the mark and position 3 shows "-";
        // with type 1 every cell shows "+"; when not editing, no cell shows a mark.
        mark.setVisibility(editor && (type != 0 || position != 0) ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
