/*
 * Robolectric tests of the Mine tab and the screens it opens. Each test builds server state
 * through UserFlows' presenter helpers (newUser, ask, submit, agree), opens MainActivity on the
 * Mine tab, then taps views and checks texts, toasts, dialogs and what the server returns. pause()
 * separates taps on the same activity by waiting past the 1001 ms double-tap window. open() builds
 * the activity that the last tap started. The last two tests skip freshServer, so they run on
 * whatever server state exists.
 */
package com.pririfen.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.pririfen.R;
import com.pririfen.common.MyApplication;
import com.pririfen.mvp.Contact.TopicDetailContact.ITopicDetailView;
import com.pririfen.mvp.presenter.TopicDetailPresenterIml;
import com.pririfen.ui.activity.AboutUsActivity;
import com.pririfen.ui.activity.LoginActivity;
import com.pririfen.ui.activity.MainActivity;
import com.pririfen.ui.activity.MyInviteFriendActivity;
import com.pririfen.ui.activity.MySettingActivity;
import com.pririfen.ui.activity.PersonalActivity;
import com.pririfen.ui.activity.ScoreRankingActivity;
import com.pririfen.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The Mine tab: profile, avatar, inviting a friend, score ranking, About us, and settings (修改密码
 * opens the nickname editor, as the code has it).
 */
public class MineTest extends UserFlows {

    @Test
    public void profileComesFromTheServerAndFollowsWhatTheUserDid() {
        freshServer();
        String[] a = newUser("张"), b = newUser("李");
        // openMine logs a in, so the four counters belong to a; a new user starts with all four at
        // zero.
        ActivityController<MainActivity> c = openMine(a, "张");
        assertEquals("0 0 0 0", counters(c.get()));
        int mine = ask(a, "头晕");
        int assigned = ask(b, "咳嗽");
        // b approves a's question through the presenter; call blocks until the view's first
        // callback, so the approval is done before the next step.
        call(ITopicDetailView.class, v -> new TopicDetailPresenterIml(v).toUpdateApproval(
                map("userId", b[1], "articleId", "" + mine, "status", 1, "flag", 0)));
        submit(a, assigned, "喝水");
        // Pausing and resuming makes the tab ask the server again; await polls until the counters
        // reflect one question asked, one approval received and one answer given.
        c.pause().resume();
        await(() -> counters(c.get()).equals("17 1 1 1"));
    }

    /**
     * Keeps a fixed order (score, questions, praises, reviews) with single spaces, so a whole
     * state compares as one string.
     */
    private static String counters(Activity m) {
        return text(m, R.id.tv_score) + " " + text(m, R.id.tv_topic_num) + " " + text(m, R.id.tv_praise_num)
                + " " + text(m, R.id.tv_review_num);
    }

    @Test
    public void avatarTapAsksPermissionsThenThePickedImageBecomesTheUsersIcon() throws Exception {
        freshServer();
        String[] a = newUser("王");
        ActivityController<MainActivity> c = openMine(a, "王");
        Activity m = c.get();
        click(m, R.id.iv_head);
        // Permissions are not granted yet, so the tap requests them; the recorded request is
        // answered with a refusal for every permission it named.
        PermissionsRequest asked = shadowOf(m).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        m.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        assertEquals("无法获取所有权限", toast());
        assertNull(popup());

        // Once the permissions are granted on the application, the next tap gets past the check
        // and shows the popup that pickImage asserts is open.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        pause();
        click(m, R.id.iv_head);
        byte[] picked = pickImage(m);
        // The upload is asynchronous, so eventually re-reads the profile, up to 30 settles, until
        // an icon name appears; the file served under it must match the picked PNG byte for byte.
        eventually(() -> !profile(a).getUsericon().isEmpty());
        assertArrayEquals(picked, served(profile(a).getUsericon()));

        // The app is left while another upload is on its way: its late reply is dropped quietly.
        pause();
        click(m, R.id.iv_head);
        // The third pick is still in flight when the activity is destroyed; settle lets the late
        // reply arrive, and the test requires only that nothing throws.
        withoutCrash(() -> {
            pickImage(m);
            c.pause().stop().destroy();
            settle();
        });
    }

    @Test
    public void inviteCodeGoesToWeChatAndTheFriendWhoRegistersWithItIsListed() {
        freshServer();
        String[] a = newUser("赵");
        Activity m = openMine(a, "赵").get();
        click(m, R.id.ll_invite_friend);
        WXEntryActivity wx = open(WXEntryActivity.class);
        await(() -> !text(wx, R.id.tv_invite_code).isEmpty());
        // Clearing the log first means the count sees only what the share tap logged: exactly one
        // sendReq entry.
        ShadowLog.clear();
        click(wx, R.id.btn_share);
        assertEquals(1, ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("sendReq")).count());
        for (String friend : new String[]{"钱", "孙", "李", "周", "吴", "郑"}) register(friend, text(wx, R.id.tv_invite_code));
        // a logs in again before the list opens, so the invitations are fetched as a.
        login(a[0]);
        pause();
        click(m, R.id.ll_invite);
        MyInviteFriendActivity invites = open(MyInviteFriendActivity.class);
        RecyclerView list = invites.findViewById(R.id.recycle);
        // With one id, rows gives each row's status followed by ';', so the prefix checks that the
        // first row reads 未读.
        await(() -> rows(list) == 6 && rows(list, R.id.read_status).startsWith("未读;"));
        // A refresh made while scrolled to the end must still leave six rows, not a doubled page.
        refreshAndScroll(list);
        await(() -> rows(list) == 6);
    }

    @Test
    public void scoreRankingListsUsersByScoreAndAboutUsShowsNameAndVersion() {
        freshServer();
        String[] a = newUser("低"), b = newUser("高");
        // Only b asks, so the ranking puts b first with 5 and a second with 0.
        ask(b, "头痛");
        Activity m = openMine(a, "低").get();
        click(m, R.id.ll_score);
        ScoreRankingActivity ranking = open(ScoreRankingActivity.class);
        RecyclerView list = ranking.findViewById(R.id.recycle);
        await(() -> rows(list, R.id.nick_name, R.id.total_score).equals("高 5;低 0;"));
        // Eight more users make ten in all, and both a plain refresh and a refresh while scrolled
        // must show exactly ten.
        for (int i = 0; i < 8; i++) register("新" + i, null);
        refresh(list);
        await(() -> rows(list) == 10);
        refreshAndScroll(list);
        await(() -> rows(list) == 10);
        pause();
        click(m, R.id.ll_aboutUs);
        AboutUsActivity about = open(AboutUsActivity.class);
        assertEquals("医云问答 版本号：1.7", text(about, R.id.tv_app_name) + " " + text(about, R.id.tv_version));
    }

    @Test
    public void cacheSizeShowsAndClearingEmptiesTheCache() throws Exception {
        File cache = MyApplication.getInstance().getCacheDir();
        // 3 × 1024 bytes is shown as 3.00KB.
        Files.write(new File(cache, "page.bin").toPath(), new byte[3 * 1024]);
        Activity settings = launch(MySettingActivity.class);
        assertEquals("3.00KB", text(settings, R.id.tv_cache));
        // The clear dialog is confirmed with its neutral button; afterwards the label reads 0.00b
        // and the cache directory is empty.
        click(settings, R.id.ll_clear);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();
        assertEquals("0.00b", text(settings, R.id.tv_cache));
        assertEquals(0, cache.list().length);
    }

    @Test
    public void changePasswordRowEditsTheNicknameThenLogOutShowsLogin() {
        String[] a = newUser("旧");
        Activity m = openMine(a, "旧").get();
        click(m, R.id.ll_setting);
        Activity settings = open(MySettingActivity.class);
        click(settings, R.id.ll_modify_password);
        Activity personal = open(PersonalActivity.class);
        // An empty nickname only gives a toast and the screen stays open; once 新 is typed, the
        // screen finishes and the server profile holds it.
        click(personal, R.id.btn_login);
        assertEquals("请输入昵称", toast());
        type(personal, R.id.et_nick_name, "新");
        click(personal, R.id.btn_login);
        await(personal::isFinishing);
        assertEquals("新", profile(a).getNickName());

        pause();
        click(settings, R.id.btn_exit);
        open(LoginActivity.class);
        // Logging out stores userId 0 and an empty token, and finishes both the Mine and the
        // settings activities.
        assertEquals(0, pref("userId", 0));
        assertEquals("", pref("token", ""));
        assertTrue(m.isFinishing() && settings.isFinishing());
    }
}
