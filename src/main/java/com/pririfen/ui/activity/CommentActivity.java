/*
 * Sets up a vertical list backed by a CommentAdapter that starts with an empty list, and no
 * presenter loads comments into it.
 */
package com.pririfen.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririfen.R;
import com.pririfen.adapter.CommentAdapter;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * A comment list; only what CommentActivity_ViewBinding needs (nothing opens it).
 */
public class CommentActivity extends BaseActivity {
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A LinearLayoutManager lays the rows out top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets a fresh empty list, so the screen shows no rows until something adds to
        // that list.
        recyclerView.setAdapter(new CommentAdapter(this, new ArrayList<>()));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comment;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }
}
