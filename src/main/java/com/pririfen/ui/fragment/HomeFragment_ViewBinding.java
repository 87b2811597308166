/*
 * Looks up HomeFragment's ten toolbar, tab and pager views by id in the given root view and stores
 * them in its package-private fields. unbind sets all ten back to null and drops the fragment
 * reference, and it may be called only once.
 */
package com.pririfen.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririfen.R;
import com.google.android.material.tabs.TabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.tvToolBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_left, "field 'tvToolBarLeft'", TextView.class);
        target.ivToolBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
        target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
        target.ivToolBarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_right, "field 'ivToolBarRight'", ImageView.class);
        target.tvToolBarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_right, "field 'tvToolBarRight'", TextView.class);
        target.lyToolBar = Utils.findRequiredViewAsType(source, R.id.ly_toolBar, "field 'lyToolBar'", RelativeLayout.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        // Two fields have similar names: viewTablayout is the material TabLayout that shows the
        // tabs, while tabLayout is a plain LinearLayout with id tab_layout.
        target.viewTablayout = Utils.findRequiredViewAsType(source, R.id.view_tablayout, "field 'viewTablayout'", TabLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
        // A missing id, or a view of another type, fails the whole binding, so the root view must
        // supply every id here with these types.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Nulling target first makes a repeated unbind throw rather than clear the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolBarLeft = null;
        target.ivToolBarLeft = null;
        target.tvToolBarTitle = null;
        target.ivToolBarRight = null;
        target.tvToolBarRight = null;
        target.lyToolBar = null;
        target.toolBar = null;
        target.viewTablayout = null;
        target.tabLayout = null;
        target.viewpager = null;
    }
}
