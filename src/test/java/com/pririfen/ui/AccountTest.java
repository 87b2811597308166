/*
 * Drives the account screens against the test server from AppTest: login, two-step registration,
 * registration refusals, password retrieval and the user agreement. Login is checked for field
 * validation, the password toggle and the clear button. Registration runs across RegisActivity and
 * LoginSecondActivity, with workplace suggestions and credit to the inviter. Refusals cover
 * missing fields, a wrong code and a taken number. The private helpers login, toastAfter and regis
 * fill and tap a screen, then return the activity or the intent it started. Verification codes are
 * read from StubServer.lastCode for each phone.
 */
package com.pririfen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.pririfen.AppTest;
import com.pririfen.R;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.common.MyApplication;
import com.pririfen.common.MyConstant;
import com.pririfen.ui.activity.LoginActivity;
import com.pririfen.ui.activity.LoginSecondActivity;
import com.pririfen.ui.activity.MainActivity;
import com.pririfen.ui.activity.RegisActivity;
import com.pririfen.ui.activity.RetrievePasswordActivity;
import com.pririfen.ui.activity.UserProtecal;
import com.pririfen.utils.SPUtils;

import org.junit.Test;

import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * Login, register (both steps), retrieve password and the user agreement, as a user runs them.
 */
public class AccountTest extends AppTest {

    @Test
    public void loginChecksFieldsTogglesAndClearsThenOpensMainOnlyWithTheRightPassword() throws Exception {
        String tel = register("登录者", null);
        // Each bad input shows a toast and leaves the screen open; "1381234567" has ten digits, so
        // it fails the number check.
        assertEquals("请输入手机号", toastAfter(login("", "123456")));
        assertEquals("请输入密码", toastAfter(login(tel, "")));
        assertEquals("请正确输入手机号", toastAfter(login("1381234567", "123456")));
        // None of the rejected attempts put the phone into the shared request map.
        assertFalse(MyApplication.getInstance().getMap().containsKey("tel"));

        LoginActivity a = launch(LoginActivity.class);
        EditText pwd = a.findViewById(R.id.et_password);
        // Taps on the same control are spaced by a wait of just over a second, so each one counts
        // as a new tap.
        click(a, R.id.iv_password);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        pwd.setText("123456");
        Thread.sleep(1001);
        click(a, R.id.iv_password);
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        Thread.sleep(1001);
        click(a, R.id.iv_password);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        type(a, R.id.et_account, tel);
        Thread.sleep(1001);
        click(a, R.id.iv_delete);
        assertEquals("", text(a.getWindow().getDecorView(), R.id.et_account));

        // Preferences are cleared first, so the userId, token and icon checked below can only come
        // from the successful login.
        SPUtils.clear(MyApplication.getInstance());
        // Both logins are sent before any wait; only the right password finishes its screen and
        // starts MainActivity, and after that one intent nothing else is started.
        LoginActivity wrong = login(tel, "654321");
        LoginActivity right = login(tel, "123456");
        await(right::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        settle();
        assertFalse(wrong.isFinishing());
        assertNull(nextStarted());
        assertEquals(MyConstant.userId, pref("userId", 0));
        assertFalse(((String) pref("token", "")).isEmpty());
        // The new account has no icon, and it is stored as an empty string.
        assertEquals("", pref("usericon", null));
    }

    @Test
    public void registerCarriesTheFormToTheSecondStepWhichSuggestsWorkplacesAndOpensMain() throws Exception {
        login(register("邀请人", null));
        int inviter = MyConstant.userId;
        // The inviter's share code is fetched straight from the API, blocking this thread, and
        // used as the new user's invite code.
        String invite = RetrofitUtils.getApiUrl().getShareCode(Collections.singletonMap("userId", inviter))
                .blockingFirst().getData().getCode();
        String tel = newPhone();
        Intent next = regis(tel, "123456", null, invite);
        assertEquals(LoginSecondActivity.class.getName(), next.getComponent().getClassName());

        LoginSecondActivity s = launch(LoginSecondActivity.class, next);
        AutoCompleteTextView workplace = s.findViewById(R.id.hospitalName);
        workplace.setText("附属");
        // Typing "附属" fetches suggestions from the server; two must arrive, with the first one
        // checked by name.
        await(() -> workplace.getAdapter() != null && workplace.getAdapter().getCount() == 2);
        assertEquals("医科大学附属第一医院", workplace.getAdapter().getItem(0));
        type(s, R.id.nickName, "新医生");
        click(s, R.id.btn_confirm);
        await(s::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        int stored = (int) pref("userId", 0);

        // Logging in again must give the same userId that registration stored.
        login(tel);
        assertEquals(MyConstant.userId, stored);
        // After one registration with the inviter's code, the inviter's score reads 10.
        assertEquals(10, RetrofitUtils.getApiUrl().getUserInfo(Collections.singletonMap("userId", inviter))
                .blockingFirst().getData().getScore());
    }

    @Test
    public void registerShowsEachMissingFieldAndTheServersRefusal() throws Exception {
        String taken = register("老用户", null);
        // "000000" replaces the issued code, so once the local checks pass the server refuses with
        // a code error.
        LoginSecondActivity s = launch(LoginSecondActivity.class, regis(taken, "123456", "000000", null));
        // The local checks run in order: the nickname first, then the workplace.
        click(s, R.id.btn_confirm);
        assertEquals("请输入昵称", toast());
        type(s, R.id.nickName, "重复");
        click(s, R.id.btn_confirm);
        assertEquals("请输入用户工作单位", toast());
        type(s, R.id.hospitalName, "市中医医院");
        click(s, R.id.btn_confirm);
        await(() -> "验证码错误".equals(toast()));

        // A copy of the intent carries the real code, so the only refusal left is the taken
        // number.
        Intent right = new Intent(s.getIntent()).putExtra("validCode", StubServer.lastCode(taken));
        LoginSecondActivity again = launch(LoginSecondActivity.class, right);
        type(again, R.id.nickName, "重复");
        type(again, R.id.hospitalName, "市中医医院");
        click(again, R.id.btn_confirm);
        await(() -> "该手机号已注册".equals(toast()));
        // No refusal closes either screen or starts another activity.
        assertFalse(s.isFinishing() || again.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void retrievedPasswordReplacesTheOldOne() throws Exception {
        String tel = register("忘记密码", null);
        click(launch(LoginActivity.class), R.id.tv_retrievePassword);
        Activity r = launch(RetrievePasswordActivity.class, nextStarted());
        type(r, R.id.et_account, tel);
        click(r, R.id.tv_get_code);
        await(() -> StubServer.lastCode(tel) != null);
        type(r, R.id.et_code, StubServer.lastCode(tel));
        type(r, R.id.et_password, "654321");
        Thread.sleep(1001);
        click(r, R.id.btn_confirm);
        // lastCode turns null once the reset has used the code, which marks the request as done.
        await(() -> StubServer.lastCode(tel) == null);

        // The old password no longer finishes the login screen; the new one does.
        LoginActivity old = login(tel, "123456");
        LoginActivity renewed = login(tel, "654321");
        await(renewed::isFinishing);
        settle();
        assertFalse(old.isFinishing());
    }

    @Test
    public void agreementFromLoginLoadsTheServersPage() throws Exception {
        click(launch(LoginActivity.class), R.id.protecal);
        UserProtecal page = launch(UserProtecal.class, nextStarted());
        String url = shadowOf((WebView) page.findViewById(R.id.wv_webview)).getLastLoadedUrl();
        assertEquals(MyConstant.BASE_URL + "yiyun/regis.html", url);
        // The same URL is fetched directly to check that the server serves the agreement text.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(r.body().string().contains("用户协议"));
        }
    }

    /** A fresh login screen with the fields typed and 登录 tapped. */
    private static LoginActivity login(String tel, String pwd) {
        LoginActivity a = launch(LoginActivity.class);
        type(a, R.id.et_account, tel);
        type(a, R.id.et_password, pwd);
        click(a, R.id.btn_login);
        return a;
    }

    /**
     * The toast is read at once, then any reply is let in, and the screen must still be open.
     */
    private static String toastAfter(Activity a) {
        String shown = toast();
        settle();
        assertFalse(a.isFinishing());
        return shown;
    }

    /** Fills RegisActivity (the code from the server unless given) and returns the intent it started. */
    private static Intent regis(String tel, String pwd, String code, String invite) throws Exception {
        RegisActivity r = launch(RegisActivity.class);
        type(r, R.id.et_account, tel);
        click(r, R.id.tv_get_code);
        // A code must be issued for this number before it can be typed.
        await(() -> StubServer.lastCode(tel) != null);
        type(r, R.id.et_password, pwd);
        type(r, R.id.et_code, code == null ? StubServer.lastCode(tel) : code);
        if (invite != null) type(r, R.id.et_invite_code, invite);
        Thread.sleep(1001);
        click(r, R.id.btn_confirm);
        // nextStarted gives null if confirm started nothing.
        return nextStarted();
    }
}
