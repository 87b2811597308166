/*
 * Wires the views of TopicDetailActivity's layout into that activity's fields and later clears
 * them. The constructor looks up each id inside the source view, casts it to the declared widget
 * class and stores it on the target. Only the left toolbar image also gets a click listener, and
 * that listener forwards to target.onViewClicked(). unbind() is the matching teardown: it nulls
 * every bound field and detaches that listener, and it can run only once per binding.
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

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the same view it was set on.
   */
  private View ivToolBarLeftView;

  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Binding against the decor view searches the whole window, so the ids may sit anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    // findRequiredView throws, naming this field and method in its message, if the id is absent,
    // so a layout lacking any of these ids fails at bind time rather than at first use.
    View view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    ivToolBarLeftView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly on an earlier one before
    // calling doClick, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining view is found and cast in one call, which throws if the id is missing or the
    // view is not of the given class.
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.ivToolBarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_right, "field 'ivToolBarRight'", ImageView.class);
    target.tvToolBarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_right, "field 'tvToolBarRight'", TextView.class);
    target.lyToolBar = Utils.findRequiredViewAsType(source, R.id.ly_toolBar, "field 'lyToolBar'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.tvToolBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_left, "field 'tvToolBarLeft'", TextView.class);
    target.reflist = Utils.findRequiredViewAsType(source, R.id.reflist, "field 'reflist'", LinearLayout.class);
    target.refValue = Utils.findRequiredViewAsType(source, R.id.ref_value, "field 'refValue'", EditText.class);
    target.addRef = Utils.findRequiredViewAsType(source, R.id.add_ref, "field 'addRef'", Button.class);
    target.refeditlist = Utils.findRequiredViewAsType(source, R.id.refeditlist, "field 'refeditlist'", LinearLayout.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", EditText.class);
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // Clearing target first makes a second unbind() throw instead of silently nulling fields of an
    // already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.ivToolBarRight = null;
    target.tvToolBarRight = null;
    target.lyToolBar = null;
    target.toolBar = null;
    target.etTitle = null;
    target.tvDepartment = null;
    target.llSelect = null;
    target.etQuestion = null;
    target.container = null;
    target.tvToolBarLeft = null;
    target.reflist = null;
    target.refValue = null;
    target.addRef = null;
    target.refeditlist = null;
    target.mEditor = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps it reachable.
    ivToolBarLeftView.setOnClickListener(null);
    ivToolBarLeftView = null;
  }
}
