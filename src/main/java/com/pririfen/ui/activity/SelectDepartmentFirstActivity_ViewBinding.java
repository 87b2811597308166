/*
 * Binds SelectDepartmentFirstActivity's title view and back button for ButterKnife, then reverses
 * the binding in unbind. The constructor finds both views by id under the given root and routes
 * back-button clicks to onViewClicked. unbind clears the field and the listener and can run only
 * once.
 */
package com.pririfen.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririfen.R;

public class SelectDepartmentFirstActivity_ViewBinding implements Unbinder {
    private SelectDepartmentFirstActivity target;

    /**
     * Back button view, held so unbind can remove its click listener.
     */
    private View view2131231020;

    public SelectDepartmentFirstActivity_ViewBinding(SelectDepartmentFirstActivity target) {
        // Searches from the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public SelectDepartmentFirstActivity_ViewBinding(final SelectDepartmentFirstActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: a missing id or a view of another class fails with an exception that
        // quotes the description string.
        target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "method 'onViewClicked'");
        view2131231020 = view;
        // The debouncing listener drops repeat clicks that arrive before the current one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelectDepartmentFirstActivity target = this.target;
        // Clearing target first makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolBarTitle = null;

        view2131231020.setOnClickListener(null);
        view2131231020 = null;
    }
}
