package com.pririfen.ui.activity;

import com.pririfen.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Retrieve password: the registration form's phone and code checks, then the new password goes
 * to modifyPwd.
 */
public class RetrievePasswordActivity extends RegisActivity {

    @Override
    protected String getTitleText() {
        return "找回密码";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected void submit(String tel, String pwd, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("validCode", code);
        map.put("pwd", pwd);
        presenter.toModifyPwd(map);
    }
}
