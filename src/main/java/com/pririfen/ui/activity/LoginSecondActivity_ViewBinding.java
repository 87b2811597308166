/*
 * Connects LoginSecondActivity's title, nickname and hospital-name fields to views found under a
 * source view, and sends clicks on the toolbar's left icon and the confirm button to the
 * activity's onViewClicked. The constructors look up every view by id and keep the two clickable
 * views, so that unbind can detach their listeners later. unbind may run only once; after it, the
 * activity's bound fields are null.
 */
package com.pririfen.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririfen.R;

public class LoginSecondActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private LoginSecondActivity target;

    /**
     * The two clickable views are kept only so that unbind can remove the listeners set on them.
     */
    private View view7f08012c;
    private View view7f08006f;

    public LoginSecondActivity_ViewBinding(LoginSecondActivity target) {
        // With no explicit source, lookups search the window's decor view, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public LoginSecondActivity_ViewBinding(final LoginSecondActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
        target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", EditText.class);
        target.hospitalName = Utils.findRequiredViewAsType(source, R.id.hospitalName, "field 'hospitalName'", AutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "method 'onViewClicked'");
        view7f08012c = view;
        // Both listeners call the same onViewClicked, which has to tell the toolbar icon and the
        // confirm button apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        view7f08006f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoginSecondActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before anything else makes a repeated unbind fail with the exception
        // above instead of acting twice.
        this.target = null;

        target.tvToolBarTitle = null;
        target.nickName = null;
        target.hospitalName = null;

        view7f08012c.setOnClickListener(null);
        view7f08012c = null;
        view7f08006f.setOnClickListener(null);
        view7f08006f = null;
    }
}
