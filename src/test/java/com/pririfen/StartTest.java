/*
 * Resolves the launcher intent for the app's package and starts the activity it finds. It prints
 * the visible view tree of that first screen, then moves the ViewPager to the last of its three
 * pages and taps that page's image. It expects LoginActivity to start and the splash to finish.
 * print walks the tree depth-first, indenting two spaces per level, skipping views that are not
 * visible and not descending into the pager.
 */
package com.pririfen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pririfen.common.MyApplication;
import com.pririfen.ui.activity.LoginActivity;
import com.pririfen.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Starts the app as the launcher does and prints what the first screen shows (README's start);
 * then the splash's third page opens login.
 */
public class StartTest extends AppTest {

    @Test
    public void launcherStartsSplashWhoseThirdPageOpensLogin() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(MyApplication.getInstance().getPackageName());
        List<ResolveInfo> found = MyApplication.getInstance().getPackageManager().queryIntentActivities(launch, 0);
        // The first launcher match has to be SplashActivity, so the manifest must make it the
        // entry point.
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);

        // The activity is built with the launch intent, so it sees the same intent the launcher
        // sends.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ViewPager pager = splash.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        System.out.println("Started " + MyApplication.getInstance().getClass().getSimpleName()
                + " / " + splash.getClass().getSimpleName() + ", showing:");
        print(splash.findViewById(android.R.id.content), "  ");

        pager.setCurrentItem(2);
        // settle lets the page change and any pending work run before the pager's children are
        // read.
        settle();
        // The last child of the pager is taken as the third page's image.
        ImageView page3 = (ImageView) pager.getChildAt(pager.getChildCount() - 1);
        page3.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static void print(View view, String indent) {
        // A view that is hidden or gone is left out together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            // A pager prints its 1-based position instead of text, e.g. item 0 of 3 prints "page 1
            // of 3".
            text = " page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount();
        }
        System.out.println(indent + view.getClass().getSimpleName() + text);
        // Pager children are not walked, so only the pager line stands for its pages.
        if (view instanceof ViewGroup && !(view instanceof ViewPager)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
