/*
 * Shows three full-screen intro images in a swipeable ViewPager and moves to login from the last
 * one. The images are built in order into imageViews and handed to VpAdapter, so page order
 * follows insertion order. Only the third image has a click listener; it starts LoginActivity and
 * finishes this screen.
 */
package com.pririfen.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.pririfen.R;
import com.pririfen.adapter.VpAdapter;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {

    private ViewPager viewpager;
    private List<ImageView> imageViews = new ArrayList<>();
    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewpager = findViewById(R.id.viewpager);
        ImageView view1 = new ImageView(this);
        view1.setImageResource(R.mipmap.page1);
        // FIT_XY stretches each image to fill its page, ignoring aspect ratio.
        view1.setScaleType(ImageView.ScaleType.FIT_XY);
        imageViews.add(view1);
        ImageView view2 = new ImageView(this);
        view2.setImageResource(R.mipmap.page2);
        view2.setScaleType(ImageView.ScaleType.FIT_XY);
        imageViews.add(view2);
        ImageView view3 = new ImageView(this);
        view3.setImageResource(R.mipmap.page3);
        view3.setScaleType(ImageView.ScaleType.FIT_XY);
        imageViews.add(view3);
        // Only the last page responds to taps, so the user must swipe to it to leave.
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(LoginActivity.class);
                // Finishing removes the splash screen from the back stack, so Back from login does
                // not return here.
                finish();
            }
        });
        VpAdapter vpAdapter = new VpAdapter(imageViews);
        viewpager.setAdapter(vpAdapter);
    }

    @Override
    protected BasePresenter bindPresenter() {
        // This screen has no presenter, so null is returned.
        return null;
    }
}
