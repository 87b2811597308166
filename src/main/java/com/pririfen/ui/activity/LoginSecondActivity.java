/*
 * Second registration step: it receives the phone, password, verification code and invite code
 * from the starting intent, then asks for a nickname and a workplace. Each edit of the workplace
 * field sends the current text to the presenter, whose answer arrives in setList and becomes the
 * field's suggestion list. Confirm checks that both fields are filled and sends seven values to
 * toRegister, and the presenter calls toMain when registration succeeds.
 */
package com.pririfen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririfen.R;
import com.pririfen.mvp.Contact.RetrievePwdOrRegisContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.RetrievePasswordOrRegisterPresenterIml;
import com.pririfen.ui.base.BaseActivity;
import com.pririfen.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginSecondActivity extends BaseActivity implements RetrievePwdOrRegisContact.IRetrievePasswordOrRegisterView {

    @BindView(R.id.nickName)
    EditText nickName;
    @BindView(R.id.hospitalName)
    AutoCompleteTextView hospitalName;
    /**
     * Built with this activity as its view, so results come back through setList, showError and
     * toMain.
     */
    private RetrievePasswordOrRegisterPresenterIml presenterIml = new RetrievePasswordOrRegisterPresenterIml(this);
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    private String tel;
    private String pwd;
    private String validCode;
    private String inviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_second);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Extras missing from the intent come back as null and are put into the registration map
        // as they are.
        tel = intent.getStringExtra("tel");
        pwd = intent.getStringExtra("pwd");
        validCode = intent.getStringExtra("validCode");
        inviteCode = intent.getStringExtra("inviteCode");
        tvToolBarTitle.setText("注册");

        // One map is reused for every edit, so "name" is simply overwritten with the latest text.
        Map map = new HashMap<>();
        hospitalName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change queries again, including the change made when a suggestion is
                // picked.
                map.put("name", hospitalName.getText().toString());
                presenterIml.getHospitalName(map);
            }
        });

    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenterIml;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login_second;
    }



    /**
     * Suggestion array, replaced on each setList call.
     */
    private String[] data;

    @Override
    public void setList(List<String> list) {
        // Copies the list into an array for ArrayAdapter; for example ["A", "B"] gives a
        // two-element array, and the new adapter replaces the previous suggestions.
        data = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            data[i] = list.get(i);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, data);
        hospitalName.setAdapter(adapter);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg);
    }

    @OnClick({R.id.iv_toolBar_left, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolBar_left:
                finish();
                break;
            case R.id.btn_confirm:
                String name = nickName.getText().toString();
                // Nickname is checked before workplace, so only the first missing field is
                // reported.
                if (name.length() <= 0) {
                    ToastUtils.show(this, "请输入昵称");
                    return;
                }
                String hospital = hospitalName.getText().toString();
                if (hospital.length() <= 0) {
                    ToastUtils.show(this, "请输入用户工作单位");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("tel", tel);
                map.put("pwd", pwd);
                map.put("validCode", validCode);
                map.put("inviteCode", inviteCode);
                map.put("nickname", name);
                // realName is always sent as an empty string.
                map.put("realName", "");
                map.put("hospital", hospital);
                presenterIml.toRegister(map);
                break;
        }
    }

    @Override
    public void toMain() {
        // Finishing removes this step from the back stack, so Back from the main screen does not
        // return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
