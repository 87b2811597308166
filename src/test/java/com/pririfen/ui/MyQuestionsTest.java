/*
 * Robolectric tests of the question screens reached from Mine: MyTopicActivity's three tabs (read
 * here as unsubmitted, submitted and passed), invited answers in MyAnswerActivity, and reviews in
 * MyAuditActivity with its detail screen. Server state comes from UserFlows (ask, submit, agree),
 * and page() selects a tab and returns the RecyclerView of the fragment the pager holds under that
 * tab's tag. ModifyQuestionActivity is used both by an author (toolbar 提交审核) and from a review
 * detail (toolbar 完成). Each result is checked on screen and again by asking the server.
 */
package com.pririfen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririfen.R;
import com.pririfen.bean.RefDetail;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyApplication;
import com.pririfen.common.MyConstant;
import com.pririfen.ui.activity.DetailActivity;
import com.pririfen.ui.activity.ModifyQuestionActivity;
import com.pririfen.ui.activity.MyAnswerActivity;
import com.pririfen.ui.activity.MyAuditActivity;
import com.pririfen.ui.activity.MyAuditDetailActivity;
import com.pririfen.ui.activity.MyDetailActivity;
import com.pririfen.ui.activity.MyTopicActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** My questions (three tabs; the edit screen in source "0"), invited answers, my audits (source "1"). */
public class MyQuestionsTest extends UserFlows {

    @Test
    public void myQuestionsListByStateAndAnUnsubmittedOneIsEditedAndSubmitted() {
        freshServer();
        String[] a = newUser("甲"), b = newUser("乙"), r = newUser("丙");
        // Asked by a, answered by b and agreed to by r, this question shows on both tab 2 and tab
        // 1.
        int published = ask(a, "已发布");
        submit(b, published, "答");
        agree(r, published);
        // ask joins the seven references with '#' and returns the first of a's status-1 questions,
        // here this draft.
        int draft = ask(a, "草稿", "指南甲", "乙", "丙", "丁", "戊", "己", "庚");
        Activity m = openMine(a, "甲").get();
        click(m, R.id.ll_topic);
        ActivityController<MyTopicActivity> tc = start(MyTopicActivity.class);
        MyTopicActivity topics = tc.get();
        RecyclerView passed = page(topics, 2);
        await(() -> rows(passed, R.id.tv_title).equals("已发布;"));
        RecyclerView submitted = page(topics, 1);
        await(() -> rows(submitted, R.id.tv_title).equals("已发布;"));
        tap(submitted, 0);
        Activity shown = open(MyDetailActivity.class);
        await(() -> text(shown, R.id.tv_title).equals("已发布"));

        RecyclerView unsubmitted = page(topics, 0);
        await(() -> rows(unsubmitted, R.id.tv_title).equals("草稿;"));
        tap(unsubmitted, 0);
        ActivityController<ModifyQuestionActivity> c = start(ModifyQuestionActivity.class);
        Activity edit = c.get();
        await(() -> text(edit, R.id.et_title).equals("草稿"));
        assertEquals("提交审核", text(edit, R.id.tv_toolBar_right));
        // Changing the shared department globals and resuming must not replace the question's own
        // department, 心血管内科 (deptId 101 in ask).
        MyConstant.deptId = 103;
        MyConstant.deptName = "消化内科";
        c.pause().resume();
        assertEquals("心血管内科", text(edit, R.id.tv_department));
        click(edit, R.id.ll_select);
        // Row 1 at each level of the picker; the server later reports the department as 骨科.
        pickDepartment(1, 1);
        c.pause().resume();
        type(edit, R.id.et_title, "新题");
        type(edit, R.id.editor, "新答");
        ((TextView) ((ViewGroup) edit.findViewById(R.id.reflist)).getChildAt(0)).setText("指南甲第二版");
        click(edit, R.id.tv_toolBar_right);
        await(edit::isFinishing);
        // Once submitted, the draft leaves a's status-1 list. The server must return the new
        // title, answer and department, and the references in their order with only the first one
        // edited.
        eventually(() -> topics(a, 1).isEmpty());
        Topic t = detail(a, draft);
        assertEquals("新题 新答 骨科", t.getTitle() + " " + t.getAnswer() + " " + t.getDeptName());
        List<String> refs = new ArrayList<>();
        for (RefDetail ref : t.getRefDetail()) refs.add(ref.getRefDetail());
        assertEquals("指南甲第二版#乙#丙#丁#戊#己#庚", String.join("#", refs));

        // Tab 3's view, destroyed on the way to tab 1, is made again: its row shows once.
        RecyclerView passedAgain = page(topics, 2);
        // Tab 2's view is rebuilt after the visit to tab 0, and its one row must appear only once.
        settle();
        assertEquals("已发布;", rows(passedAgain, R.id.tv_title));
        // Recreated (e.g. rotated), the restored tabs keep their own lists.
        tc.recreate();
        // After recreate, page finds the restored fragments by tag, and tab 1 now also lists the
        // submitted draft.
        RecyclerView submittedAgain = page(tc.get(), 1);
        await(() -> rows(submittedAgain, R.id.tv_title).contains("新题;"));
    }

    @Test
    public void myListsRefreshedWhileScrolledShowTheNewPage() {
        freshServer();
        String[] a = newUser("甲"), b = newUser("乙");
        int[] ids = new int[6];
        for (int i = 0; i < ids.length; i++) ids[i] = ask(a, "问" + i);
        String[] r = newUser("丙");
        click(openMine(a, "甲").get(), R.id.ll_topic);
        ActivityController<MyTopicActivity> tc = start(MyTopicActivity.class);
        RecyclerView unsubmitted = page(tc.get(), 0);
        refreshesWhileScrolled(unsubmitted);
        // Back on the screen (resumed), the list reloads; a scroll before the reply binds no old row.
        unsubmitted.scrollBy(0, -1000000);
        tc.pause().resume();
        unsubmitted.scrollBy(0, 1000000);
        await(() -> rows(unsubmitted) == 6);
        // Each list is checked when it should hold six rows: b's assigned answers before b
        // answers, r's open reviews after all six are submitted, and a's passed tab after r agrees
        // to all six.
        click(openMine(b, "乙").get(), R.id.ll_answer);
        refreshesWhileScrolled(page(open(MyAnswerActivity.class), 0));
        for (int id : ids) submit(b, id, "答");
        click(openMine(r, "丙").get(), R.id.ll_examine);
        refreshesWhileScrolled(page(open(MyAuditActivity.class), 0));
        for (int id : ids) agree(r, id);
        click(openMine(a, "甲").get(), R.id.ll_topic);
        refreshesWhileScrolled(page(open(MyTopicActivity.class), 2));
    }

    /**
     * Waits until six rows are loaded and laid out, refreshes while scrolled, then requires
     * exactly six again rather than a doubled or mixed page.
     */
    private static void refreshesWhileScrolled(RecyclerView list) {
        await(() -> rows(list) == 6 && list.getChildCount() > 0);
        refreshAndScroll(list);
        await(() -> rows(list) == 6);
    }

    @Test
    public void editScreenChecksTitleThenAnswerAndAFailedCheckSendsNothing() {
        freshServer();
        String[] a = newUser("甲");
        int id = ask(a, "原题");
        // Runs once with the title emptied and once with the answer emptied; the answer is filled
        // first, so only the emptied field fails.
        for (int empty : new int[]{R.id.et_title, R.id.editor}) {
            Activity edit = launch(ModifyQuestionActivity.class, new Intent(MyApplication.getInstance(),
                    ModifyQuestionActivity.class).putExtra("id", "" + id).putExtra("source", "0"));
            await(() -> text(edit, R.id.et_title).equals("原题"));
            type(edit, R.id.editor, "答");
            type(edit, empty, "");
            click(edit, R.id.tv_toolBar_right);
            // The title is checked before the answer, and each failure has its own toast. The
            // screen stays open and the typed texts remain.
            assertEquals(empty == R.id.et_title ? "请输入问题标题" : "请输入问题答案", toast());
            assertFalse(edit.isFinishing());
            assertEquals(empty == R.id.et_title ? " 答" : "原题 ", text(edit, R.id.et_title) + " " + text(edit, R.id.editor));
        }
        // The server still has the old title and one status-1 question for a, so a failed check
        // sent nothing.
        settle();
        assertEquals("原题 1", detail(a, id).getTitle() + " " + topics(a, 1).size());
    }

    @Test
    public void invitedAnswersListWhatTheServerAssignedAndARowOpensTheEditScreen() {
        freshServer();
        String[] a = newUser("甲"), b = newUser("乙");
        int id = ask(a, "请答");
        Activity m = openMine(b, "乙").get();
        click(m, R.id.ll_answer);
        RecyclerView assigned = page(open(MyAnswerActivity.class), 0);
        // The assigned row shows the title and the asker's nickname; tapping it starts the edit
        // screen with the question id and source 0.
        await(() -> rows(assigned, R.id.tv_title, R.id.tv_name).equals("请答 甲;"));
        tap(assigned, 0);
        Activity edit = open(ModifyQuestionActivity.class);
        assertEquals(id + " 0", edit.getIntent().getStringExtra("id") + " " + edit.getIntent().getStringExtra("source"));
        await(() -> text(edit, R.id.et_title).equals("请答"));
    }

    @Test
    public void reviewerEditsAndAgreesThenTheTaskIsAuditedAndTheArticleShowsTheResult() {
        freshServer();
        String[] a = newUser("甲"), b = newUser("乙"), r = newUser("丙");
        int id = ask(a, "待审");
        submit(b, id, "答");
        Activity m = openMine(r, "丙").get();
        Activity detail = openTask(m, "待审 甲;");
        click(detail, R.id.modify);
        Activity edit = open(ModifyQuestionActivity.class);
        await(() -> text(edit, R.id.et_title).equals("待审"));
        // Opened from the review detail, the edit screen shows 完成, and saving changes the title on
        // the server.
        assertEquals("完成", text(edit, R.id.tv_toolBar_right));
        type(edit, R.id.et_title, "新题");
        click(edit, R.id.tv_toolBar_right);
        eventually(() -> detail(r, id).getTitle().equals("新题"));
        type(detail, R.id.audit_content, "准确");
        click(detail, R.id.agree);
        await(detail::isFinishing);
        pause();
        // After agreeing, the open tab is empty and the audited tab holds the new title; a has no
        // status-1 question left.
        assertEquals(";新题;", tasks(m));
        assertEquals(0, topics(a, 1).size());

        login(a[0]);
        Activity article = launch(DetailActivity.class, new Intent(MyApplication.getInstance(), DetailActivity.class)
                .putExtra("id", "" + id));
        await(() -> text(article, R.id.audit_content).equals("准确"));
        assertEquals("审核结果： 丙", text(article, R.id.audit_title) + " " + text(article, R.id.audit_name));
    }

    @Test
    public void refusedQuestionGoesBackToItsAuthorUnsubmitted() {
        freshServer();
        String[] a = newUser("甲"), r = newUser("丙");
        int id = ask(a, "拒绝");
        submit(a, id, "答");
        Activity m = openMine(r, "丙").get();
        Activity detail = openTask(m, "拒绝 甲;");
        click(detail, R.id.refuse);
        // A refused question moves to r's audited tab and back to the head of a's status-1 list.
        await(detail::isFinishing);
        pause();
        assertEquals(";拒绝;", tasks(m));
        assertEquals(id, topics(a, 1).get(0).getId());
    }

    /** Opens 我的审核, checks the open tasks and opens the first. */
    private static Activity openTask(Activity mine, String open) {
        click(mine, R.id.ll_examine);
        RecyclerView tasks = page(open(MyAuditActivity.class), 0);
        await(() -> rows(tasks, R.id.tv_title, R.id.tv_name).equals(open));
        tap(tasks, 0);
        Activity detail = open(MyAuditDetailActivity.class);
        // open has the form "title name;", so the detail's title plus a space must be its prefix;
        // this waits until the detail has loaded the first row.
        await(() -> open.startsWith(text(detail, R.id.tv_title) + " "));
        return detail;
    }

    /** Reopens 我的审核: "open tasks;audited tasks;" by title. */
    private static String tasks(Activity mine) {
        click(mine, R.id.ll_examine);
        MyAuditActivity audits = open(MyAuditActivity.class);
        RecyclerView done = page(audits, 1);
        // Waits for a row on the audited tab, then settles so the open tab has loaded too; an
        // empty open tab gives an empty first part, as in ";新题;".
        await(() -> done.getChildCount() > 0);
        settle();
        return rows(page(audits, 0), R.id.tv_title) + ";" + rows(done, R.id.tv_title);
    }
}
