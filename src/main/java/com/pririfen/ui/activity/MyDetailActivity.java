/*
 * Displays one question's details read-only. onCreate takes the article id from the Intent, builds
 * a params map holding the user id and article id, and asks TopicDetailPresenterIml for the
 * detail, which comes back through setData(Topic). That method renders the title, the HTML answer
 * with inline images, the author, the time, the avatar and numbered references. The same params
 * map is kept in a field and reused by showCommentDialog, which adds a content entry and sends the
 * map to tosaveComment. The remaining view callbacks are empty.
 */
package com.pririfen.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pririfen.R;
import com.pririfen.bean.AuditResultBean;
import com.pririfen.bean.StatusBean;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.TopicDetailContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.TopicDetailPresenterIml;
import com.pririfen.ui.base.BaseActivity;
import com.pririfen.utils.MyImageGetter;
import com.pririfen.widget.CommentDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题详情
 */
public class MyDetailActivity extends BaseActivity implements TopicDetailContact.ITopicDetailView {
    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.iv_toolBar_right)
    ImageView ivToolBarRight;
    @BindView(R.id.tv_toolBar_left)
    TextView tvToolBarLeft;
    @BindView(R.id.tv_toolBar_right)
    TextView tvToolBarRight;
    @BindView(R.id.ly_toolBar)
    RelativeLayout lyToolBar;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_article_create_time)
    TextView tvArticleCreateTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_ref)
    TextView tvRef;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_examine_photo)
    ImageView ivExaminePhoto;
    @BindView(R.id.tv_examine_state)
    TextView tvExamineState;
    @BindView(R.id.tv_examine_time)
    TextView tvExamineTime;
    /**
     * Shared by onCreate's detail request and the comment request, so each comment also carries
     * userId and articleId, and the content key is overwritten on every send.
     */
    Map<String, Object> params;


    private TopicDetailContact.ITopicDetailPresenter presenter;
    private boolean isApproval = false;
    private boolean isCollect = false;
    private String articleId;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_detail;
    }

    @Override
    protected BasePresenter bindPresenter() {
        // Keeps the presenter in a field as it is returned, so the same object serves both the
        // detail request and the comment request.
        return presenter = new TopicDetailPresenterIml(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvToolBarTitle.setText("医云问答");
        articleId = getIntent().getStringExtra("id");
        params = new HashMap<>();
        // userId is converted to a String; articleId is null if the Intent lacked the "id" extra.
        params.put("userId", MyConstant.userId + "");
        params.put("articleId", articleId);
        presenter.toGetDetail(params);

    }

    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }

    //获取数据
    @Override
    public void setData(Topic topic) {
        tvTitle.setText(topic.getTitle() + "");//问题标题
        MyImageGetter imageGetter = new MyImageGetter(MyDetailActivity.this, tvContent);
        // A null answer becomes "" so that Html.fromHtml always receives text.
        String str = topic.getAnswer() == null ? "" : topic.getAnswer();
        tvContent.setText(Html.fromHtml(str, imageGetter, null));
        tvName.setText(topic.getNickName());//名字
        tvArticleCreateTime.setText(topic.getCreateTime() + "");
        // Avatar URL is BASE_URL plus a fixed segment plus the icon name; head_bg covers the
        // loading and failure cases.
        Glide.with(this).load(MyConstant.BASE_URL + "yiyun/" + topic.getUsericon()).circleCrop().error(R.mipmap.head_bg).placeholder(R.mipmap.head_bg).fallback(R.mipmap.head_bg).into(ivHead);
        if (topic.getRefDetail() != null && topic.getRefDetail().length > 0) {
            String refs = "参考文献：<br>";
            // Numbering starts at 1: three entries give [1], [2] and [3], each read from element
            // i-1 and followed by <br>.
            for (int i = 1; i < topic.getRefDetail().length + 1; i++) {
                refs += "[" + i + "]：" + topic.getRefDetail()[i - 1].getRefDetail() + "<br>";
            }
            tvRef.setText(Html.fromHtml(refs));

        }
    }

    @OnClick({R.id.iv_toolBar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolBar_left:
                // finish runs only when fastClick() returns true.
                if (fastClick()) {
                    finish();
                }
                break;
        }

    }

    /**
     * Opens a CommentDialog whose listener, on send, puts the text into the shared params under
     * "content", posts the map with tosaveComment, and echoes the text in a short Toast.
     */
    private void showCommentDialog() {
        CommentDialog commentDialog = new CommentDialog("评论", new CommentDialog.SendListener() {
            @Override
            public void sendComment(String comment) {
                params.put("content",comment);
                presenter.tosaveComment(params);
                Toast.makeText(getApplicationContext(), comment, Toast.LENGTH_SHORT).show();
            }
        });
        // The "comment" tag identifies the dialog within the fragment manager.
        commentDialog.show(getSupportFragmentManager(), "comment");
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
}
