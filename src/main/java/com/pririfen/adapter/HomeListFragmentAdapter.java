/*
 * Supplies ViewPager2 with fragments from a list the caller builds, one page per entry, in list
 * order. Passing the host fragment to super makes that fragment's child fragment manager and
 * lifecycle govern the pages.
 */
package com.pririfen.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * ViewPager2 pages of the home tab, over a fixed list of fragments.
 */
public class HomeListFragmentAdapter extends FragmentStateAdapter {

    private ArrayList<Fragment> pages;

    public HomeListFragmentAdapter(Fragment host, ArrayList<Fragment> pages) {
        super(host);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return pages.get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
