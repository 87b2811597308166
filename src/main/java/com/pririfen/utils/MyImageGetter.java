package com.pririfen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of HTML text with Glide, fitted to the TextView's width. An empty placeholder
 * is returned at once; when the bitmap arrives it fills the placeholder and the text is set again.
 */
public class MyImageGetter implements Html.ImageGetter {

    protected Context context;
    protected TextView textView;

    public MyImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable holder = new LevelListDrawable();
        Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> t) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                int max = maxWidth();
                if (w > max) {
                    h = h * max / w;
                    w = max;
                }
                holder.addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
                holder.setBounds(0, 0, w, h);
                holder.setLevel(1);
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }

    /** The widest an image may be drawn, in pixels. */
    protected int maxWidth() {
        int w = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        return w > 0 ? w : context.getResources().getDisplayMetrics().widthPixels;
    }
}
