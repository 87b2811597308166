/*
 * Merges several signals into one visible or invisible state: view creation, resume and pause,
 * pager hints via setUserVisibleHint, and hide and show via onHiddenChanged. On each change it
 * calls onFragmentFirstVisiable once per view lifetime, then onFragmentResume or onFragmentPause.
 * Every path goes through disPatchVisibaleHint, which drops repeats of the current state and
 * passes changes on to visible LazyFragment children. The root view is inflated once and reused
 * when the view is recreated.
 */
package com.pririfen.ui.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pririfen.mvp.base.BasePresenter;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public abstract class LazyFragment extends Fragment {
    public String TAG = "---";
    View mRootView;
    private BasePresenter presenter = null;
    /**
     * True from onCreateView to onDestroyView; a hint set before the view exists is ignored here,
     * and onCreateView checks the hint itself instead.
     */
    boolean mIsViewCreated = false;
    boolean mIsFirstVisiable = true;
    /**
     * The state last dispatched, compared in disPatchVisibaleHint to drop repeated notifications.
     */
    boolean mCurrentVisiableState = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TAG = getClass().getSimpleName() + "----";
        Log.e(TAG, "onCreateView");
        // The same root view is kept across view recreation, but initView and bindPresenter still
        // run on each onCreateView.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), null);
        }
        initView(mRootView);
        mIsViewCreated = true;
        ScreenAdapterTools.getInstance().loadView(mRootView);
        presenter = bindPresenter();
        // The fragment counts as visible only when the pager hint and the hide/show state both say
        // so.
        if (getUserVisibleHint() && !isHidden()) {
            disPatchVisibaleHint(true);
        }

        return mRootView;
    }

    protected abstract int getLayoutId();


    @Override
    public void onResume() {
        Log.e(TAG, "onResume");
        // Covers returning to the screen after onPause marked the fragment invisible while its
        // view stayed alive.
        if (!mCurrentVisiableState && getUserVisibleHint() && !isHidden()) {
            disPatchVisibaleHint(true);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.e(TAG, "onPause");
        if (mCurrentVisiableState && getUserVisibleHint()) {
            disPatchVisibaleHint(false);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        Log.e(TAG, "onDestroyView");
        super.onDestroyView();
        // The flags are reset so the next onCreateView dispatches a first visibility again, even
        // though mRootView is reused.
        mIsFirstVisiable = true;
        mCurrentVisiableState = false;
        mIsViewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e(TAG, "setUserVisibleHint----" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Example: swiping a pager from A to B sets A's hint to false and B's to true, so A pauses
        // and B resumes, provided their views exist.
        if (mIsViewCreated) {
            if (isVisibleToUser && !mCurrentVisiableState) {
                disPatchVisibaleHint(true);
            } else if (mCurrentVisiableState && !isVisibleToUser) {
                disPatchVisibaleHint(false);
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e(TAG, "onHiddenChanged");
        super.onHiddenChanged(hidden);
        // The pager hint is not checked here; repeated states are still dropped in
        // disPatchVisibaleHint.
        if (hidden) {
            disPatchVisibaleHint(false);
        } else {
            disPatchVisibaleHint(true);
        }
    }

    protected abstract void initView(View mRootView);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // As in BaseFragment, the presenter lets go of this fragment once it is destroyed.
        if (null != presenter) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    private void disPatchVisibaleHint(boolean isVisibleToUser) {
        Log.e(TAG, "disPatchVisibaleHint----" + isVisibleToUser);
        // Without this guard, onCreateView followed by onResume would both report visible and
        // resume twice.
        if (mCurrentVisiableState == isVisibleToUser) {
            return;
        }
        mCurrentVisiableState = isVisibleToUser;
        if (isVisibleToUser) {
            // The first-visible call comes before onFragmentResume, so one-time loading happens
            // before per-resume work.
            if (mIsFirstVisiable) {
                mIsFirstVisiable = false;
                onFragmentFirstVisiable();
            }
            onFragmentResume();
            dispatChChildVisiableState(true);
        } else {
            onFragmentPause();
            dispatChChildVisiableState(false);
        }
    }

    public void onFragmentFirstVisiable() {
        Log.e(TAG, "onFragmentFirstVisiable");
    }

    public void onFragmentPause() {
        Log.e(TAG, "onFragmentPause");
    }

    public void onFragmentResume() {
        Log.e(TAG, "onFragmentResume");
    }

    /**
     * Only children that are LazyFragments, not hidden and hinted visible are notified; each
     * repeats this for its own children, so nested fragments follow the parent.
     */
    private void dispatChChildVisiableState(boolean state) {
        Log.e(TAG, "dispatChChildVisiableState ===== " + state);
        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment child : fragments) {
                if (child instanceof LazyFragment && !child.isHidden() && child.getUserVisibleHint()) {
                    ((LazyFragment) child).disPatchVisibaleHint(state);
                }
            }
        }
    }

    @Nullable
    public BaseActivity getBaseActivity() {
        // As in BaseFragment, a cached cast that throws if the host is not a BaseActivity.
        if (baseActivity == null) {
            baseActivity = (BaseActivity) getActivity();
        }
        return baseActivity;
    }

    private BaseActivity baseActivity;


    protected abstract BasePresenter bindPresenter();
}
