/*
 * Builds its view from a layout and puts the stored hint on the input field. On send, it passes
 * the raw typed text to the listener and then dismisses itself.
 */
package com.pririfen.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pririfen.R;

/**
 * A dialog with one input (showing the hint) and a 发送 button that hands the text to the listener
 * and closes.
 */
public class CommentDialog extends DialogFragment {

    public interface SendListener {
        void sendComment(String inputText);
    }

    private String hint;
    private SendListener sendListener;

    /**
     * Takes its hint and listener in the constructor rather than as arguments, so both live only
     * in this instance's fields.
     */
    public CommentDialog(String hint, SendListener sendListener) {
        this.hint = hint;
        this.sendListener = sendListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment, container, false);
        final EditText input = view.findViewById(R.id.et_comment);
        input.setHint(hint);
        view.findViewById(R.id.btn_send_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent untrimmed, even when empty, and the listener is called before
                // dismiss.
                sendListener.sendComment(input.getText().toString());
                dismiss();
            }
        });
        return view;
    }
}
