/*
 * Wires DetailActivity's view fields and click handling to its layout. The constructor looks up
 * each required view in the given root or the window's decor view, casts it to the field's type
 * and stores it. It also routes clicks on praise, collect, share and the toolbar's left button to
 * onViewClicked. The four clicked views are kept so unbind can remove their listeners after
 * nulling every view field, and unbind works only once.
 */
package com.pririfen.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririfen.R;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  /**
   * Held only so unbind can detach the click listeners set in the constructor.
   */
  private View praiseView;
  private View collectView;
  private View shareView;
  private View toolBarLeftView;

  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvRef = Utils.findRequiredViewAsType(source, R.id.tv_ref, "field 'tvRef'", TextView.class);
    // Lookup and cast are split because this view is both a field and a click source. A missing id
    // or a wrong type throws, with the description string naming the field and method.
    View view = Utils.findRequiredView(source, R.id.iv_praise, "field 'ivPraise' and method 'onViewClicked'");
    target.ivPraise = Utils.castView(view, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    praiseView = view;
    // DebouncingOnClickListener drops a click that follows one still being handled in the same
    // frame. This comes on top of the fastClick check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvApproval = Utils.findRequiredViewAsType(source, R.id.tv_approval, "field 'tvApproval'", TextView.class);
    target.tvPageview = Utils.findRequiredViewAsType(source, R.id.tv_pageview, "field 'tvPageview'", TextView.class);
    target.tvArticleCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_article_create_time, "field 'tvArticleCreateTime'", TextView.class);
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.auditHead = Utils.findRequiredViewAsType(source, R.id.audit_head, "field 'auditHead'", ImageView.class);
    target.auditName = Utils.findRequiredViewAsType(source, R.id.audit_name, "field 'auditName'", TextView.class);
    target.auditDate = Utils.findRequiredViewAsType(source, R.id.audit_date, "field 'auditDate'", TextView.class);
    target.auditContent = Utils.findRequiredViewAsType(source, R.id.audit_content, "field 'auditContent'", TextView.class);
    target.auditTitle = Utils.findRequiredViewAsType(source, R.id.audit_title, "field 'auditTitle'", TextView.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", TextView.class);
    // ll_share and iv_toolBar_left have no field, only a click handler, so they are found without
    // a cast.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "method 'onViewClicked'");
    toolBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvRef = null;
    target.ivPraise = null;
    target.ivCollect = null;
    target.llImg = null;
    target.ivHead = null;
    target.tvApproval = null;
    target.tvPageview = null;
    target.tvArticleCreateTime = null;
    target.tvToolBarTitle = null;
    target.auditHead = null;
    target.auditName = null;
    target.auditDate = null;
    target.auditContent = null;
    target.auditTitle = null;
    target.feedback = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    praiseView.setOnClickListener(null);
    praiseView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    toolBarLeftView.setOnClickListener(null);
    toolBarLeftView = null;
  }
}
