/*
 * Backs ButterKnife for QuestionTypeAttentionFragment by finding the three toolbar views under the
 * root and storing them in the fragment's fields. The right text and left image also get click
 * listeners that both call onViewClicked. unbind nulls the fields and removes both listeners, and
 * a second call throws.
 */
package com.pririfen.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririfen.R;

public class QuestionTypeAttentionFragment_ViewBinding implements Unbinder {
  private QuestionTypeAttentionFragment target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View tvRightView;

  private View ivLeftView;

  public QuestionTypeAttentionFragment_ViewBinding(final QuestionTypeAttentionFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolBar_right, "field 'tvToolBarRight' and method 'onViewClicked'");
    target.tvToolBarRight = Utils.castView(view, R.id.tv_toolBar_right, "field 'tvToolBarRight'", TextView.class);
    tvRightView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after another,
    // before forwarding it to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionTypeAttentionFragment target = this.target;
    // A second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolBarTitle = null;
    target.tvToolBarRight = null;
    target.ivToolBarLeft = null;

    // The listeners hold the fragment, so they are removed along with the field references.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
