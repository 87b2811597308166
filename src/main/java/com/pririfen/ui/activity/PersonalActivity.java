/*
 * Lets the user change their nickname. The save button reads the text field, rejects an empty name
 * with a toast, and sends the name with the current user id to the presenter. The presenter is
 * created with this view when the activity is constructed and is handed to the base class through
 * bindPresenter. The presenter can close the screen through toFinish.
 */
package com.pririfen.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririfen.R;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.PersonalContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.PersonalPresenter;
import com.pririfen.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class PersonalActivity extends BaseActivity implements PersonalContact.PersonalView {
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
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    /**
     * Built at field initialisation with this activity as its view, before onCreate runs.
     */
    PersonalContact.PersonalPresenter presenter = new PersonalPresenter(this);
    @BindView(R.id.btn_login)
    Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        ButterKnife.bind(this);

        tvToolBarTitle.setText("修改个人信息");

    }

    @Override
    public void toFinish() {
        finish();
    }

    @Override
    protected BasePresenter bindPresenter() {
        // Returns the instance created at field initialisation, so the base class and the click
        // handler share one presenter.
        return presenter;
    }

    @OnClick({R.id.iv_toolBar_left, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolBar_left:
                finish();
                break;
            case R.id.btn_login:
                String name = etNickName.getText().toString();
                // An empty field stops here with a toast, so no request is sent.
                if (name == null || name.length() <= 0) {
                    Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both values are strings; the user id is converted by concatenation with an empty
                // string.
                Map map = new HashMap();
                map.put("nickname", name);
                map.put("userId", MyConstant.userId + "");
                presenter.modifyNickName(map);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal;
    }
}
