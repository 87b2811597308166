/*
 * Connects LoginActivity to its layout through ButterKnife. The constructor stores three views in
 * the activity's fields and attaches a DebouncingOnClickListener to six views, each forwarding the
 * click to onViewClicked, which tells them apart by view id. Each clickable view is also kept in
 * this object so unbind can detach its listener; unbind clears the activity fields and those
 * references, and a second call throws.
 */
package com.pririfen.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririfen.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * This field and the five below are held only so unbind can remove the click listeners.
   */
  private View ivPasswordView;

  private View ivDeleteView;

  private View tvRegisterView;

  private View tvRetrievePasswordView;

  private View btnLoginView;

  private View protecalView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The password icon is both a field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_password, "field 'ivPassword' and method 'onViewClicked'");
    target.ivPassword = Utils.castView(view, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    ivPasswordView = view;
    // Repeated clicks that arrive before the previous one has been handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two fields have no click handler, so a typed lookup is enough.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Views used only for clicks are not stored in the activity, only in this binding.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retrievePassword, "method 'onViewClicked'");
    tvRetrievePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.protecal, "method 'onViewClicked'");
    protecalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPassword = null;
    target.etAccount = null;
    target.etPassword = null;

    // Removing each listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    ivPasswordView.setOnClickListener(null);
    ivPasswordView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvRetrievePasswordView.setOnClickListener(null);
    tvRetrievePasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    protecalView.setOnClickListener(null);
    protecalView = null;
  }
}
