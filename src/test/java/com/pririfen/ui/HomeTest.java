/*
 * Tests the home tab: the paged 推荐 list, the 专题 subject list, the version check and search with
 * its history. page() digs the home pager's child fragments out by tag, and opensArticle checks
 * the intent a row tap starts. Paging is measured by counting adapter change notifications, one
 * per loaded page. The version test raises the stub server's version and puts it back in a finally
 * block so later tests see no update dialog.
 */
package com.pririfen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pririfen.R;
import com.pririfen.common.MyApplication;
import com.pririfen.ui.activity.DetailActivity;
import com.pririfen.ui.activity.HomeSearchActivity;
import com.pririfen.ui.activity.MainActivity;
import com.pririfen.ui.activity.MySpecialSubjectActivity;
import com.pririfen.ui.fragment.HomeRecommendFragment;
import com.pririfen.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/** The home tab: the 推荐 and 专题 lists, the version check and search. */
public class HomeTest extends ContentBase {

    /** The home tab's page i (推荐, 关注, 专题) of a MainActivity. */
    static RecyclerView page(MainActivity main, int i) {
        // The home fragment is the main activity's first fragment; its pager tags child pages
        // "f0", "f1", "f2", which exist only once the pager has created them.
        return main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("f" + i).getView().findViewById(R.id.recyclerView);
    }

    /**
     * The tap must start DetailActivity with the article id as a string extra, e.g. id 57 as "57".
     */
    static void opensArticle(View row, int id) {
        row.performClick();
        Intent next = nextStarted();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("" + id, next.getStringExtra("id"));
    }

    @Test
    public void recommendListsPublishedQuestionsPagesUntilAnEmptyPageAndARowOpensTheArticle() throws Exception {
        // Eleven questions, one more than a page of ten, so a second page is needed.
        String[] t = titles("推荐", 11);
        int[] ids = publish(201, t);
        login(register("读者", ""));
        RecyclerView list = page(launch(MainActivity.class), 0);
        await(() -> rows(list) == 10);
        View row = row(list, 0);
        // Newest first: t[10], published last, heads the list.
        assertEquals(t[10], text(row, R.id.tv_title));
        // The stored content is "<p>title的回答</p><img …>", and the row shows it without markup, so
        // it begins with the title and 的回答.
        assertTrue(text(row, R.id.tv_content).startsWith(t[10] + "的回答"));
        assertEquals("作者", text(row, R.id.tv_name));
        // A refresh reloads page one, so the count stays at ten rather than growing.
        refreshAndScroll(list);
        await(() -> rows(list) == 10);
        AtomicInteger pages = new AtomicInteger();
        // Every page reply triggers onChanged, even an empty one, so the count grows once per
        // request.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() {
                pages.incrementAndGet();
            }
        });
        int n;
        // Loads until a reply adds no rows: 10 rows, then 11, then 11 again ends the loop.
        do {
            n = rows(list);
            int k = pages.get();
            loadMore(list);
            await(() -> pages.get() > k);
        } while (rows(list) > n);
        // Row 10 is the oldest question, t[0].
        assertEquals(t[0], text(row(list, 10), R.id.tv_title));
        Fragment recommend = FragmentManager.findFragment(list);
        // Reads the private page counter to show that loading past the empty page does not advance
        // it.
        Field pageNo = HomeRecommendFragment.class.getDeclaredField("pageNo");
        pageNo.setAccessible(true);
        Object last = pageNo.get(recommend);
        loadMore(list);
        assertEquals(last, pageNo.get(recommend));
        // The row bound earlier still opens the newest article.
        opensArticle(row, ids[10]);
    }

    /** SpecialSubjectFragment lists the subjects; one opens its questions. */
    @Test
    public void subjectTabListsSubjectsAndASubjectOpensItsQuestions() {
        String t = title("专题");
        int[] ids = publish(101, t);
        login(register("读者", ""));
        MainActivity main = launch(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.view_tablayout)).getTabAt(2).select();
        RecyclerView subjects = page(main, 2);
        // Two subjects, 心血管健康 listed before 儿童健康.
        await(() -> rows(subjects) == 2);
        assertEquals("儿童健康", text(row(subjects, 1), R.id.tv_title));
        View heart = row(subjects, 0);
        assertEquals("心血管健康", text(heart, R.id.tv_title));
        heart.performClick();
        Intent open = nextStarted();
        assertEquals(MySpecialSubjectActivity.class.getName(), open.getComponent().getClassName());
        RecyclerView list = launch(MySpecialSubjectActivity.class, open).findViewById(R.id.recyclerView);
        await(() -> rows(list) > 0);
        View row = row(list, 0);
        assertEquals(t, text(row, R.id.tv_title));
        opensArticle(row, ids[0]);
    }

    @Test
    public void updateIsOfferedOnlyWhenTheServerVersionIsNewer() throws Exception {
        login(register("读者", ""));
        launch(MainActivity.class);
        settle();
        // With the server's default version no dialog is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // "1.10" must count as newer than "1.7", so versions are compared by number; as plain
        // strings "1.10" sorts first.
        StubServer.setNewVersion("1.10");
        try {
            MainActivity main = launch(MainActivity.class);
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            await(() -> "下载完成".equals(toast()));
            // The download is saved in the cache directory under a name carrying the version.
            File apk = new File(main.getCacheDir(), "yiyun_1.10.apk");
            assertEquals("stand-in apk 1.10", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        } finally {
            // Restored even on failure so no other test gets the update dialog.
            StubServer.setNewVersion("1.7");
        }
    }

    /** Types the query into the focused field and presses the keyboard's Done. */
    static void enter(HomeSearchActivity search, String query) {
        EditText field = search.findViewById(R.id.et_content);
        // The screen reads the query from the focused field, so focus is set before Done is
        // pressed.
        shadowOf(search).setCurrentFocus(field);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void searchListsMatchesKeepsTheQueryAndAResultOpensTheArticle() {
        String word = title("搜索");
        // Both titles match the word; 乙, the newer, is listed first.
        int[] ids = publish(202, word + "甲", word + "乙");
        login(register("读者", ""));
        HomeSearchActivity search = launch(HomeSearchActivity.class);
        assertEquals("暂无历史记录", text(search.getWindow().getDecorView(), R.id.tv_history_title));
        enter(search, word);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        await(() -> rows(list) == 2 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(word + "乙", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        // A successful search saves the query in the history preference as a comma-terminated
        // list.
        assertEquals(word + ",", pref("history", ""));
        opensArticle(list.findViewHolderForAdapterPosition(0).itemView, ids[1]);
    }

    @Test
    public void historyShowsOnTheNextVisitAndClearsAndAnEmptyQueryIsRefused() {
        // Preset history is read when the screen opens: two entries in order.
        SPUtils.put(MyApplication.getInstance(), "history", "感冒,咳嗽,");
        HomeSearchActivity search = launch(HomeSearchActivity.class);
        View screen = search.getWindow().getDecorView();
        assertEquals("历史记录", text(screen, R.id.tv_history_title));
        ListView history = search.findViewById(R.id.listView_history);
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("咳嗽", history.getAdapter().getItem(1));
        // An empty query is refused and the history panel stays up.
        enter(search, "");
        assertEquals("请输入搜索内容", toast());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history).getVisibility());
        click(search, R.id.tv_history_clear);
        // The key is set to "", not removed, since the default "x" is not returned.
        assertEquals("", pref("history", "x"));
        // Tapping a history entry hides the history panel.
        history.performItemClick(null, 0, 0);
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());
    }
}
