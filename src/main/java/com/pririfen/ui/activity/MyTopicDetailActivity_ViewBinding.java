/*
 * Wires MyTopicDetailActivity's annotated fields and its single click handler to views found under
 * a root view, which is the window's decor view by default. Each required lookup fails if its id
 * is missing or has the wrong type. The toolbar's right text and left icon both forward their
 * clicks, through debouncing listeners, to onViewClicked, which tells them apart by view id.
 * unbind clears every field and both listeners, and may run only once.
 */
package com.pririfen.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririfen.R;

public class MyTopicDetailActivity_ViewBinding implements Unbinder {
  private MyTopicDetailActivity target;

  private View tvToolBarRightView;

  private View ivToolBarLeftView;

  @UiThread
  public MyTopicDetailActivity_ViewBinding(MyTopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTopicDetailActivity_ViewBinding(final MyTopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // tv_toolBar_right is both a field and a click source, so it is found once, cast for the
    // field, and kept in tvToolBarRightView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_toolBar_right, "field 'tvToolBarRight' and method 'onViewClicked'");
    target.tvToolBarRight = Utils.castView(view, R.id.tv_toolBar_right, "field 'tvToolBarRight'", TextView.class);
    tvToolBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvRef = Utils.findRequiredViewAsType(source, R.id.tv_ref, "field 'tvRef'", TextView.class);
    target.ivExaminePhoto = Utils.findRequiredViewAsType(source, R.id.iv_examine_photo, "field 'ivExaminePhoto'", ImageView.class);
    target.tvExamineState = Utils.findRequiredViewAsType(source, R.id.tv_examine_state, "field 'tvExamineState'", TextView.class);
    target.tvExamineTime = Utils.findRequiredViewAsType(source, R.id.tv_examine_time, "field 'tvExamineTime'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvApproval = Utils.findRequiredViewAsType(source, R.id.tv_approval, "field 'tvApproval'", TextView.class);
    target.tvPageview = Utils.findRequiredViewAsType(source, R.id.tv_pageview, "field 'tvPageview'", TextView.class);
    target.tvArticleCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_article_create_time, "field 'tvArticleCreateTime'", TextView.class);
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    // The left icon has no field in the activity, so only its view is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "method 'onViewClicked'");
    ivToolBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTopicDetailActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolBarRight = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvRef = null;
    target.ivExaminePhoto = null;
    target.tvExamineState = null;
    target.tvExamineTime = null;
    target.ivHead = null;
    target.tvApproval = null;
    target.tvPageview = null;
    target.tvArticleCreateTime = null;
    target.tvToolBarTitle = null;

    // Each anonymous listener holds the final target, so removing the listeners keeps these views
    // from holding on to the activity after unbind.
    tvToolBarRightView.setOnClickListener(null);
    tvToolBarRightView = null;
    ivToolBarLeftView.setOnClickListener(null);
    ivToolBarLeftView = null;
  }
}
