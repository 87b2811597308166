/*
 * Shows the user's own questions in three swipeable pages, one per review stage, with a tab strip
 * kept in step with the pager. onCreate fills the tabs from title, builds one fragment per tab in
 * the same order, and hands both lists to a FragmentAdapter that backs the ViewPager.
 * setupWithViewPager then links tab selection with page swipes. The toolbar's left icon closes the
 * screen. No presenter is attached because the page content lives in the fragments.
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
import com.pririfen.ui.fragment.MyCompleteAuditFragment;
import com.pririfen.ui.fragment.MyQuestionFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class MyTopicActivity extends BaseActivity {

    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.tab_release)
    TabLayout tabRelease;
    @BindView(R.id.vp_release)
    ViewPager vpRelease;
    /**
     * Tab labels. Index i must describe the same page as fragments.get(i), since both lists are
     * handed to the adapter together.
     */
    private String title[] = new String[]{"未提交审核","已提交审核","审核通过"};
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private MyQuestionFragment unsubmittedFragment;
    private MyQuestionFragment submittedFragment;
    MyCompleteAuditFragment auditFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvToolBarTitle.setText("我的提问");
        ButterKnife.bind(this);
        tabRelease.addTab(tabRelease.newTab().setText(title[0]));
        tabRelease.addTab(tabRelease.newTab().setText(title[1]));
        tabRelease.addTab(tabRelease.newTab().setText(title[2]));

        // Both question tabs reuse MyQuestionFragment and are told apart only by the int passed
        // in: 1 for the first tab, 2 for the second.
        unsubmittedFragment = new MyQuestionFragment(1);
        submittedFragment = new MyQuestionFragment(2);
        auditFragment = new MyCompleteAuditFragment();
        fragments.add(unsubmittedFragment);
        fragments.add(submittedFragment);
        fragments.add(auditFragment);
        FragmentAdapter pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, title);
        vpRelease.setAdapter(pagerAdapter);
        tabRelease.setupWithViewPager(vpRelease);
        vpRelease.setCurrentItem(0);//默认选中第一个
        vpRelease.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                vpRelease.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });




    }

    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    public int getLayout() {
        // The layout must contain tv_toolBar_title, tab_release, vp_release and iv_toolBar_left,
        // which the binding looks up as required views.
        return R.layout.activity_my_answer;
    }
}
