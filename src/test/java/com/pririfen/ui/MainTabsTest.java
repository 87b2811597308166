package com.pririfen.ui;

import static org.junit.Assert.assertEquals;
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

/**
 * Job 6: each of the five tabs shows its own page and highlights its own icon and label only.
 */
public class MainTabsTest extends AppTest {

    private static final int[] TABS = {R.id.ll_home, R.id.ll_attention, R.id.ll_question, R.id.ll_collect, R.id.ll_mine};
    private static final int[] ICONS = {R.id.iv_home, R.id.iv_attention, R.id.iv_question, R.id.iv_collect, R.id.iv_mine};
    private static final int[] LABELS = {R.id.tv_home, R.id.tv_attention, R.id.tv_question, R.id.tv_collect, R.id.tv_mine};
    private static final int[] SELECTED = {R.mipmap.home_1_selected3x, R.mipmap.home_5_selected3x,
            R.mipmap.home_2_selected3x, R.mipmap.home_3_selected3x, R.mipmap.home_4_selected3x};
    private static final Class<?>[] PAGES = {HomeFragment.class, QuestionTypeAttentionFragment.class,
            QuestionFragment.class, CollectFragment.class, MineFragment.class};

    @Test
    public void eachTabShowsItsOwnPageAndHighlightsOnlyItself() throws Exception {
        login(register("看标签", null));
        MainActivity main = launch(MainActivity.class);
        int[] order = {0, 1, 2, 3, 4, 0};
        for (int k = 0; k < order.length; k++) {
            int tab = order[k];
            if (k > 0) {
                Thread.sleep(1001);
                click(main, TABS[tab]);
            }
            settle();
            for (int i = 0; i < 5; i++) {
                boolean on = i == tab;
                Fragment page = null;
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f.getClass() == PAGES[i]) page = f;
                }
                assertEquals(PAGES[i].getSimpleName(), on, page != null && page.isVisible());
                ImageView icon = main.findViewById(ICONS[i]);
                assertEquals(on, shadowOf(icon.getDrawable()).getCreatedFromResId() == SELECTED[i]);
                int colour = main.getColor(on ? R.color.tab_selected : R.color.tab_unSelected);
                assertEquals(colour, ((TextView) main.findViewById(LABELS[i])).getCurrentTextColor());
            }
        }
    }
}
