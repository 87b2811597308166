/*
 * Connects DoctorAuthActivity's views for ButterKnife. The constructor looks up each bound id in
 * the source view, assigns it to the matching activity field, and attaches debouncing click
 * listeners that forward to the activity's onViewClicked methods. unbind undoes this exactly once,
 * clearing the fields and detaching the five listeners. The one-argument constructor uses the
 * activity window's decor view as the source, so it needs the content view to be set already.
 */
package com.pririfen.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririfen.R;

public class DoctorAuthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as its already-cleared marker.
   */
  private DoctorAuthActivity target;

  /**
   * Views that got a click listener are kept here, so unbind can still detach them after the
   * activity fields are set to null.
   */
  private View view7f08012c;

  private View view7f08015d;

  private View view7f08015e;

  private View view7f08011a;

  private View view7f0802b0;

  public DoctorAuthActivity_ViewBinding(DoctorAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorAuthActivity_ViewBinding(final DoctorAuthActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the source view or has the wrong type, and the
    // error message names the field.
    target.tvToolBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_left, "field 'tvToolBarLeft'", TextView.class);
    // Views that have a click handler are fetched untyped first, so the same View can be cast for
    // the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft' and method 'onViewClicked'");
    target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
    view7f08012c = view;
    // A debouncing listener ignores a click that arrives before the previous click's reset has
    // run, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back icon calls the no-argument onViewClicked, which clears the department choice
        // and finishes. The other four views pass the clicked view to onViewClicked(View).
        target.onViewClicked();
      }
    });
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
    target.ivToolBarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_right, "field 'ivToolBarRight'", ImageView.class);
    target.tvToolBarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_right, "field 'tvToolBarRight'", TextView.class);
    target.lyToolBar = Utils.findRequiredViewAsType(source, R.id.ly_toolBar, "field 'lyToolBar'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_department, "field 'llSelectDepartment' and method 'onViewClicked'");
    target.llSelectDepartment = Utils.castView(view, R.id.ll_select_department, "field 'llSelectDepartment'", LinearLayout.class);
    view7f08015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_level, "field 'llSelectLevel' and method 'onViewClicked'");
    target.llSelectLevel = Utils.castView(view, R.id.ll_select_level, "field 'llSelectLevel'", LinearLayout.class);
    view7f08015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_certificate, "field 'ivCertificate' and method 'onViewClicked'");
    target.ivCertificate = Utils.castView(view, R.id.iv_certificate, "field 'ivCertificate'", ImageView.class);
    view7f08011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toAuthentication, "field 'tvToAuthentication' and method 'onViewClicked'");
    target.tvToAuthentication = Utils.castView(view, R.id.tv_toAuthentication, "field 'tvToAuthentication'", TextView.class);
    view7f0802b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorAuthActivity target = this.target;
    // A second unbind throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolBarLeft = null;
    target.ivToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.ivToolBarRight = null;
    target.tvToolBarRight = null;
    target.lyToolBar = null;
    target.toolBar = null;
    target.tvState = null;
    target.tvDepartment = null;
    target.llSelectDepartment = null;
    target.tvLevel = null;
    target.llSelectLevel = null;
    target.ivCertificate = null;
    target.tvToAuthentication = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    view7f08012c.setOnClickListener(null);
    view7f08012c = null;
    view7f08015d.setOnClickListener(null);
    view7f08015d = null;
    view7f08015e.setOnClickListener(null);
    view7f08015e = null;
    view7f08011a.setOnClickListener(null);
    view7f08011a = null;
    view7f0802b0.setOnClickListener(null);
    view7f0802b0 = null;
  }
}
