package com.pririfen.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pririfen.AppTest;
import com.pririfen.bean.AuditResultBean;
import com.pririfen.bean.StatusBean;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.TopicDetailContact;
import com.pririfen.mvp.presenter.MyAuditPresenter;
import com.pririfen.mvp.presenter.QuestionPresenter;
import com.pririfen.mvp.presenter.TopicDetailPresenterIml;
import com.pririfen.mvp.presenter.TopicPresenterIml;
import com.pririfen.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Published questions made through the app's presenters, and list gestures, for the content tests. */
public abstract class ContentBase extends AppTest {

    private static int serial;

    protected static String title(String word) {
        return word + (System.nanoTime() % 1000000) + "-" + serial++;
    }

    protected static String[] titles(String word, int n) {
        String[] t = new String[n];
        for (int i = 0; i < n; i++) t[i] = title(word);
        return t;
    }

    /**
     * A new author asks each title in dept (QuestionPresenter) and submits it (updateArticle);
     * its reviewer agrees (MyAuditPresenter). Published in order, the last newest; returns the ids.
     */
    protected static int[] publish(int dept, String... titles) {
        login(register("作者", ""));
        int me = MyConstant.userId;
        for (String t : titles) {
            Replies r = new Replies();
            new QuestionPresenter(r::toFinish).saveArticle(article(me, dept, t));
            await(() -> r.n.get() == 1);
            List<Topic> mine = new ArrayList<>();
            new TopicPresenterIml(mine::addAll).getTopicList(map("userId", me, "status", 1, "pageNo", 0));
            await(() -> !mine.isEmpty());
            Map<String, Object> edit = article(me, dept, t);
            edit.put("articleId", mine.get(0).getId());
            new TopicDetailPresenterIml(r).updateArticle(edit);
            await(() -> r.n.get() == 2);
        }
        Map<String, Object[]> audits = new HashMap<>();
        AtomicInteger pending = new AtomicInteger();
        for (int k = 1; k <= me; k++) audits(k, 0, audits, pending);
        await(() -> pending.get() == 0);
        int[] ids = new int[titles.length];
        for (int i = 0; i < titles.length; i++) {
            Object[] a = audits.get(titles[i]);
            Topic topic = (Topic) a[1];
            ids[i] = topic.getId();
            AtomicInteger done = new AtomicInteger();
            new MyAuditPresenter(l -> done.incrementAndGet()).auditArticle(map("userId", a[0], "articleId", ids[i],
                    "auditId", topic.getAuditId(), "status", 2, "content", "同意发布"));
            await(() -> done.get() == 1);
        }
        return ids;
    }

    /** Collects the open audits of a reviewer, page by page, by title. */
    private static void audits(int reviewer, int page, Map<String, Object[]> audits, AtomicInteger pending) {
        pending.incrementAndGet();
        new MyAuditPresenter(l -> {
            for (Topic t : l) audits.put(t.getTitle(), new Object[]{reviewer, t});
            if (l.size() == 10) audits(reviewer, page + 1, audits, pending);
            pending.decrementAndGet();
        }).getMyAuditList(map("userId", reviewer, "status", 1, "pageNo", page));
    }

    private static Map<String, Object> article(int user, int dept, String title) {
        return map("userId", user, "deptId", dept, "title", title, "articleDesc", title + "怎么办？",
                "content", "<p>" + title + "的回答</p><img src=\"" + MyConstant.BASE_URL + "files/subject_1.png\">",
                "ref", "指南甲#指南乙");
    }

    /** Counts the replies a TopicDetailPresenterIml hands back. */
    protected static class Replies implements TopicDetailContact.ITopicDetailView {
        final AtomicInteger n = new AtomicInteger();

        public void setData(Topic t) {
        }

        public void updataData(StatusBean s) {
            n.incrementAndGet();
        }

        public void setAuditData(List<AuditResultBean> l) {
        }

        public void setAuditDetailData(AuditResultBean a) {
        }

        public void toFinish() {
            n.incrementAndGet();
        }
    }

    /** Clicks a tab of main; returns the view of the page it shows. */
    protected static View tab(MainActivity main, int id, Class<? extends Fragment> page) {
        click(main, id);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView();
        }
        throw new AssertionError(page.getSimpleName());
    }

    /** Clicks once the screen's one-second guard against double taps has passed. */
    protected static void clickLater(View view) throws InterruptedException {
        Thread.sleep(1001);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row i as the list's adapter binds it. */
    protected static View row(RecyclerView list, int i) {
        RecyclerView.Adapter a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    /** Scrolls the list of a SmartRefreshLayout to its end, or pulls it up when it is there. */
    protected static void loadMore(RecyclerView list) {
        if (list.canScrollVertically(1)) {
            list.scrollBy(0, 1000000);
        } else {
            drag(list, -400);
        }
    }

}
