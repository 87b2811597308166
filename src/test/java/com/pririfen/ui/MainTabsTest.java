/*
 * Checks that each of MainActivity's five bottom tabs shows only its own fragment and highlights
 * only its own icon and label. Five parallel arrays, indexed by tab position 0 to 4, tie each
 * tab's button, icon, label, selected drawable and fragment class together, so reordering one
 * means reordering all. The test steps through the tabs and back, then recreates the activity,
 * then destroys it while the collect tab's first request is still unanswered. shows() checks all
 * five tabs after every step, not just the one shown.
 */
package com.pririfen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pririfen.AppTest;
import com.pririfen.R;
import com.pririfen.ui.activity.MainActivity;
import com.pririfen.ui.fragment.CollectFragment;
import com.pririfen.ui.fragment.HomeFragment;
import com.pririfen.ui.fragment.MineFragment;
import com.pririfen.ui.fragment.QuestionFragment;
import com.pririfen.ui.fragment.QuestionTypeAttentionFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * Each of the five tabs shows its own page and highlights its own icon and label only.
 */
public class MainTabsTest extends AppTest {

    private static final int[] TABS = {R.id.ll_home, R.id.ll_attention, R.id.ll_question, R.id.ll_collect, R.id.ll_mine};
    private static final int[] ICONS = {R.id.iv_home, R.id.iv_attention, R.id.iv_question, R.id.iv_collect, R.id.iv_mine};
    private static final int[] LABELS = {R.id.tv_home, R.id.tv_attention, R.id.tv_question, R.id.tv_collect, R.id.tv_mine};
    /**
     * Entry i is the selected drawable of tab i, in the same order as TABS.
     */
    private static final int[] SELECTED = {R.mipmap.home_1_selected3x, R.mipmap.home_5_selected3x,
            R.mipmap.home_2_selected3x, R.mipmap.home_3_selected3x, R.mipmap.home_4_selected3x};
    private static final Class<?>[] PAGES = {HomeFragment.class, QuestionTypeAttentionFragment.class,
            QuestionFragment.class, CollectFragment.class, MineFragment.class};

    @Test
    public void eachTabShowsItsOwnPageAndHighlightsOnlyItself() throws Exception {
        login(register("看标签", null));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Returns to home and jumps from home to mine, so switching back is checked, not only
        // moving forward.
        int[] order = {0, 1, 2, 3, 4, 0, 4};
        for (int k = 0; k < order.length; k++) {
            if (k > 0) {
                // Tab taps within one second of each other are ignored, so each tap waits.
                Thread.sleep(1001);
                click(c.get(), TABS[order[k]]);
            }
            settle();
            shows(c.get(), order[k]);
        }
        // Recreated (e.g. rotated): the restored pages are reused, the home tab alone is shown.
        c.recreate();
        settle();
        shows(c.get(), 0);
        click(c.get(), TABS[4]);
        settle();
        shows(c.get(), 4);
        // Left while the collect tab's (empty) first page is on its way: the late reply is dropped.
        Thread.sleep(1001);
        withoutCrash(() -> {
            c.get().findViewById(TABS[3]).performClick();
            c.get().getSupportFragmentManager().executePendingTransactions();
            // The activity is destroyed before settle lets the reply arrive, so any late update
            // must not crash.
            c.pause().stop().destroy();
            settle();
        });
    }

    private static void shows(MainActivity main, int tab) {
        List<Fragment> pages = main.getSupportFragmentManager().getFragments();
        // Each pass checks every tab, whether it is the one shown or not.
        for (int i = 0; i < 5; i++) {
            boolean on = i == tab;
            int n = 0;
            for (Fragment f : pages) {
                if (f.getClass() == PAGES[i]) {
                    n++;
                    // Fragments of other tabs may be kept but must be hidden.
                    assertEquals(PAGES[i].getSimpleName(), on, f.isVisible());
                }
            }
            // The shown page exists exactly once and any other at most once, so recreation leaves
            // no duplicate page.
            assertTrue(PAGES[i].getSimpleName(), on ? n == 1 : n <= 1);
            ImageView icon = main.findViewById(ICONS[i]);
            // The icon is compared by the resource it was created from, not by pixels.
            assertEquals(on, shadowOf(icon.getDrawable()).getCreatedFromResId() == SELECTED[i]);
            // The label colour must match tab_selected for the shown tab and tab_unSelected for
            // the rest.
            int colour = main.getColor(on ? R.color.tab_selected : R.color.tab_unSelected);
            assertEquals(colour, ((TextView) main.findViewById(LABELS[i])).getCurrentTextColor());
        }
    }
}
