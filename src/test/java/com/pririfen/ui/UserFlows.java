package com.pririfen.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pririfen.AppTest;
import com.pririfen.R;
import com.pririfen.bean.Topic;
import com.pririfen.bean.User;
import com.pririfen.common.MyApplication;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.MineContact;
import com.pririfen.mvp.Contact.MyAuditContact;
import com.pririfen.mvp.Contact.QuestionContact;
import com.pririfen.mvp.Contact.TopicContact;
import com.pririfen.mvp.Contact.TopicDetailContact.ITopicDetailView;
import com.pririfen.mvp.presenter.MinePresenterIml;
import com.pririfen.mvp.presenter.MyAuditPresenter;
import com.pririfen.mvp.presenter.QuestionPresenter;
import com.pririfen.mvp.presenter.TopicDetailPresenterIml;
import com.pririfen.mvp.presenter.TopicPresenterIml;
import com.pririfen.ui.activity.MainActivity;
import com.pririfen.ui.activity.SelectDepartmentFirstActivity;
import com.pririfen.ui.activity.SelectDepartmentSecondActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

/** Fixtures of the Mine tests: users, questions, answers and audits sent through the app's presenters. */
abstract class UserFlows extends AppTest {

    /** Registers and logs in a new user; returns {phone, id}. */
    static String[] newUser(String nick) {
        String tel = register(nick, null);
        login(tel);
        return new String[]{tel, "" + MyConstant.userId};
    }

    /** Runs a presenter call with a view of the contract; returns the first callback's argument. */
    static <V> Object call(Class<V> contract, Consumer<V> start) {
        AtomicReference<Object> got = new AtomicReference<>();
        start.accept(contract.cast(Proxy.newProxyInstance(contract.getClassLoader(), new Class<?>[]{contract},
                (p, m, a) -> {
                    if (m.getDeclaringClass() == Object.class) return m.invoke(got, a);
                    got.set(a == null || a[0] == null ? "" : a[0]);
                    return null;
                })));
        await(() -> got.get() != null);
        return got.get();
    }

    /** Asks in 心血管内科, with the given references; returns the question's id. */
    static int ask(String[] user, String title, String... refs) {
        call(QuestionContact.QuestionView.class, v -> new QuestionPresenter(v).saveArticle(map("userId", user[1],
                "deptId", 101, "title", title, "content", "", "articleDesc", "描述", "isPublic", 1, "ref", String.join("#", refs))));
        return topics(user, 1).get(0).getId();
    }

    @SuppressWarnings("unchecked")
    static List<Topic> topics(String[] user, int status) {
        return (List<Topic>) call(TopicContact.ITopicView.class, v -> new TopicPresenterIml(v).getTopicList(
                map("userId", user[1], "status", status, "pageNo", 0)));
    }

    /** Submits the question with an answer, as the edit screen does. */
    static void submit(String[] user, int id, String answer) {
        String title = detail(user, id).getTitle();
        call(ITopicDetailView.class, v -> new TopicDetailPresenterIml(v).updateArticle(map("userId", user[1],
                "articleId", "" + id, "title", title, "content", answer, "articleDesc", "描述")));
    }

    static void agree(String[] reviewer, int id) {
        call(MyAuditContact.MyAuditView.class, v -> new MyAuditPresenter(v).auditArticle(map(
                "userId", reviewer[1], "articleId", "" + id, "status", 2, "content", "")));
    }

    static User profile(String[] user) {
        return (User) call(MineContact.IMineView.class, v -> new MinePresenterIml(v).toGetUserInfo(map("userId", user[1])));
    }

    static Topic detail(String[] user, int id) {
        return (Topic) call(ITopicDetailView.class, v -> new TopicDetailPresenterIml(v).toGetDetail(
                map("userId", user[1], "articleId", "" + id)));
    }

    /** Asks the server until the condition holds. */
    static void eventually(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("never so", i < 30);
            settle();
        }
    }

    /** Logs the user in and opens MainActivity's Mine tab. */
    static ActivityController<MainActivity> openMine(String[] user, String nick) {
        login(user[0]);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), R.id.ll_mine);
        await(() -> nick.equals(text(c.get(), R.id.tv_account)));
        pause();
        return c;
    }

    /** Waits out fastClick's (and the picker's) double-tap window. */
    static void pause() {
        long end = System.currentTimeMillis() + 1001;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Launches the activity a tap started (passing over other intents, e.g. permission requests). */
    static <T extends Activity> ActivityController<T> start(Class<T> cls) {
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return Robolectric.buildActivity(cls, i).setup();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    static <T extends Activity> T open(Class<T> cls) {
        return start(cls).get();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Selects the pager's tab i; returns its page's list (the page the pager shows, restored ones too). */
    static RecyclerView page(Activity a, int i) {
        ((TabLayout) a.findViewById(R.id.tab_release)).getTabAt(i).select();
        settle();
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_release
                + ":" + i).getView().findViewById(R.id.recycle);
    }

    /** The rows: the texts of the views, ' ' between views and ';' after each row. */
    static String rows(RecyclerView r, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < r.getChildCount(); i++) {
            for (int id : ids) s.append(text(r.getChildAt(i), id)).append(id == ids[ids.length - 1] ? ";" : " ");
        }
        return s.toString();
    }

    static void tap(RecyclerView r, int i) {
        await(() -> r.getChildCount() > i);
        r.getChildAt(i).performClick();
    }

    /** In the department picker a tap opened: row i of the first level, row j of the second. */
    static void pickDepartment(int i, int j) {
        SelectDepartmentFirstActivity first = open(SelectDepartmentFirstActivity.class);
        tap(first.findViewById(R.id.recyclerView), i);
        ShadowActivity.IntentForResult next = shadowOf(first).getNextStartedActivityForResult();
        Activity second = launch(SelectDepartmentSecondActivity.class, next.intent);
        tap(second.findViewById(R.id.recyclerView), j);
        shadowOf(first).receiveResult(next.intent, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        assertTrue(second.isFinishing() && first.isFinishing());
    }

    static PopupWindow popup() {
        return shadowOf(MyApplication.getInstance()).getLatestPopupWindow();
    }

    /** Taps 从相册选择 in the picture popup; the gallery hands back an image it made. Returns its bytes. */
    static byte[] pickImage(Activity host) throws Exception {
        assertTrue(popup().isShowing());
        popup().getContentView().findViewById(R.id.choosePhoto).performClick();
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        File f = new File(MyApplication.getInstance().getFilesDir(), "pick.png");
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", f);
        LocalMedia media = new LocalMedia();
        media.setCompressPath(f.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        return Files.readAllBytes(f.toPath());
    }

    /** The file the server serves under this name. */
    static byte[] served(String name) throws Exception {
        try (InputStream in = new URL(MyConstant.BASE_URL + "files/" + name).openStream()) {
            return in.readAllBytes();
        }
    }
}
