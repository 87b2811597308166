/*
 * Shows two pages, system-assigned answers and friend invitations, in a ViewPager linked to a
 * TabLayout, with one fragment per page. The order of the title array and the fragments list must
 * match, because FragmentAdapter gets both. No presenter is used, and the back icon finishes the
 * activity.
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
import com.pririfen.ui.fragment.InviteMeFragment;
import com.pririfen.ui.fragment.MyAnswerFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class MyAnswerActivity extends BaseActivity {

    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.tab_release)
    TabLayout tabRelease;
    @BindView(R.id.vp_release)
    ViewPager vpRelease;
    /**
     * Tab labels; index 0 pairs with answerFragment and index 1 with inviteMeFragment.
     */
    private String[] title;
    private MyAnswerFragment answerFragment;
    InviteMeFragment inviteMeFragment;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_answer);
        ButterKnife.bind(this);

        title = new String[]{"系统分配", "好友邀请"};
        tvToolBarTitle.setText("受邀回答");
        // setupWithViewPager below rebuilds the tabs from the adapter's page titles, replacing the
        // two added here.
        tabRelease.addTab(tabRelease.newTab().setText(title[0]));
        tabRelease.addTab(tabRelease.newTab().setText(title[1]));


        // Passes 1 to MyAnswerFragment's constructor; it is the first page, so it matches
        // title[0].
        answerFragment = new MyAnswerFragment(1);
        inviteMeFragment = new InviteMeFragment();

        fragments.add(answerFragment);
        fragments.add(inviteMeFragment);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, title);
        //为ViewPager设置适配器
        vpRelease.setAdapter(adapter);
        // Links tab selection and page swipes in both directions.
        tabRelease.setupWithViewPager(vpRelease);
        // Opens on the system-assigned page.
        vpRelease.setCurrentItem(0);
        vpRelease.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vpRelease.setCurrentItem(position);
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

    @Override
    public int getLayout() {
        return R.layout.activity_my_answer;
    }

    /**
     * Returns null, since this screen makes no requests of its own.
     */
    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }
}
