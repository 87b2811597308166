/*
 * Converts the dp sizes to pixels once, reserves that many pixels under every item through
 * getItemOffsets, and paints the divider into that gap in onDraw.
 */
package com.pririfen.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grey line below each item, starting leftMarginDp from the left edge, heightDp thick.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int left;
    private final int height;

    public SimpleDividerItemDecoration(Context context, int leftMarginDp, int heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        left = (int) (leftMarginDp * density);
        // At least one pixel thick, so a small heightDp still shows on a low-density screen. For
        // example, 1 dp at density 0.75 truncates to 0 and becomes 1.
        height = Math.max(1, (int) (heightDp * density));
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line starts below the child's bottom margin and fills the space that
            // getItemOffsets reserved. Only attached children get a line, since the loop runs over
            // getChildCount.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(parent.getPaddingLeft() + left, top, right, top + height, paint);
        }
    }
}
