package com.pririfen.utils;

import android.content.Context;
import android.widget.TextView;

/**
 * A MyImageGetter for list rows: images are drawn at most a third of the text's width.
 */
public class MyImageSmallerGetter extends MyImageGetter {

    public MyImageSmallerGetter(Context context, TextView textView) {
        super(context, textView);
    }

    @Override
    protected int maxWidth() {
        return super.maxWidth() / 3;
    }
}
