/*
 * Binds eight views of SelectDepartmentSecondActivity for ButterKnife: the toolbar pieces and the
 * list. The constructor fills each field by id under the given root and checks its type. unbind
 * sets every field back to null and can be called only once. Unlike the other bindings, no click
 * listener is attached, so the back icon gets no handler here.
 */
package com.pririfen.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririfen.R;

public class SelectDepartmentSecondActivity_ViewBinding implements Unbinder {
    private SelectDepartmentSecondActivity target;

    public SelectDepartmentSecondActivity_ViewBinding(SelectDepartmentSecondActivity target) {
        // Searches from the window's decor view, so every id in the activity's layout is
        // reachable.
        this(target, target.getWindow().getDecorView());
    }

    public SelectDepartmentSecondActivity_ViewBinding(SelectDepartmentSecondActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class makes binding fail with
        // an exception naming the field given in the description string.
        target.tvToolBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_left, "field 'tvToolBarLeft'", TextView.class);
        target.ivToolBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
        target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
        target.ivToolBarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_right, "field 'ivToolBarRight'", ImageView.class);
        target.tvToolBarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_right, "field 'tvToolBarRight'", TextView.class);
        target.lyToolBar = Utils.findRequiredViewAsType(source, R.id.ly_toolBar, "field 'lyToolBar'", RelativeLayout.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectDepartmentSecondActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind throws instead of running
        // twice.
        this.target = null;

        // Nulling the fields drops the activity's references to its views once the binding is
        // released.
        target.tvToolBarLeft = null;
        target.ivToolBarLeft = null;
        target.tvToolBarTitle = null;
        target.ivToolBarRight = null;
        target.tvToolBarRight = null;
        target.lyToolBar = null;
        target.toolBar = null;
        target.recyclerView = null;
    }
}
