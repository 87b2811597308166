/*
 * Binds ScoreRankingActivity's title view and back button for ButterKnife and undoes the binding
 * on unbind. The constructor finds the views under the given root and attaches a click listener
 * that calls onViewClicked. unbind clears the field and the listener and may be called only once.
 */
package com.pririfen.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririfen.R;

public class ScoreRankingActivity_ViewBinding implements Unbinder {
    private ScoreRankingActivity target;

    /**
     * Back button view, kept so unbind can detach its listener.
     */
    private View view2131231020;

    public ScoreRankingActivity_ViewBinding(ScoreRankingActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's window can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public ScoreRankingActivity_ViewBinding(final ScoreRankingActivity target, View source) {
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
        ScoreRankingActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolBarTitle = null;

        view2131231020.setOnClickListener(null);
        view2131231020 = null;
    }
}
