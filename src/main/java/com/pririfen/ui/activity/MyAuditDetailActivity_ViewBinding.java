/*
 * Wires MyAuditDetailActivity's eight view fields and four clickable views (back, agree, refuse
 * and modify) to views found under a root view, and removes that wiring in unbind. Every click
 * goes to the single onViewClicked(View) along with the clicked view, and the activity switches on
 * that view's id. Each clickable view is kept in its own field so that its listener can be cleared
 * later.
 */
package com.pririfen.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririfen.R;

public class MyAuditDetailActivity_ViewBinding implements Unbinder {
    private MyAuditDetailActivity target;

    /**
     * There is one field per clickable view, held only so that unbind can detach that view's
     * listener.
     */
    private View view7f08012c;

    private View view7f08004f;

    private View view7f0801e7;

    private View view7f080176;

    public MyAuditDetailActivity_ViewBinding(MyAuditDetailActivity target) {
        // Uses the decor view as the root, so ids are looked up across the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public MyAuditDetailActivity_ViewBinding(final MyAuditDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has the wrong type,
        // and the message names the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvRef = Utils.findRequiredViewAsType(source, R.id.tv_ref, "field 'tvRef'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvArticleCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_article_create_time, "field 'tvArticleCreateTime'", TextView.class);
        target.auditContent = Utils.findRequiredViewAsType(source, R.id.audit_content, "field 'auditContent'", EditText.class);
        target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolBar_title, "field 'tvToolBarTitle'", TextView.class);
        // The local view is reused for every clickable lookup, so each result must be stored in
        // its field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.iv_toolBar_left, "method 'onViewClicked'");
        view7f08012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets the activity's switch tell which of the four views was pressed.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agree, "method 'onViewClicked'");
        view7f08004f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.refuse, "method 'onViewClicked'");
        view7f0801e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.modify, "method 'onViewClicked'");
        view7f080176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyAuditDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call fails at the check above rather
        // than touching the activity again.
        this.target = null;

        target.tvTitle = null;
        target.tvName = null;
        target.tvContent = null;
        target.tvRef = null;
        target.ivHead = null;
        target.tvArticleCreateTime = null;
        target.auditContent = null;
        target.tvToolBarTitle = null;

        // Detaching each listener drops the anonymous listener's reference to the activity.
        view7f08012c.setOnClickListener(null);
        view7f08012c = null;
        view7f08004f.setOnClickListener(null);
        view7f08004f = null;
        view7f0801e7.setOnClickListener(null);
        view7f0801e7 = null;
        view7f080176.setOnClickListener(null);
        view7f080176 = null;
    }
}
