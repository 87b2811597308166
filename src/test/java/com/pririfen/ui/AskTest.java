/*
 * Drives the ask tab of MainActivity and its two-level department picker through Robolectric. Each
 * picker is started for result, so the test captures its intent, launches it by hand and hands
 * results back from the inner screen outward: second to first, then first to main. Stored
 * questions are read back from the server with TopicPresenterIml as the user's status-1 topic
 * list. The second test walks the form's checks in order: the title first, then the department,
 * with nothing sent while either is missing.
 */
package com.pririfen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririfen.R;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.presenter.TopicPresenterIml;
import com.pririfen.ui.activity.MainActivity;
import com.pririfen.ui.activity.SelectDepartmentFirstActivity;
import com.pririfen.ui.activity.SelectDepartmentSecondActivity;
import com.pririfen.ui.fragment.QuestionFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The ask tab (QuestionFragment) and its department picker. */
public class AskTest extends ContentBase {

    /**
     * Sets the text directly, with no key events, so field listeners see one change.
     */
    static void set(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /** Taps the row that reads name in a picker's list. */
    static void pick(Activity picker, String name) {
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // Rows are scanned only once position 0 has a view holder, and only children laid out at
        // that moment are checked; a name with no such row clicks nothing and the method returns
        // quietly.
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tv_department).equals(name)) list.getChildAt(i).performClick();
        }
    }

    /** The user's unsubmitted questions, as the server has them. */
    static List<Topic> questions() {
        // The presenter's view callback is the reference's setter, so its list lands in l and a
        // non-null value marks the reply.
        AtomicReference<List<Topic>> l = new AtomicReference<>();
        // status 1 and pageNo 0 ask for the first page of this user's list.
        new TopicPresenterIml(l::set).getTopicList(map("userId", MyConstant.userId, "status", 1, "pageNo", 0));
        await(() -> l.get() != null);
        return l.get();
    }

    @Test
    public void aDepartmentPickedThroughBothLevelsShowsAndSubmitStoresTheQuestionAndClearsTheForm() throws Exception {
        // A freshly registered user, so the list read later holds only this test's question.
        login(register("提问者", ""));
        MainActivity main = launch(MainActivity.class);
        View form = tab(main, R.id.ll_question, QuestionFragment.class);
        // clickLater sleeps past the screen's one-second double-tap guard before tapping.
        clickLater(form.findViewById(R.id.ll_select));
        // Robolectric records the start instead of running it, so the intent is taken here and
        // launched by hand.
        Intent toFirst = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity first = launch(SelectDepartmentFirstActivity.class, toFirst);
        pick(first, "内科");
        IntentForResult toSecond = shadowOf(first).getNextStartedActivityForResult();
        Activity second = launch(SelectDepartmentSecondActivity.class, toSecond.intent);
        pick(second, "心血管内科");
        // The inner result must reach first before first's own result exists to hand on to main;
        // tv_department changes only once main has it.
        shadowOf(first).receiveResult(toSecond.intent, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        shadowOf(main).receiveResult(toFirst, shadowOf(first).getResultCode(), shadowOf(first).getResultIntent());
        assertEquals("心血管内科", text(form, R.id.tv_department));

        // title() appends a time and serial suffix, so the stored topic can be matched to this
        // run.
        String t = title("头晕");
        set(form, R.id.et_title, t);
        set(form, R.id.et_question, "站起来就头晕");
        set(form, R.id.editor, "先测血压");
        set(form, R.id.ref_value, "参考甲");
        // Each add_ref tap appends one field to refeditlist and the newest child gets the text;
        // with ref_value that makes four references, one of them empty.
        ViewGroup refs = form.findViewById(R.id.refeditlist);
        for (String ref : new String[]{"参考乙", "", "参考丙"}) {
            form.findViewById(R.id.add_ref).performClick();
            ((TextView) refs.getChildAt(refs.getChildCount() - 1)).setText(ref);
        }
        clickLater(form.findViewById(R.id.tv_toolBar_right));
        // An emptied title marks that the submit reply came back and the form was reset.
        await(() -> text(form, R.id.et_title).isEmpty());
        assertEquals("", text(form, R.id.tv_department));
        assertEquals(0, refs.getChildCount());
        Topic q = questions().get(0);
        assertEquals(t, q.getTitle());
        assertEquals("心血管内科", q.getDeptName());
        assertEquals("先测血压", q.getAnswer());
        // Four references were typed but three are stored: the empty one is dropped, which moves
        // 参考丙 to index 2.
        assertEquals(3, q.getRefDetail().length);
        assertEquals("参考甲", q.getRefDetail()[0].getRefDetail());
        assertEquals("参考丙", q.getRefDetail()[2].getRefDetail());

        set(form, R.id.et_title, title("再问"));
        clickLater(form.findViewById(R.id.tv_toolBar_right));
        // The reset also cleared the department, so a second submit with only a title is refused
        // by the department check.
        assertEquals("请选择问题分类", toast());
    }

    @Test
    public void anEmptyTitleOrNoDepartmentShowsItsToastAndSendsNothing() throws Exception {
        login(register("提问者", ""));
        View form = tab(launch(MainActivity.class), R.id.ll_question, QuestionFragment.class);
        // On an empty form the title check fires before the department check.
        clickLater(form.findViewById(R.id.tv_toolBar_right));
        assertEquals("请输入标题", toast());
        set(form, R.id.et_title, "头疼");
        clickLater(form.findViewById(R.id.tv_toolBar_right));
        assertEquals("请选择问题分类", toast());
        // Settling first gives any request that had been sent time to reach the server before the
        // empty list is asserted.
        settle();
        assertTrue(questions().isEmpty());
    }
}
