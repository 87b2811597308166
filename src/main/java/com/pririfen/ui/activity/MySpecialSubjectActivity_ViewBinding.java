/*
 * Connects MySpecialSubjectActivity's annotated fields to views found under a source view and
 * routes back-arrow clicks to onViewClicked. The constructor sets every field and the listener.
 * unbind nulls them all and detaches the listener, and it may run only once.
 */
package com.pririfen.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririfen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySpecialSubjectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MySpecialSubjectActivity target;

  /**
   * Holds the back-arrow view so unbind can remove its click listener.
   */
  private View view2131231020;

  public MySpecialSubjectActivity_ViewBinding(MySpecialSubjectActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MySpecialSubjectActivity_ViewBinding(final MySpecialSubjectActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_left, "field 'tvToolBarLeft'", TextView.class);
    // One lookup fills the field and receives the click handler; the description only appears in
    // the error raised for a missing id.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    view2131231020 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.ivToolBarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_right, "field 'ivToolBarRight'", ImageView.class);
    target.tvToolBarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_right, "field 'tvToolBarRight'", TextView.class);
    target.lyToolBar = Utils.findRequiredViewAsType(source, R.id.ly_toolBar, "field 'lyToolBar'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MySpecialSubjectActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolBarLeft = null;
    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.ivToolBarRight = null;
    target.tvToolBarRight = null;
    target.lyToolBar = null;
    target.toolBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener releases the anonymous listener's hold on the activity.
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
  }
}
