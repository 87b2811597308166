/*
 * Tests the article screen and the collect tab against the test server, using publish, title, tab,
 * row and loadMore from ContentBase. open starts DetailActivity for an id and waits until the
 * reply has filled the title. icon reads the resource an ImageView's drawable was created from, so
 * toggled states can be compared to mipmap ids. The tests cover content and audit display, praise
 * and collect toggles, feedback and share, and paging of collected articles.
 */
package com.pririfen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririfen.R;
import com.pririfen.bean.Comment;
import com.pririfen.callback.RetrofitUtils;
import com.pririfen.common.MyApplication;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.presenter.TopicDetailPresenterIml;
import com.pririfen.ui.activity.DetailActivity;
import com.pririfen.ui.activity.MainActivity;
import com.pririfen.ui.fragment.CollectFragment;
import com.pririfen.ui.fragment.QuestionFragment;

import org.junit.Test;

import java.util.List;

/** The article (DetailActivity) and the collect tab. */
public class ArticleTest extends ContentBase {

    static DetailActivity open(int id) {
        DetailActivity detail = launch(DetailActivity.class,
                new Intent(MyApplication.getInstance(), DetailActivity.class).putExtra("id", "" + id));
        // A non-empty title marks the article reply as handled.
        await(() -> !text(detail.getWindow().getDecorView(), R.id.tv_title).isEmpty());
        return detail;
    }

    static int icon(DetailActivity detail, int id) {
        return shadowOf(((ImageView) detail.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void articleShowsQuestionAnswerWithImageReferencesAndAuditResult() {
        String t = title("文章");
        int id = publish(103, t)[0];
        login(register("读者", ""));
        DetailActivity detail = open(id);
        View screen = detail.getWindow().getDecorView();
        assertEquals(t, text(screen, R.id.tv_title));
        assertEquals("作者", text(screen, R.id.tv_name));
        // The page-view count reads 1 after this single open.
        assertEquals("1", text(screen, R.id.tv_pageview));
        assertTrue(text(screen, R.id.tv_ref).contains("[1]：指南甲\n[2]：指南乙"));
        TextView answer = detail.findViewById(R.id.tv_content);
        assertTrue(answer.getText().toString().startsWith(t + "的回答"));
        // The image span's drawable gets real bounds only once its image has loaded, hence the
        // wait.
        ImageSpan image = ((Spanned) answer.getText()).getSpans(0, answer.length(), ImageSpan.class)[0];
        await(() -> image.getDrawable().getBounds().width() > 0);
        await(() -> "审核结果：".equals(text(screen, R.id.audit_title)));
        assertEquals("同意发布", text(screen, R.id.audit_content));
    }

    @Test
    public void praiseAndCollectToggleAndTheServerKeepsThem() throws Exception {
        String t = title("点赞");
        int id = publish(103, t)[0];
        login(register("读者", ""));
        DetailActivity detail = open(id);
        click(detail, R.id.iv_praise);
        await(() -> "点赞成功".equals(toast()));
        assertEquals(R.mipmap.zan_checked, icon(detail, R.id.iv_praise));
        // The second praise tap undoes the first, as shown by the toast and the unchecked icon.
        clickLater(detail.findViewById(R.id.iv_praise));
        await(() -> "取消点赞".equals(toast()));
        assertEquals(R.mipmap.zan_unchecked2x, icon(detail, R.id.iv_praise));
        clickLater(detail.findViewById(R.id.iv_collect));
        await(() -> "收藏成功".equals(toast()));
        assertEquals(R.mipmap.collect_checked, icon(detail, R.id.iv_collect));

        // A new screen shows the state kept by the server: still collected, and an approval count
        // of 0 after praise was undone.
        DetailActivity again = open(id);
        assertEquals(R.mipmap.collect_checked, icon(again, R.id.iv_collect));
        assertEquals("0", text(again.getWindow().getDecorView(), R.id.tv_approval));
        RecyclerView collected = tab(launch(MainActivity.class), R.id.ll_collect, CollectFragment.class).findViewById(R.id.recyclerView);
        await(() -> rows(collected) == 1);
        assertEquals(t, text(row(collected, 0), R.id.tv_title));
        click(again, R.id.iv_collect);
        await(() -> "取消收藏".equals(toast()));
        assertEquals(R.mipmap.collect_unchecked, icon(again, R.id.iv_collect));
    }

    @Test
    public void feedbackReachesTheServerAndShareHandsOverWithoutCrashing() {
        int id = publish(103, title("反馈"))[0];
        login(register("读者", ""));
        DetailActivity detail = open(id);
        click(detail, R.id.feedback);
        // The feedback dialog is a fragment tagged "comment" that appears after the tap, so it is
        // awaited.
        await(() -> detail.getSupportFragmentManager().findFragmentByTag("comment") != null);
        View dialog = detail.getSupportFragmentManager().findFragmentByTag("comment").getView();
        ((TextView) dialog.findViewById(R.id.et_comment)).setText("图片看不清");
        dialog.findViewById(R.id.btn_send_comment).performClick();
        await(() -> {
            // The server's comment list for the article is polled until it holds exactly the sent
            // text.
            List<Comment> l = RetrofitUtils.getApiUrl().getCommentList(map("articleId", id, "pageNo", 0)).blockingFirst().getData();
            return l.size() == 1 && "图片看不清".equals(l.get(0).getContent());
        });
        click(detail, R.id.ll_share);
        // Share finishes the article screen without crashing.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void collectTabListsCollectedArticlesWithRefreshAndLoadMore() throws Exception {
        String[] t = titles("收藏", 21);
        int[] ids = publish(302, t);
        login(register("读者", ""));
        Replies r = new Replies();
        // Every article is collected through the presenter; the wait below ends when r.n reaches
        // the number of ids.
        for (int id : ids) {
            new TopicDetailPresenterIml(r).toUpdateApproval(map("userId", MyConstant.userId, "articleId", id, "status", 3, "flag", 0));
        }
        await(() -> r.n.get() == ids.length);
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = tab(main, R.id.ll_collect, CollectFragment.class).findViewById(R.id.recyclerView);
        // A page holds 10 rows, and the last published article, t[20], comes first.
        await(() -> rows(list) == 10);
        assertEquals(t[20], text(row(list, 0), R.id.tv_title));
        // Refreshing and then scrolling before the reply arrives must still end with one page of
        // 10.
        refreshAndScroll(list);
        await(() -> rows(list) == 10);
        loadMore(list);
        await(() -> rows(list) == 20);
        loadMore(list);
        // The third page adds only the one remaining row, so the first published article ends up
        // last at index 20.
        await(() -> rows(list) == 21);
        assertEquals(t[0], text(row(list, 20), R.id.tv_title));
        Thread.sleep(1001);
        // Switching to another tab and back reloads the collect list from its first page.
        tab(main, R.id.ll_question, QuestionFragment.class);
        Thread.sleep(1001);
        tab(main, R.id.ll_collect, CollectFragment.class);
        await(() -> rows(list) == 10);
        assertEquals(t[20], text(row(list, 0), R.id.tv_title));
        loadMore(list);
        await(() -> rows(list) == 20);
        // A plain refresh also returns the list to the first page.
        refresh(list);
        await(() -> rows(list) == 10);
        assertEquals(t[20], text(row(list, 0), R.id.tv_title));
    }
}
