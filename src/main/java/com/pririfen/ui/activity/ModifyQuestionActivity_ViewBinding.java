/*
 * Connects ModifyQuestionActivity's @BindView fields to views found by id under a root view, and
 * wires the toolbar back icon to onViewClicked. Each lookup throws at bind time if a required view
 * is missing or has the wrong type. unbind nulls every field and detaches the back listener, and a
 * second unbind throws.
 */
package com.pririfen.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririfen.R;

public class ModifyQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private ModifyQuestionActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View ivToolBarLeftView;

  public ModifyQuestionActivity_ViewBinding(ModifyQuestionActivity target) {
    // Searches the whole window, so the content view must be set before binding, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyQuestionActivity_ViewBinding(final ModifyQuestionActivity target, View source) {
    this.target = target;

    target.tvToolBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_left, "field 'tvToolBarLeft'", TextView.class);
    View view;
    // The view is fetched once and then cast, because it serves both as the ivToolBarLeft field
    // and as the host of the onViewClicked listener.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    ivToolBarLeftView = view;
    // The debouncing listener drops a click that comes too soon after one it has passed on.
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
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.editor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editor'", EditText.class);
    target.reflist = Utils.findRequiredViewAsType(source, R.id.reflist, "field 'reflist'", LinearLayout.class);
    target.refValue = Utils.findRequiredViewAsType(source, R.id.ref_value, "field 'refValue'", EditText.class);
    target.refeditlist = Utils.findRequiredViewAsType(source, R.id.refeditlist, "field 'refeditlist'", LinearLayout.class);
    target.addRef = Utils.findRequiredViewAsType(source, R.id.add_ref, "field 'addRef'", Button.class);
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyQuestionActivity target = this.target;
    // A second unbind fails here instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolBarLeft = null;
    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.ivToolBarRight = null;
    target.tvToolBarRight = null;
    target.lyToolBar = null;
    target.toolBar = null;
    target.etTitle = null;
    target.tvDepartment = null;
    target.llSelect = null;
    target.editor = null;
    target.reflist = null;
    target.refValue = null;
    target.refeditlist = null;
    target.addRef = null;
    target.etQuestion = null;
    target.container = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivToolBarLeftView.setOnClickListener(null);
    ivToolBarLeftView = null;
  }
}
