/*
 * Connects MyTopicActivity's annotated fields and click handler to real views. The constructor
 * looks each id up in the given root view, which is the window's decor view by default, and fails
 * if a view is missing or has the wrong type. Taps on the toolbar's left icon go through a
 * debouncing listener to onViewClicked. unbind reverses this once, clearing the fields and the
 * listener.
 */
package com.pririfen.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririfen.R;
import com.google.android.material.tabs.TabLayout;

public class MyTopicActivity_ViewBinding implements Unbinder {
  private MyTopicActivity target;

  private View ivToolBarLeftView;

  @UiThread
  public MyTopicActivity_ViewBinding(MyTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTopicActivity_ViewBinding(final MyTopicActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.tabRelease = Utils.findRequiredViewAsType(source, R.id.tab_release, "field 'tabRelease'", TabLayout.class);
    target.vpRelease = Utils.findRequiredViewAsType(source, R.id.vp_release, "field 'vpRelease'", ViewPager.class);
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
  @CallSuper
  public void unbind() {
    MyTopicActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolBarTitle = null;
    target.tabRelease = null;
    target.vpRelease = null;

    // The listener captures target, so removing it stops the icon from keeping the activity
    // reachable.
    ivToolBarLeftView.setOnClickListener(null);
    ivToolBarLeftView = null;
  }
}
