/*
 * Shows one article for review and lets the reviewer approve it, reject it or open it for editing.
 * onCreate reads the article id and audit id from the launching Intent and asks
 * TopicDetailPresenterIml for the details. The result arrives in setData(Topic), which fills in
 * the title, the HTML body with inline images, the author, the time, the avatar and a numbered
 * reference list. Approve and reject both send the typed comment through
 * MyAuditPresenter.auditArticle and differ only in the status value. setData(List) closes the
 * screen; the other view callbacks do nothing.
 */
package com.pririfen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pririfen.R;
import com.pririfen.bean.AuditResultBean;
import com.pririfen.bean.StatusBean;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.MyAuditContact;
import com.pririfen.mvp.Contact.TopicDetailContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.MyAuditPresenter;
import com.pririfen.mvp.presenter.TopicDetailPresenterIml;
import com.pririfen.ui.base.BaseActivity;
import com.pririfen.utils.MyImageGetter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 审核页面
 */
public class MyAuditDetailActivity extends BaseActivity implements MyAuditContact.MyAuditView, TopicDetailContact.ITopicDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_ref)
    TextView tvRef;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_article_create_time)
    TextView tvArticleCreateTime;
    @BindView(R.id.audit_content)
    EditText auditContent;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    /**
     * Set only in bindPresenter; used for the approve and reject requests.
     */
    private MyAuditContact.MyAuditPresenter presenter;
    private String articleId;
    private String auditId;
    /**
     * A second presenter, created by the field initialiser, that loads article details; this
     * activity is its view, so the loaded detail comes back through setData.
     */
    private TopicDetailContact.ITopicDetailPresenter topicDetailPresenter = new TopicDetailPresenterIml(this);

    @Override
    protected int getLayout() {
        return R.layout.activity_audit_detail;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter = new MyAuditPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // getStringExtra returns null when an extra is absent, and a null id is then sent as-is in
        // the requests below.
        articleId = getIntent().getStringExtra("id");
        auditId = getIntent().getStringExtra("auditId");
        Map<String, Object> params = new HashMap<>();
        // userId is converted to a String here, whereas the audit requests below put the raw
        // value.
        params.put("userId", MyConstant.userId + "");
        params.put("articleId", articleId);
        topicDetailPresenter.toGetDetail(params);
        tvToolBarTitle.setText("我的审核");
    }

    @OnClick({R.id.iv_toolBar_left, R.id.agree, R.id.refuse, R.id.modify})
    public void onViewClicked(View view) {
        // Appending "" turns the Editable into a String; an empty box gives "" rather than null.
        String content = auditContent.getText() + "";
        Map<String, Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.iv_toolBar_left:
                finish();
                break;
            case R.id.agree:
                map.put("articleId", articleId);
                map.put("content", content);
                // Approve and reject build the same five keys and differ only in status, which is
                // 2 here and 3 for refuse.
                map.put("status", 2);
                map.put("userId", MyConstant.userId);
                map.put("auditId", auditId);
                presenter.auditArticle(map);
                break;
            case R.id.refuse:
                map.put("auditId", auditId);
                map.put("articleId", articleId);
                map.put("content", content);
                map.put("status", 3);
                map.put("userId", MyConstant.userId);
                presenter.auditArticle(map);
                break;
            case R.id.modify:
                // Editing is handed to ModifyQuestionActivity with the article id and a source of
                // "1"; this screen stays open underneath it.
                Intent intent = new Intent(this, ModifyQuestionActivity.class);
                intent.putExtra("id",articleId);
                intent.putExtra("source","1");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setAuditData(List<AuditResultBean> auditResultBeanList) {

    }

    @Override
    public void setAuditDetailData(AuditResultBean resultBean) {

    }

    @Override
    public void toFinish() {

    }

    @Override
    public void updataData(StatusBean statusBean) {

    }

    @Override
    public void setData(Topic topic) {
        // String concatenation turns a null title into the text "null" rather than throwing.
        tvTitle.setText(topic.getTitle() + "");//问题标题
        MyImageGetter imageGetter = new MyImageGetter(MyAuditDetailActivity.this, tvContent);
        // A null answer is replaced by "" before Html.fromHtml; MyImageGetter is given tvContent,
        // the view where the fetched images will appear.
        tvContent.setText(Html.fromHtml(topic.getAnswer() == null ? "" : topic.getAnswer(), imageGetter, null));
        tvName.setText(topic.getNickName());//名字
        tvArticleCreateTime.setText(topic.getCreateTime() + "");
        // The avatar URL is BASE_URL plus a fixed path segment plus the icon name; head_bg shows
        // while the image loads and if loading fails, and circleCrop makes the avatar round.
        Glide.with(this).load(MyConstant.BASE_URL + "yiyun/" + topic.getUsericon()).circleCrop().error(R.mipmap.head_bg).placeholder(R.mipmap.head_bg).fallback(R.mipmap.head_bg).into(ivHead);
        // References are numbered from 1: i runs from 1 to length and reads element i-1, so two
        // entries become "[1]..." and "[2]...", each ended with <br> so that Html.fromHtml breaks
        // the lines.
        if (topic.getRefDetail() != null && topic.getRefDetail().length > 0) {
            String ref = "参考文献：<br>";
            for (int i = 1; i < topic.getRefDetail().length + 1; i++) {
                ref += "[" + i + "]：" + topic.getRefDetail()[i - 1].getRefDetail() + "<br>";
            }
            // When there are no references, tvRef is left as it was.
            tvRef.setText(Html.fromHtml(ref));
        }
    }

    @Override
    public void setData(List<Topic> lstTopic) {
        finish();
    }
}
