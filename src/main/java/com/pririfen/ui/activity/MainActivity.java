/*
 * Shows a five-tab bottom bar whose tabs swap fragments in one shared container, and asks for
 * storage, phone-state, audio and camera permissions at start. onCreate finds each tab's layout,
 * icon and label, resets every tab to its unselected look, takes back any fragments the fragment
 * manager already holds, and then shows tab 0. A tab click runs fastClick, clearState and
 * selectTab in that order. selectTab hides every known fragment and then adds or shows the chosen
 * one, all in one transaction. In the five fragment fields, null means that tab's fragment has not
 * been created yet.
 */
package com.pririfen.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.pririfen.R;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.ui.base.BaseActivity;
import com.pririfen.ui.fragment.CollectFragment;
import com.pririfen.ui.fragment.HomeFragment;
import com.pririfen.ui.fragment.MineFragment;
import com.pririfen.ui.fragment.QuestionFragment;
import com.pririfen.ui.fragment.QuestionTypeAttentionFragment;
import com.pririfen.utils.ToastUtils;
import com.lwkandroid.rtpermission.RTPermission;
import com.lwkandroid.rtpermission.listener.OnPermissionResultListener;

public class MainActivity extends BaseActivity implements View.OnClickListener, OnPermissionResultListener {

	private LinearLayout llHome;
	private LinearLayout llQuestion;
	private LinearLayout llCollect;
	private LinearLayout llMine;
	private LinearLayout llAttention;

	private ImageView ivHome;
	private ImageView ivQuestion;
	private ImageView ivCollect;
	private ImageView ivMine;
	private ImageView ivAttention;

	private TextView tvHome;
	private TextView tvQuestion;
	private TextView tvCollect;
	private TextView tvMine;
	private TextView tvAttention;

	private HomeFragment homeFragment;
	private QuestionFragment questionFragment;
	private CollectFragment collectFragment;
	private MineFragment mineFragment;
	private QuestionTypeAttentionFragment attentionFragment;

	/**
	 * Fetched again on every selectTab call and then used to start that call's transaction.
	 */
	FragmentManager manager;

	@Override
	protected BasePresenter bindPresenter() {
		// This screen binds no presenter.
		return null;
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_main;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		llHome = findViewById(R.id.ll_home);
		llQuestion = findViewById(R.id.ll_question);
		llCollect = findViewById(R.id.ll_collect);
		llMine = findViewById(R.id.ll_mine);
		llAttention = findViewById(R.id.ll_attention);

		ivHome = findViewById(R.id.iv_home);
		ivQuestion = findViewById(R.id.iv_question);
		ivCollect = findViewById(R.id.iv_collect);
		ivMine = findViewById(R.id.iv_mine);
		ivAttention = findViewById(R.id.iv_attention);

		tvHome = findViewById(R.id.tv_home);
		tvQuestion = findViewById(R.id.tv_question);
		tvCollect = findViewById(R.id.tv_collect);
		tvMine = findViewById(R.id.tv_mine);
		tvAttention = findViewById(R.id.tv_attention);

		// This must run before selectTab(0), because selectTab only highlights the chosen tab and
		// never resets the others.
		clearState();

		// After a recreation the fragment manager has restored the tabs created before; they are
		// taken back, so selectTab hides and reuses them instead of adding new ones on top.
		for (Fragment fragment : getSupportFragmentManager().getFragments()) {
			if (fragment instanceof HomeFragment) homeFragment = (HomeFragment) fragment;
			if (fragment instanceof QuestionTypeAttentionFragment) attentionFragment = (QuestionTypeAttentionFragment) fragment;
			if (fragment instanceof QuestionFragment) questionFragment = (QuestionFragment) fragment;
			if (fragment instanceof CollectFragment) collectFragment = (CollectFragment) fragment;
			if (fragment instanceof MineFragment) mineFragment = (MineFragment) fragment;
		}
		selectTab(0);

		// Asks for five permissions at once; the outcome comes back to this activity through
		// onAllGranted or onDeined.
		new RTPermission.Builder()
				.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
				.start(this,this);

		llHome.setOnClickListener(this);
		llQuestion.setOnClickListener(this);
		llCollect.setOnClickListener(this);
		llMine.setOnClickListener(this);
		llAttention.setOnClickListener(this);

	}

	@Override
	public void onAllGranted(String[] permissions) {

	}

	/**
	 * Tab indexes are 0 home, 1 attention, 2 question, 3 collect and 4 mine; onClick maps each bar
	 * item to one of these.
	 */
	private void selectTab(int i) {
		manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		// Every fragment is hidden first, so only the one shown or added below is visible once the
		// transaction commits.
		hideFragments(transaction);
		switch (i) {
			case 0:
				ivHome.setImageDrawable(getResources().getDrawable(R.mipmap.home_1_selected3x));
				tvHome.setTextColor(getResources().getColor(R.color.tab_selected));
				// On the first selection the field is null, so a new fragment is created and added
				// to fl_containerdd. Later selections find it set and only show it, so the
				// fragment and its state are kept across tab switches.
				if (null == homeFragment) {
					homeFragment = new HomeFragment();
					transaction.add(R.id.fl_containerdd, homeFragment);
				} else {
					transaction.show(homeFragment);
				}
				break;
			case 1:
				ivAttention.setImageDrawable(getResources().getDrawable(R.mipmap.home_5_selected3x));
				tvAttention.setTextColor(getResources().getColor(R.color.tab_selected));
				if (null == attentionFragment) {
					attentionFragment = new QuestionTypeAttentionFragment();
					transaction.add(R.id.fl_containerdd, attentionFragment);
				} else {
					transaction.show(attentionFragment);
				}
				break;
			case 2:
				ivQuestion.setImageDrawable(getResources().getDrawable(R.mipmap.home_2_selected3x));
				tvQuestion.setTextColor(getResources().getColor(R.color.tab_selected));

				if (null == questionFragment) {
					questionFragment = new QuestionFragment();
					transaction.add(R.id.fl_containerdd, questionFragment);
				} else {
					transaction.show(questionFragment);
				}
				break;
			case 3:
				ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.home_3_selected3x));
				tvCollect.setTextColor(getResources().getColor(R.color.tab_selected));
				if (null == collectFragment) {
					collectFragment = new CollectFragment();
					transaction.add(R.id.fl_containerdd, collectFragment);
				} else {
					transaction.show(collectFragment);
				}
				break;
			case 4:
				ivMine.setImageDrawable(getResources().getDrawable(R.mipmap.home_4_selected3x));
				tvMine.setTextColor(getResources().getColor(R.color.tab_selected));
				if (null == mineFragment) {
					mineFragment = new MineFragment();
					transaction.add(R.id.fl_containerdd, mineFragment);
				} else {
					transaction.show(mineFragment);
				}
				break;
			// Any other index commits a transaction that only hides fragments and highlights no
			// tab.
			default:
				break;
		}
		// The hide, add and show steps above are applied together by this single commit.
		transaction.commit();
	}

	/**
	 * The null checks skip tabs that have never been opened, because those fragments do not exist
	 * yet.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (homeFragment != null) {
			transaction.hide(homeFragment);
		}
		if (questionFragment != null) {
			transaction.hide(questionFragment);
		}
		if (collectFragment != null) {
			transaction.hide(collectFragment);
		}
		if (mineFragment != null) {
			transaction.hide(mineFragment);
		}
		if (attentionFragment != null) {
			transaction.hide(attentionFragment);
		}
	}

	/**
	 * Sets all five tabs to their normal icon and unselected colour. Callers run this before
	 * selectTab, so afterwards exactly one tab looks selected.
	 */
	private void clearState() {
		ivHome.setImageDrawable(getResources().getDrawable(R.mipmap.home_1_normal3x));
		tvHome.setTextColor(getResources().getColor(R.color.tab_unSelected));
		ivQuestion.setImageDrawable(getResources().getDrawable(R.mipmap.home_2_normal3x));
		tvQuestion.setTextColor(getResources().getColor(R.color.tab_unSelected));
		ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.home_3_normal3x));
		tvCollect.setTextColor(getResources().getColor(R.color.tab_unSelected));
		ivMine.setImageDrawable(getResources().getDrawable(R.mipmap.home_4_normal3x));
		tvMine.setTextColor(getResources().getColor(R.color.tab_unSelected));
		ivAttention.setImageDrawable(getResources().getDrawable(R.mipmap.home_5_normal3x));
		tvAttention.setTextColor(getResources().getColor(R.color.tab_unSelected));
	}

	@Override
	public void onClick(View v) {
		// The order of tab indexes is not the order of the ids checked here: ll_attention selects
		// index 1 and ll_question selects index 2.
		switch (v.getId()) {
			case R.id.ll_home:
				// The tab switches only when fastClick returns true. Otherwise the click is
				// dropped and both the highlight and the visible fragment stay as they were.
				if (fastClick()) {
					clearState();
					selectTab(0);
				}
				break;
			case R.id.ll_question:
				if (fastClick()) {
					clearState();
					selectTab(2);
				}
				break;
			case R.id.ll_attention:
				if (fastClick()) {
					clearState();
					selectTab(1);
				}
				break;
			case R.id.ll_collect:
				if (fastClick()) {
					clearState();
					selectTab(3);
				}
				break;
			case R.id.ll_mine:
				if (fastClick()) {
					clearState();
					selectTab(4);
				}
				break;
			default:
				break;
		}
	}

	private void initAccessTokenWithAkSk() {
		// Requests an OCR access token from the SDK instance, passing a key pair. On success the
		// token is read from the result; on failure the error's stack trace is printed.
		OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
			@Override
			public void onResult(AccessToken result) {
				result.getAccessToken();
			}

			@Override
			public void onError(OCRError error) {
				error.printStackTrace();
			}
		}, getApplicationContext(),  "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
	}

	@Override
	public void onDeined(String[] permissions) {
		// When any requested permission is denied, a toast tells the user that not all permissions
		// could be obtained.
		ToastUtils.show(this, "无法获取所有权限");
	}
}
