/*
 * Collects a real name and an ID-card number, checks that neither is blank, and hands them with
 * the current user id to the authentication presenter. The presenter reports back through the view
 * callbacks. Only finishAuth acts on them: it toasts a confirmation and closes the screen. The
 * level and authentication data callbacks are left empty here.
 */
package com.pririfen.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pririfen.R;
import com.pririfen.bean.User;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.AuthenticationContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.AuthenticationPresenterIml;
import com.pririfen.ui.base.BaseActivity;
import com.pririfen.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Real-name authentication: the real name and ID-card number go to submitRealAuthentication, and
 * the screen closes once the server accepts them.
 */
public class RealnameAuthenticationActivity extends BaseActivity implements AuthenticationContact.IAuthenticationView {

    /**
     * Created with this activity as its view, so results arrive in finishAuth and the callbacks
     * below. bindPresenter hands this same instance to the base class.
     */
    private AuthenticationContact.IAuthenticationPresenter presenter = new AuthenticationPresenterIml(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_toolBar_title)).setText("实名认证");
        findViewById(R.id.iv_toolBar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        EditText etName = findViewById(R.id.et_real_name);
        EditText etIdCard = findViewById(R.id.et_id_card);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When fastClick returns false, the tap is ignored entirely.
                if (!fastClick()) return;
                String name = etName.getText().toString().trim();
                String idCard = etIdCard.getText().toString().trim();
                // Both inputs are trimmed first, so a field of only spaces counts as empty. The
                // name is checked before the ID card, so only the first missing field is toasted.
                if (name.length() <= 0) {
                    ToastUtils.show(RealnameAuthenticationActivity.this, "请输入真实姓名");
                } else if (idCard.length() <= 0) {
                    ToastUtils.show(RealnameAuthenticationActivity.this, "请输入身份证号");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    // The user id is sent as text, because appending "" turns MyConstant.userId
                    // into its string form.
                    map.put("userId", MyConstant.userId + "");
                    map.put("realName", name);
                    map.put("idCard", idCard);
                    presenter.toSubmitRealAuthentication(map);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_realname_authentication;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    /**
     * Called back once the presenter's submission succeeds. It confirms by toast, then closes this
     * screen.
     */
    @Override
    public void finishAuth() {
        ToastUtils.show(this, "实名认证资料已提交");
        finish();
    }

    @Override
    public void setLevelData(List<User> datas) {
    }

    @Override
    public void setAuthenticationData(User user) {
    }
}
