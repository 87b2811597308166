/*
 * Base fragment that inflates the subclass layout, scales it, creates the presenter, and then,
 * once the activity is created, calls initView and initData in that order. It saves whether the
 * fragment was hidden. On recreation it replays that hide or show state through a transaction, so
 * restored fragments reappear as they were left. The presenter is released in onDestroy.
 */
package com.pririfen.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pririfen.mvp.base.BasePresenter;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public abstract class BaseFragment extends Fragment {

    private View view;
    private Context context;
    private BasePresenter presenter = null;
    private BaseActivity baseActivity;


    private static final String STATE_SAVE_OR_HIDDEN = "STATE_SAVE_OR_HIDDEN";
    private boolean firstLoad = false;

    public BaseFragment() {
    }

    protected abstract BasePresenter bindPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // With no parent given, layout_ attributes on the root element are not applied from the
        // container.
        view = inflater.inflate(getLayoutId(), null);
        ScreenAdapterTools.getInstance().loadView(view);
        presenter = bindPresenter();
        return view;
    }

    protected abstract int getLayoutId();


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so initView gets the inflated view and the presenter is already
        // set.
        initView(view);
        initData();
    }

    protected abstract void initView(View view);

    protected abstract void initData();

    private void init(Bundle savedInstanceState) {
        // Only a recreated fragment has a bundle; a missing key reads as false, so the fragment is
        // shown.
        if (savedInstanceState != null) {//恢复保存的状态
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_OR_HIDDEN);

            FragmentManager fm = getFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            if (isSupportHidden) {
                transaction.hide(this);
            } else {
                transaction.show(this);
            }
            // commit() is applied asynchronously, after onCreate returns.
            transaction.commit();
        }
    }

    @Override
    public Context getContext() {
        // Before the fragment is attached, getActivity() returns null; that null is not cached, so
        // a later call tries again.
        if (context == null) {
            context = getActivity();
        }
        return context;
    }


    /**
     * 保存fragment状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before super so the flag is in the bundle that init reads on recreation.
        outState.putBoolean(STATE_SAVE_OR_HIDDEN, isHidden());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
            presenter = null;
            System.gc();
        }
    }

    @Nullable
    public BaseActivity getBaseActivity() {
        if (baseActivity == null) {
            // The cast throws ClassCastException if the host activity is not a BaseActivity.
            baseActivity = (BaseActivity) getActivity();
        }
        return baseActivity;
    }
}
