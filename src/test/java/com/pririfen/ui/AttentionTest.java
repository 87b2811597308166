/*
 * Checks the attention tab's two grids: outside edit mode a tap changes nothing, while in edit
 * mode a tap in the lower grid follows a department and a tap in the upper grid unfollows it, each
 * through the server. Questions are first published in departments 101 and 202 so that a new
 * MainActivity's home 关注 page can be checked to list only what is still followed. Grids are read
 * from their adapters, so items off screen count too.
 */
package com.pririfen.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririfen.R;
import com.pririfen.bean.Department;
import com.pririfen.ui.activity.MainActivity;
import com.pririfen.ui.fragment.QuestionTypeAttentionFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The 关注 tab of main: followed departments above, the others below. */
public class AttentionTest extends ContentBase {

    static List<String> names(GridView grid) {
        List<String> l = new ArrayList<>();
        // Reads names from the adapter's Department items, not from row views.
        for (int i = 0; i < grid.getCount(); i++) l.add(((Department) grid.getItemAtPosition(i)).getDeptName());
        return l;
    }

    static void tap(GridView grid, String name) {
        int i = names(grid).indexOf(name);
        // Position and id are both the name's index; there is no row view, so null is passed.
        grid.performItemClick(null, i, i);
    }

    @Test
    public void editModeMovesDepartmentsBetweenGridsAndTheServerAndHomeFollow() {
        freshServer();
        String heart = title("心悸"), bone = title("骨折");
        // Four questions go to department 101, published oldest first, so heart ends up the
        // newest.
        publish(101, title("胸闷"), title("胸痛"), title("气短"), heart);
        publish(202, bone);
        login(register("读者", ""));
        View tab = tab(launch(MainActivity.class), R.id.ll_attention, QuestionTypeAttentionFragment.class);
        GridView mine = tab.findViewById(R.id.gridView_attention), all = tab.findViewById(R.id.gridView_all_department);
        // A new reader follows nothing, so all eight departments sit in the lower grid.
        await(() -> all.getCount() == 8);
        assertEquals(0, mine.getCount());
        tap(all, "心血管内科");
        settle();
        // Still zero: outside edit mode a tap does not follow.
        assertEquals(0, mine.getCount());

        tab.findViewById(R.id.tv_toolBar_right).performClick();
        // The toggle's view updates are posted to the main looper, which must run before the label
        // reads 完成.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("完成", text(tab, R.id.tv_toolBar_right));
        tap(all, "心血管内科");
        await(() -> mine.getCount() == 1);
        tap(all, "骨科");
        await(() -> mine.getCount() == 2);
        tap(mine, "心血管内科");
        settle();
        // Stays at 2: the tap on 心血管内科 in the upper grid leaves it followed.
        assertEquals(2, mine.getCount());
        tap(mine, "骨科");
        await(() -> mine.getCount() == 1);
        // The unfollowed 骨科 goes back into the lower grid at position 6.
        assertEquals("骨科", names(all).get(6));
        tap(all, "新生儿科");
        tap(all, "骨科");
        await(() -> mine.getCount() == 3);
        settle();
        // The upper grid keeps the order in which departments were followed.
        assertEquals(Arrays.asList("心血管内科", "新生儿科", "骨科"), names(mine));
        // Eight departments minus the three followed leaves five below.
        assertEquals(5, all.getCount());
        tap(mine, "新生儿科");
        tap(mine, "骨科");
        await(() -> mine.getCount() == 1);

        MainActivity again = launch(MainActivity.class);
        RecyclerView followed = HomeTest.page(again, 1);
        // The 关注 page lists the four department-101 questions, newest first, so heart is row 0.
        await(() -> rows(followed) == 4);
        assertEquals(heart, text(row(followed, 0), R.id.tv_title));
        // A refresh reloads the same four rows, with no duplicates appended.
        refreshAndScroll(followed);
        await(() -> rows(followed) == 4);
        GridView kept = tab(again, R.id.ll_attention, QuestionTypeAttentionFragment.class).findViewById(R.id.gridView_attention);
        await(() -> kept.getCount() == 1);
        assertEquals(Arrays.asList("心血管内科"), names(kept));
    }
}
