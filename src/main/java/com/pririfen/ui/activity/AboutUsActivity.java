/*
 * Shows a fixed about screen: a toolbar title, a back arrow and the version name taken from the
 * build configuration.
 */
package com.pririfen.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pririfen.BuildConfig;
import com.pririfen.R;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.ui.base.BaseActivity;

/**
 * About us: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_toolBar_title)).setText("关于我们");
        // The toolbar's left icon works as back by finishing the activity.
        findViewById(R.id.iv_toolBar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_version)).setText("版本号：" + BuildConfig.VERSION_NAME);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    /**
     * This screen loads no data, so it binds no presenter and returns null for the base class's
     * presenter slot.
     */
    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }
}
