/*
 * Inflates a full-width, content-height popup. Its two photo options are routed to the caller's
 * listener, and cancel only dismisses the popup.
 */
package com.pririfen.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pririfen.R;

/**
 * Bottom popup offering 拍照 (takePhoto) and 从相册选择 (choosePhoto) to the given listener, and 取消.
 */
public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        // The final true makes the popup focusable, so it takes key events such as back.
        super(LayoutInflater.from(context).inflate(R.layout.popup_select_pic, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        // Both options share one listener, which must tell them apart by view id. This class does
        // not dismiss the popup for those taps.
        view.findViewById(R.id.takePhoto).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.choosePhoto).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btn_cancel_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A background drawable is set so that touches outside the window can dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
