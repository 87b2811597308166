/*
 * Pages a fixed list of ImageView objects in a ViewPager. Each page object is the ImageView
 * itself: it is added to the container when instantiated and removed when destroyed. The pager
 * matches views to page objects by identity.
 */
package com.pririfen.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class VpAdapter extends PagerAdapter {
    private List<ImageView> imageViews;

    public VpAdapter(List<ImageView> imageViews) {
        this.imageViews = imageViews;
    }

    @Override
    public int getCount() {
        return imageViews.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added for this position. A view can have only
        // one parent, so it must be detached before it can be added again.
        container.removeView(imageViews.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(imageViews.get(position));
        // Returns the view itself as the page key, which isViewFromObject matches by reference.
        return imageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
