package com.pririfen;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.pririfen.common.MyApplication;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.LoginContact;
import com.pririfen.mvp.Contact.RetrievePwdOrRegisContact;
import com.pririfen.mvp.presenter.LoginPresenterIml;
import com.pririfen.mvp.presenter.RetrievePasswordOrRegisterPresenterIml;
import com.pririfen.utils.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.UncheckedIOException;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import stubserver.StubServer;

/**
 * Base of the app's tests: the stand-in server on the address MyConstant reads, waiting for
 * replies on the main looper, and accounts made through the app's own presenters.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static int serial = (int) (System.nanoTime() % 100000);
    private static StubServer server;

    @Before
    public void startServer() throws Exception {
        try {
            server = StubServer.start(URI.create(MyConstant.BASE_URL).getPort());
        } catch (UncheckedIOException alreadyRunning) {
            // started by an earlier test class
        }
        MyApplication.getInstance().getMap().clear();
        // Each test has a new Application: utilcode must track this one's activities (ActivityUtils).
        Utils.init(MyApplication.getInstance());
        MyConstant.deptId = -1;
        MyConstant.deptName = "";
    }

    /** Restarts the server with no users: its assignment rules (Store) then see only this test's users. */
    protected static void freshServer() {
        server.stop();
        server = StubServer.start(URI.create(MyConstant.BASE_URL).getPort());
    }

    /** Idles the main looper until the condition holds (replies come from the io threads). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending replies arrive when nothing visible is expected to change. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > end);
    }

    protected interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps; fails if a reply handled on the main thread threw (on a phone the app would close). */
    protected static void withoutCrash(Steps steps) throws Exception {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        RxJavaPlugins.setErrorHandler(crash::set);
        try {
            steps.run();
        } finally {
            RxJavaPlugins.reset();
        }
        assertNull(crash.get());
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(MyApplication.getInstance(), cls));
    }

    protected static Intent nextStarted() {
        return shadowOf(MyApplication.getInstance()).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks, then idles: ButterKnife ignores every click until the looper has run. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A phone number no earlier test used. */
    protected static String newPhone() {
        return "139" + String.format("%08d", serial++ % 100000000);
    }

    /** Registers a new account through the app's presenters; returns its phone (password "123456"). */
    protected static String register(String nickname, String inviteCode) {
        String tel = newPhone();
        AtomicBoolean done = new AtomicBoolean();
        RetrievePasswordOrRegisterPresenterIml presenter = new RetrievePasswordOrRegisterPresenterIml(
                new RetrievePwdOrRegisContact.IRetrievePasswordOrRegisterView() {
                    public void showError(String msg) {
                        throw new AssertionError(msg);
                    }

                    public void setList(List<String> list) {
                    }

                    public void toMain() {
                        done.set(true);
                    }
                });
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        presenter.toGetCode(map);
        await(() -> StubServer.lastCode(tel) != null);
        map.put("pwd", "123456");
        map.put("validCode", StubServer.lastCode(tel));
        map.put("inviteCode", inviteCode);
        map.put("nickname", nickname);
        map.put("realName", "");
        map.put("hospital", "协和医院");
        presenter.toRegister(map);
        await(done::get);
        return tel;
    }

    /** Logs in through LoginPresenterIml, as the login screen does. */
    protected static void login(String tel) {
        AtomicBoolean done = new AtomicBoolean();
        LoginPresenterIml presenter = new LoginPresenterIml(() -> done.set(true));
        Map<String, Object> map = MyApplication.getInstance().getMap();
        map.put("tel", tel);
        map.put("pwd", "123456");
        presenter.startLogin(map);
        await(done::get);
    }

    /** The rows the list's adapter holds. */
    protected static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Pulls the list of a SmartRefreshLayout down from its top. */
    protected static void refresh(RecyclerView list) {
        list.scrollBy(0, -1000000);
        drag(list, 400);
    }

    /** Refreshes the list and, before the reply is in, scrolls it as a user may: no row of the old page may be bound. */
    protected static void refreshAndScroll(RecyclerView list) {
        assertTrue("rows below the screen", list.getChildCount() < rows(list));
        refresh(list);
        list.scrollBy(0, 1000000);
    }

    protected static void drag(RecyclerView list, int dy) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            MotionEvent e = MotionEvent.obtain(0, 0, actions[i], 10, 500 + (i == 0 ? 0 : dy), 0);
            ((ViewGroup) list.getParent()).dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** A request map of the given keys and values. */
    protected static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    protected static Object pref(String key, Object def) {
        return SPUtils.get(MyApplication.getInstance(), key, def);
    }
}
