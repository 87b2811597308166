/*
 * Wires PersonalActivity's annotated toolbar, text field and button fields to views found under a
 * root view, which defaults to the window's decor view. It fails if any required id is missing or
 * has the wrong type. The toolbar's left icon and the save button are also click sources. Each is
 * looked up once, cast into its field, kept here, and given a debouncing listener that calls
 * onViewClicked with the tapped view. unbind, allowed once, clears the fields and detaches both
 * listeners.
 */
package com.pririfen.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririfen.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  private View ivToolBarLeftView;

  private View btnLoginView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Used for an activity, whose whole window is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_left, "field 'tvToolBarLeft'", TextView.class);
    // The description string names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    ivToolBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.ivToolBarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_right, "field 'ivToolBarRight'", ImageView.class);
    target.tvToolBarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_right, "field 'tvToolBarRight'", TextView.class);
    target.lyToolBar = Utils.findRequiredViewAsType(source, R.id.ly_toolBar, "field 'lyToolBar'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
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
    PersonalActivity target = this.target;
    // target is nulled next, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolBarLeft = null;
    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.ivToolBarRight = null;
    target.tvToolBarRight = null;
    target.lyToolBar = null;
    target.toolBar = null;
    target.etNickName = null;
    target.btnLogin = null;

    // The listeners capture the final target, so detaching them stops the views from keeping the
    // activity reachable.
    ivToolBarLeftView.setOnClickListener(null);
    ivToolBarLeftView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
