package com.pririfen.mvp;

import com.pririfen.AppTest;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.StartPageContact;
import com.pririfen.mvp.presenter.StartPagePresenterIml;

import org.junit.Test;

import java.util.Collections;

/**
 * StartPagePresenterIml.toGetNewToken stores the server's new token (a public call, no
 * screen).
 */
public class TokenRefreshTest extends AppTest {

    @Test
    public void tokenRefreshStoresTheServersNewToken() {
        login(register("刷新", null));
        StartPagePresenterIml presenter = new StartPagePresenterIml(new StartPageContact.IStartPageView() {
        });
        String old = (String) pref("token", "");
        presenter.toGetNewToken(Collections.singletonMap("userId", MyConstant.userId));
        await(() -> !old.equals(pref("token", "")));
        // The server accepts the stored token alone, so it is the server's current one.
        String stored = (String) pref("token", "");
        presenter.toGetNewToken(Collections.singletonMap("token", stored));
        await(() -> !stored.equals(pref("token", "")));
    }
}
