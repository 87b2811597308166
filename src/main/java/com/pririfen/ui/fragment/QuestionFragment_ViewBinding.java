/*
 * Backs ButterKnife for QuestionFragment by filling each @BindView field with the view of the same
 * id found under the root. The constructor does the lookups, and unbind nulls the same fields. A
 * second unbind throws.
 */
package com.pririfen.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririfen.R;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so a layout change fails at bind time.
    target.tvToolBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_left, "field 'tvToolBarLeft'", TextView.class);
    target.refValue = Utils.findRequiredViewAsType(source, R.id.ref_value, "field 'refValue'", EditText.class);
    target.refeditlist = Utils.findRequiredViewAsType(source, R.id.refeditlist, "field 'refeditlist'", LinearLayout.class);
    target.addRef = Utils.findRequiredViewAsType(source, R.id.add_ref, "field 'addRef'", Button.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", EditText.class);
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.tvToolBarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_right, "field 'tvToolBarRight'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.tv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tv_department'", TextView.class);
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    target.et_question = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'et_question'", EditText.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ScrollView.class);
    target.ivToolBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // A second unbind fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above sees null on any later call.
    this.target = null;

    target.tvToolBarLeft = null;
    target.refValue = null;
    target.refeditlist = null;
    target.addRef = null;
    target.mEditor = null;
    target.tvToolBarTitle = null;
    target.tvToolBarRight = null;
    target.et_title = null;
    target.tv_department = null;
    target.ll_select = null;
    target.et_question = null;
    target.container = null;
    target.ivToolBarLeft = null;
  }
}
