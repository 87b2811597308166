/*
 * Builds the home screen: a toolbar titled 医云问答 whose search icon opens HomeSearchActivity, and a
 * TabLayout tied to a ViewPager2 that pages through three child fragments (recommend, attention,
 * special subject). initView creates those fragments and the pager adapter each time it runs.
 * initData asks the presenter for version info. The presenter answers through didUpdate, which
 * compares the server's version with the installed one part by part and calls updateApp only when
 * the server's version is higher.
 */
package com.pririfen.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.pririfen.R;
import com.pririfen.adapter.HomeListFragmentAdapter;
import com.pririfen.bean.VersionInfo;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.HomeContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.HomePresenterIml;
import com.pririfen.net.UpdateAppHttpUtil;
import com.pririfen.ui.activity.HomeSearchActivity;
import com.pririfen.ui.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.listener.ExceptionHandler;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements HomeContact.IHomeView {

    @BindView(R.id.tv_toolBar_left)
    TextView tvToolBarLeft;
    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.iv_toolBar_right)
    ImageView ivToolBarRight;
    @BindView(R.id.tv_toolBar_right)
    TextView tvToolBarRight;
    @BindView(R.id.ly_toolBar)
    RelativeLayout lyToolBar;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.view_tablayout)
    TabLayout viewTablayout;
    @BindView(R.id.tab_layout)
    LinearLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;


    private Unbinder unbinder;
    private HomeContact.IHomePresenter presenter = new HomePresenterIml(this);
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles by page position. The mediator indexes this array with the pager position, so the
     * adapter must have no more pages than there are titles (three).
     */
    private String[] title = {"推荐", "关注", "专题"};
    HomeRecommendFragment recommendFragment;
    AttentionFragment attentionFragment;
    SpecialSubjectFragment specialSubjectFragment;
    HomeListFragmentAdapter adapter;

    public HomeFragment() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with ButterKnife.bind in initView; the bound view fields are null after this.
        unbinder.unbind();
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        tvToolBarTitle.setText("医云问答");
        ivToolBarLeft.setImageDrawable(getResources().getDrawable(R.mipmap.search));


        viewTablayout.addTab(viewTablayout.newTab().setText(title[0]));
        viewTablayout.addTab(viewTablayout.newTab().setText(title[1]));
        viewTablayout.addTab(viewTablayout.newTab().setText(title[2]));
        recommendFragment = new HomeRecommendFragment();
        attentionFragment = new AttentionFragment();
        specialSubjectFragment = new SpecialSubjectFragment();
        // A recreated view starts its pager with the three new pages only.
        fragments.clear();
        fragments.add(recommendFragment);
        fragments.add(attentionFragment);
        fragments.add(specialSubjectFragment);
        // Page order follows the refilled list: recommend is 0, attention 1 and special subject 2.
        adapter = new HomeListFragmentAdapter(this, fragments);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
        // With three pages, a limit of 2 keeps every page created from any position; from page 0,
        // pages 1 and 2 stay alive, so switching tabs does not rebuild them.
        viewpager.setOffscreenPageLimit(2);
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

        });
        ivToolBarLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(getActivity(), HomeSearchActivity.class));
            }

        });
        // Links tabs and pager, so picking a tab moves the pager and swiping moves the tab
        // highlight. attach needs the pager to have its adapter already, which is why it comes
        // after setAdapter.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(viewTablayout, viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(title[position]);
            }
        });

        tabLayoutMediator.attach();
    }


    @Override
    protected void initData() {
        presenter.getVersion();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void didUpdate(VersionInfo version) {
        // Compared part by part as numbers: "1.10" is newer than "1.7", and "1.7.1" than "1.7".
        String[] appVersion = AppUtils.getAppVersionName().split("\\.");
        String[] serverVersion = version.getNew_version().split("\\.");
        // Missing parts count as 0. For app 1.7 against server 1.7.1, the loop compares 1=1, then
        // 7=7, then 0<1, so updateApp runs. Equal versions finish the loop without an update.
        for (int i = 0; i < Math.max(appVersion.length, serverVersion.length); i++) {
            // Integer.parseInt throws NumberFormatException for any part that is not a plain
            // number, such as 2-beta.
            int app = i < appVersion.length ? Integer.parseInt(appVersion[i]) : 0;
            int server = i < serverVersion.length ? Integer.parseInt(serverVersion[i]) : 0;
            // The first part that differs decides. For app 2.0 against server 1.9, the loop stops
            // at 2>1 and returns without updating.
            if (server != app) {
                if (server > app) {
                    updateApp();
                }
                return;
            }
        }
    }

    /***app更新 */
    public void updateApp() {
        // Builds an update manager tied to this fragment's activity and pointed at the
        // version-info endpoint under MyConstant.BASE_URL, with UpdateAppHttpUtil as its HTTP
        // layer. Exceptions are only printed, and update() then starts the check.
        new UpdateAppManager
                .Builder()
                .setActivity(getActivity())
                .setUpdateUrl(MyConstant.BASE_URL + "yiyun/version/getVersionInfo")
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                .setHttpManager(new UpdateAppHttpUtil())
                .build()
                .update();
    }

}
