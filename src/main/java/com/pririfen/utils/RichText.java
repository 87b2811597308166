/*
 * Turns HTML into styled text whose images load through MyImageSmallerGetter, so they are drawn at
 * most a third of the view's width. Each image span is covered by a ClickableSpan that reports the
 * list of all image sources, and that image's index, to the registered listener.
 */
package com.pririfen.utils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A TextView showing HTML with images; a tap on an image reports all image sources and its index.
 */
public class RichText extends AppCompatTextView {

    public interface OnRichTextImageClickListener {
        void imageClicked(List<String> imagesList, int position);
    }

    /**
     * May stay null, in which case image taps are ignored.
     */
    private OnRichTextImageClickListener listener;

    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRichTextImageClickListener(OnRichTextImageClickListener listener) {
        this.listener = listener;
    }

    /** Renders the HTML (null as empty); each image gets a ClickableSpan over its ImageSpan. */
    public void setRichText(String html) {
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(html == null ? "" : html, new MyImageSmallerGetter(getContext(), this), null));
        // The order of this array fixes both the source list and each span's position. For
        // example, tapping the span at index 1 reports position 1 with the same shared list.
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        final List<String> images = new ArrayList<>();
        for (ImageSpan span : spans) {
            images.add(span.getSource());
        }
        for (int i = 0; i < spans.length; i++) {
            // A final copy of the index is captured, so each ClickableSpan keeps its own position
            // rather than the loop counter.
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.imageClicked(images, position);
                    }
                }
            }, text.getSpanStart(spans[i]), text.getSpanEnd(spans[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is what delivers taps to ClickableSpans, so it is installed only when
        // there is at least one image.
        if (spans.length > 0) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(text);
    }
}
