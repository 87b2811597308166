/*
 * Shows a screen with two tabs, each backed by a MyAuditFragment built with a different integer
 * argument, and lets the user swipe or tap between them. onCreate binds the views, adds the two
 * tab titles, and wraps both fragments in a FragmentAdapter that receives the same title array. It
 * then links the TabLayout to the ViewPager so the selected tab and the visible page move
 * together. Tapping the toolbar's left icon closes the activity.
 */
package com.pririfen.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririfen.R;
import com.pririfen.adapter.FragmentAdapter;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.ui.base.BaseActivity;
import com.pririfen.ui.fragment.MyAuditFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class MyAuditActivity extends BaseActivity {
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.tab_release)
    TabLayout tabRelease;
    @BindView(R.id.vp_release)
    ViewPager vpRelease;
    /**
     * Both fragments are created once in onCreate and also stored in fragments; the list order,
     * index 0 then 1, must match the order of title, since the adapter receives both.
     */
    private MyAuditFragment unauditedFragment, auditedFragment;
    private String[] title = {"未审核", "已审核"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_my_examine;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_answer);
        // Binding has to come before any use of the @BindView fields below, which stay null until
        // this call.
        ButterKnife.bind(this);
        tvToolBarTitle.setText("我的审核");
        tabRelease.addTab(tabRelease.newTab().setText(title[0]));
        tabRelease.addTab(tabRelease.newTab().setText(title[1]));
        unauditedFragment = new MyAuditFragment(1);
        auditedFragment = new MyAuditFragment(2);
        fragments.add(unauditedFragment);
        fragments.add(auditedFragment);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, title);
        vpRelease.setAdapter(fragmentAdapter);
        // setupWithViewPager rebuilds the tab list from the adapter, so the two tabs added above
        // are replaced by tabs that take their text from the adapter's page titles.
        tabRelease.setupWithViewPager(vpRelease);
        // Page 0 is the fragment created with argument 1, the first entry in fragments.
        vpRelease.setCurrentItem(0);
        vpRelease.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                vpRelease.setCurrentItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }
}
