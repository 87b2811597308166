/*
 * Binds SelectLevelActivity's title view and back button for ButterKnife and undoes the binding in
 * unbind. The constructor finds both views under the given root and sends back-button clicks to
 * onViewClicked. unbind clears the field and the listener and may be called only once.
 */
package com.pririfen.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririfen.R;

public class SelectLevelActivity_ViewBinding implements Unbinder {
    private SelectLevelActivity target;

    /**
     * Back button view, kept so unbind can detach its listener.
     */
    private View view2131231020;

    public SelectLevelActivity_ViewBinding(SelectLevelActivity target) {
        // Uses the window's decor view as the search root for all ids.
        this(target, target.getWindow().getDecorView());
    }

    public SelectLevelActivity_ViewBinding(final SelectLevelActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "method 'onViewClicked'");
        view2131231020 = view;
        // The debouncing listener ignores further clicks until shortly after the current one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelectLevelActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolBarTitle = null;

        view2131231020.setOnClickListener(null);
        view2131231020 = null;
    }
}
