package com.pririfen.ui.activity;

import android.widget.EditText;

/**
 * The edit screen under its older name: only what TopicDetailActivity_ViewBinding needs.
 * MyTopicDetailActivity opens ModifyQuestionActivity instead.
 */
public class TopicDetailActivity extends ModifyQuestionActivity {
    EditText mEditor;
}
