/*
 * Drives a phone-and-password form that registration and password retrieval share, with one click
 * handler routing the back icon, the get-code link and the confirm button. Get-code checks only
 * the phone number, then asks the presenter to send a code. Confirm checks phone, password, phone
 * format and code, in that order, then calls submit. Here submit opens LoginSecondActivity.
 * Subclasses override getTitleText, getLayout and submit to reuse the checks.
 */
package com.pririfen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pririfen.R;
import com.pririfen.mvp.Contact.RetrievePwdOrRegisContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.RetrievePasswordOrRegisterPresenterIml;
import com.pririfen.ui.base.BaseActivity;
import com.pririfen.utils.CommonUtils;
import com.pririfen.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * First registration step: phone, password, verification code and invite code, checked here and
 * handed to LoginSecondActivity. RetrievePasswordActivity reuses the form and its checks.
 */
public class RegisActivity extends BaseActivity implements RetrievePwdOrRegisContact.IRetrievePasswordOrRegisterView, View.OnClickListener {

    /**
     * Protected so a subclass can send its own requests through the same presenter. The presenter
     * reports errors through showError and completion through toMain.
     */
    protected RetrievePasswordOrRegisterPresenterIml presenter = new RetrievePasswordOrRegisterPresenterIml(this);
    private EditText etAccount, etPassword, etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_toolBar_title)).setText(getTitleText());
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.iv_toolBar_left).setOnClickListener(this);
        findViewById(R.id.tv_get_code).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    /**
     * Toolbar title hook, read once in onCreate; subclasses return their own text.
     */
    protected String getTitleText() {
        return "注册";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_regis;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        // A tap rejected by fastClick does nothing, and that includes a press of the back icon.
        if (!fastClick()) return;
        // The phone number is read untrimmed on every click, so stray spaces make it fail the
        // mobile-number check.
        String tel = etAccount.getText().toString();
        if (v.getId() == R.id.iv_toolBar_left) {
            finish();
        } else if (v.getId() == R.id.tv_get_code) {
            // Same order and messages as LoginActivity's checks.
            if (tel.length() <= 0) {
                ToastUtils.show(this, "请输入手机号");
            } else if (!CommonUtils.isMobileNO(tel)) {
                ToastUtils.show(this, "请正确输入手机号");
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("tel", tel);
                presenter.toGetCode(map);
            }
        } else {
            String pwd = etPassword.getText().toString();
            String code = etCode.getText().toString();
            // Emptiness is checked before format, so a blank phone gets "请输入手机号". For example,
            // 12345678901 entered with a password fails the format check (its second digit is 2),
            // so it gets "请正确输入手机号" before the code field is looked at.
            if (tel.length() <= 0) {
                ToastUtils.show(this, "请输入手机号");
            } else if (pwd.length() <= 0) {
                ToastUtils.show(this, "请输入密码");
            } else if (!CommonUtils.isMobileNO(tel)) {
                ToastUtils.show(this, "请正确输入手机号");
            } else if (code.length() <= 0) {
                ToastUtils.show(this, "请输入验证码");
            } else {
                // All four checks have passed, and what happens next depends on the override of
                // submit.
                submit(tel, pwd, code);
            }
        }
    }

    /**
     * Opens the second step with the checked values; an empty invite code is left out.
     */
    protected void submit(String tel, String pwd, String code) {
        Intent intent = new Intent(this, LoginSecondActivity.class);
        intent.putExtra("tel", tel);
        intent.putExtra("pwd", pwd);
        intent.putExtra("validCode", code);
        // The invite field is read only at submit time and is neither trimmed nor checked, so a
        // code made of spaces still goes through.
        String invite = ((EditText) findViewById(R.id.et_invite_code)).getText().toString();
        if (invite.length() > 0) intent.putExtra("inviteCode", invite);
        startActivity(intent);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void setList(List<String> list) {
    }

    /**
     * Called by the presenter when its flow completes; this screen just closes.
     */
    @Override
    public void toMain() {
        finish();
    }
}
