/*
 * Binds MyAnswerActivity's title, tab and pager fields under a root view and sets a debounced
 * click on the back icon that calls onViewClicked. The back icon has no field, so only its view is
 * kept, for unbind to detach the listener. unbind nulls the three fields and throws if it is
 * called twice.
 */
package com.pririfen.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririfen.R;
import com.google.android.material.tabs.TabLayout;

public class MyAnswerActivity_ViewBinding implements Unbinder {
  private MyAnswerActivity target;

  private View ivToolBarLeftView;

  public MyAnswerActivity_ViewBinding(MyAnswerActivity target) {
    // Uses the window's decor view as the root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MyAnswerActivity_ViewBinding(final MyAnswerActivity target, View source) {
    this.target = target;

    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.tabRelease = Utils.findRequiredViewAsType(source, R.id.tab_release, "field 'tabRelease'", TabLayout.class);
    target.vpRelease = Utils.findRequiredViewAsType(source, R.id.vp_release, "field 'vpRelease'", ViewPager.class);
    View view;
    // A method-only binding: the view is required to exist but is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "method 'onViewClicked'");
    ivToolBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyAnswerActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolBarTitle = null;
    target.tabRelease = null;
    target.vpRelease = null;

    // Detaching the listener drops its reference to the activity.
    ivToolBarLeftView.setOnClickListener(null);
    ivToolBarLeftView = null;
  }
}
