/*
 * Links MyDetailActivity's sixteen view fields to views found under a root view, and clears them
 * in unbind. The back icon is both a field and the only click target. Its one listener calls
 * onViewClicked() and then onViewClicked(View), so both activity handlers run on a single tap. The
 * icon view is also kept in view7f08012c so that unbind can detach that listener.
 */
package com.pririfen.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririfen.R;

public class MyDetailActivity_ViewBinding implements Unbinder {
    private MyDetailActivity target;

    /**
     * Holds the back icon only so that unbind can remove its listener.
     */
    private View view7f08012c;

    public MyDetailActivity_ViewBinding(MyDetailActivity target) {
        // Uses the activity's decor view as the root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    public MyDetailActivity_ViewBinding(final MyDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_left, "field 'tvToolBarLeft'", TextView.class);
        // The icon is looked up once and then cast with castView, so a single lookup serves both
        // the ivToolBarLeft field and the listener; the description string lists every use for the
        // error message.
        view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "field 'ivToolBarLeft', method 'onViewClicked', and method 'onViewClicked'");
        target.ivToolBarLeft = Utils.castView(view, R.id.iv_toolBar_left, "field 'ivToolBarLeft'", ImageView.class);
        view7f08012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The order is fixed: the no-argument handler runs first, then the View handler
                // with the clicked view.
                target.onViewClicked();
                target.onViewClicked(p0);
            }
        });
        // The remaining fields are plain lookups, and any id missing from the layout makes
        // construction throw.
        target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
        target.ivToolBarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_right, "field 'ivToolBarRight'", ImageView.class);
        target.tvToolBarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_right, "field 'tvToolBarRight'", TextView.class);
        target.lyToolBar = Utils.findRequiredViewAsType(source, R.id.ly_toolBar, "field 'lyToolBar'", RelativeLayout.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvArticleCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_article_create_time, "field 'tvArticleCreateTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvRef = Utils.findRequiredViewAsType(source, R.id.tv_ref, "field 'tvRef'", TextView.class);
        target.ivExaminePhoto = Utils.findRequiredViewAsType(source, R.id.iv_examine_photo, "field 'ivExaminePhoto'", ImageView.class);
        target.tvExamineState = Utils.findRequiredViewAsType(source, R.id.tv_examine_state, "field 'tvExamineState'", TextView.class);
        target.tvExamineTime = Utils.findRequiredViewAsType(source, R.id.tv_examine_time, "field 'tvExamineTime'", TextView.class);
    }

    @Override
    public void unbind() {
        MyDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so calling unbind again throws at the check above.
        this.target = null;

        target.tvToolBarLeft = null;
        target.ivToolBarLeft = null;
        target.tvToolBarTitle = null;
        target.ivToolBarRight = null;
        target.tvToolBarRight = null;
        target.lyToolBar = null;
        target.toolBar = null;
        target.tvTitle = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvArticleCreateTime = null;
        target.tvContent = null;
        target.tvRef = null;
        target.ivExaminePhoto = null;
        target.tvExamineState = null;
        target.tvExamineTime = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view7f08012c.setOnClickListener(null);
        view7f08012c = null;
    }
}
