/*
 * Login screen that checks a phone number and password and asks the presenter to log in. On a
 * valid phone number both values go into the application map under "tel" and "pwd" before
 * startLogin is called, and the presenter calls toMainPage when login succeeds. The same click
 * handler also shows or hides the password, clears the account field and opens the registration,
 * password recovery and user agreement screens. Clicks reach onViewClicked through the generated
 * binding class.
 */
package com.pririfen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pririfen.R;
import com.pririfen.common.MyApplication;
import com.pririfen.mvp.Contact.LoginContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.LoginPresenterIml;
import com.pririfen.ui.base.BaseActivity;
import com.pririfen.utils.CommonUtils;
import com.pririfen.utils.ToastUtils;

public class LoginActivity extends BaseActivity implements LoginContact.ILoginView {
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;

    /**
     * Starts false to match the field's hidden initial state.
     */
    private boolean isPasswordShow = false;
    private String pwd;
    private String account;
    /**
     * Built with this activity as its view so the presenter can call toMainPage, and given to the
     * base class through bindPresenter.
     */
    private LoginContact.ILoginPresenter presenter = new LoginPresenterIml(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void toMainPage() {
        // Finishing removes the login screen from the back stack, so Back from the main screen
        // does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @OnClick({R.id.iv_delete, R.id.tv_register, R.id.tv_retrievePassword, R.id.btn_login, R.id.iv_password, R.id.protecal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_password:
                if (fastClick()) {
                    // An empty password always falls into the hide branch. For example, tapping
                    // the icon on an empty field keeps the text masked and the flag false.
                    if (isPasswordShow || CommonUtils.isEmpty(etPassword.getText().toString())) {
                        isPasswordShow = false;
                        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        ivPassword.setImageResource(R.mipmap.state_hidden);
                    } else {
                        isPasswordShow = true;
                        // HideReturnsTransformationMethod shows the password as plain text.
                        etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        ivPassword.setImageResource(R.mipmap.state_show);
                    }
                }
                break;
            case R.id.iv_delete:
                if (fastClick()) {
                    etAccount.setText("");
                }
                break;
            case R.id.tv_register:
                if (fastClick()) {
                    startActivity(new Intent(this, RegisActivity.class));
                }
                break;
            case R.id.tv_retrievePassword:
                if (fastClick()) {
                    startActivity(new Intent(this, RetrievePasswordActivity.class));
                }
                break;
            case R.id.btn_login:
                if (fastClick()) {
                    account = etAccount.getText().toString();
                    // The empty check comes before the format check, so each case gets its own
                    // message.
                    if (account.length() <= 0) {
                        ToastUtils.show(this, "请输入手机号");
                        return;
                    }
                    pwd = etPassword.getText().toString();
                    if (pwd.length() <= 0) {
                        ToastUtils.show(this, "请输入密码");
                        return;
                    }
                    // Only a number accepted by isMobileNO reaches the presenter; any other input
                    // shows an error and nothing is sent.
                    if (CommonUtils.isMobileNO(account)) {
                        MyApplication.getInstance().getMap().put("tel", account);
                        MyApplication.getInstance().getMap().put("pwd", pwd);
                        presenter.startLogin(MyApplication.getInstance().getMap());
                    } else {
                        ToastUtils.show(this, "请正确输入手机号");
                    }
                }
                break;
            case R.id.protecal:
                // Unlike the other actions, opening the agreement screen is not guarded by
                // fastClick.
                startActivity(new Intent(this, UserProtecal.class));
                break;
        }
    }
}
