/*
 * Base for activities that builds a title-less window from the subclass layout, binds views with
 * Butter Knife, scales them with ScreenAdapterTools, and then asks the subclass for its presenter.
 * onDestroy tells that presenter to release itself, and fastClick offers a one-second click
 * throttle.
 */
package com.pririfen.ui.base;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.pririfen.mvp.base.BasePresenter;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public abstract class BaseActivity extends AppCompatActivity {

    private BasePresenter presenter = null;

    protected abstract BasePresenter bindPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayout());
        ButterKnife.bind(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // bindPresenter runs last, so a subclass may already use its bound views there.
        presenter = bindPresenter();
    }

    protected abstract int getLayout();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
            presenter = null;
            System.gc();
        }
    }

    private long mLastClickTime = 0; //上次点击的时间

    /**
     * Returns true only if more than 1000 ms passed since the last accepted click. For taps at t,
     * t+600 and t+1200, the first is accepted, the second is rejected at 600, and the third is
     * accepted at 1200, because rejected taps do not reset the timer.
     */
    public boolean fastClick() {
        long currentTime = System.currentTimeMillis();//当前系统时间
        long timeD = currentTime - mLastClickTime;//两次点击时间差
        if (timeD > 1000) {//如果时间差大于设定的值
            mLastClickTime = currentTime;
            return true;
        } else {
            return false;
        }

    }
}
