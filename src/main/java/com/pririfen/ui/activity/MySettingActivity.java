/*
 * Settings screen with three actions: change password opens PersonalActivity with a "TYPESRT"
 * bundle entry, clear cache asks for confirmation and then empties the cache, and exit opens the
 * login screen, clears stored preferences and calls the application's exitApp. Each action runs
 * only when fastClick() returns true. The row views are looked up by hand in onCreate, while the
 * title and the back arrow are bound through the Butter Knife binding class.
 */
package com.pririfen.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.pririfen.R;
import com.pririfen.common.MyApplication;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.ui.base.BaseActivity;
import com.pririfen.utils.DataCleanManager;
import com.pririfen.utils.SPUtils;

/**
 * 我的界面设置
 */

public class MySettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    /**
     * These are found with findViewById, not bound, so onCreate must look them up before it
     * attaches listeners.
     */
    private LinearLayout ll_modify_password, ll_clear;//修改密码，清除缓存
    private Button btn_exit;
    private TextView tv_cache;//缓存数值

    @Override
    protected int getLayout() {
        return R.layout.activity_my_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups need the content view to be in place already; this method does not set it
        // itself.
        ll_modify_password = findViewById(R.id.ll_modify_password);
        ll_clear = findViewById(R.id.ll_clear);
        btn_exit = findViewById(R.id.btn_exit);
        tv_cache = findViewById(R.id.tv_cache);
        // If computing the cache size fails, the stack trace is printed and the label keeps its
        // layout text.
        try {
            tv_cache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ll_modify_password.setOnClickListener(this);
        ll_clear.setOnClickListener(this);
        btn_exit.setOnClickListener(this);
        tvToolBarTitle.setText("我的设置");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_modify_password://修改密码
                // The password action, like the other two, runs only when fastClick() returns
                // true.
                if (fastClick()) {
                    // The bundle is passed as extras to PersonalActivity through
                    // ActivityUtils.startActivity.
                    Bundle bundle=new Bundle();
                    bundle.putString("TYPESRT","修改密码");
                    ActivityUtils.startActivity(PersonalActivity.class,bundle);
                }
                break;
            case R.id.ll_clear://清除缓存
                if (fastClick()) {
                    // Confirmation sits on the neutral button. The negative button's listener is
                    // empty, so it only closes the dialog.
                    new AlertDialog.Builder(this).setTitle("清除缓存").setMessage("是否清除缓存").setNeutralButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            DataCleanManager.clearAllCache(MySettingActivity.this);
                            // The label is set to a fixed zero string rather than being recomputed
                            // after clearing.
                            tv_cache.setText("0.00b");
                        }
                    }).setNegativeButton("取消",new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
                }
                break;
            case R.id.btn_exit://退出
                if (fastClick()){
                    // Order here: the login screen is started first, then stored preferences are
                    // cleared, then exitApp runs.
                    ActivityUtils.startActivity(LoginActivity.class);
                    SPUtils.clear(MySettingActivity.this);
                    MyApplication.getInstance().exitApp();
                }
                break;
        }
    }

    /**
     * This screen has no presenter, so null is returned.
     */
    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }
}
