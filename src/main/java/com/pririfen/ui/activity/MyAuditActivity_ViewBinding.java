/*
 * Connects MyAuditActivity's three view fields and its toolbar back-icon click to views found by
 * id, and later undoes that link. The one-argument constructor searches the activity's window
 * decor view, while the two-argument one accepts any root view. unbind clears the fields and the
 * listener, and it may succeed only once per instance.
 */
package com.pririfen.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririfen.R;
import com.google.android.material.tabs.TabLayout;

public class MyAuditActivity_ViewBinding implements Unbinder {
    private MyAuditActivity target;

    /**
     * Holds the clickable icon only so that unbind can remove its listener.
     */
    private View view7f08012c;

    public MyAuditActivity_ViewBinding(MyAuditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyAuditActivity_ViewBinding(final MyAuditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from the layout or the view has
        // another type, and it names the field in the message.
        target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
        target.tabRelease = Utils.findRequiredViewAsType(source, R.id.tab_release, "field 'tabRelease'", TabLayout.class);
        target.vpRelease = Utils.findRequiredViewAsType(source, R.id.vp_release, "field 'vpRelease'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "method 'onViewClicked'");
        view7f08012c = view;
        // The debouncing listener ignores a click that arrives while an earlier accepted click is
        // still being handled, so a quick double tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyAuditActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolBarTitle = null;
        target.tabRelease = null;
        target.vpRelease = null;

        view7f08012c.setOnClickListener(null);
        view7f08012c = null;
    }
}
