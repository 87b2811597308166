/*
 * Shows one of the user's own questions. onCreate reads articleId from the launching intent, puts
 * it with the user id and page number into the shared params map, and asks the presenter for the
 * detail. The presenter answers through the ITopicDetailView callbacks, and setData fills in the
 * title, the HTML body with inline images, the author, the counts, the avatar and the numbered
 * references. The toolbar's right button opens ModifyQuestionActivity for the same article, and
 * the left icon leaves the screen.
 */
package com.pririfen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pririfen.R;
import com.pririfen.adapter.CommentAdapter;
import com.pririfen.bean.AuditResultBean;
import com.pririfen.bean.Comment;
import com.pririfen.bean.StatusBean;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.TopicDetailContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.TopicDetailPresenterIml;
import com.pririfen.ui.base.BaseActivity;
import com.pririfen.utils.MyImageGetter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTopicDetailActivity extends BaseActivity implements TopicDetailContact.ITopicDetailView {
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.tv_toolBar_right)
    TextView tvToolBarRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_ref)
    TextView tvRef;
    @BindView(R.id.iv_examine_photo)
    ImageView ivExaminePhoto;
    @BindView(R.id.tv_examine_state)
    TextView tvExamineState;
    @BindView(R.id.tv_examine_time)
    TextView tvExamineTime;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_approval)
    TextView tvApproval;
    @BindView(R.id.tv_pageview)
    TextView tvPageview;
    @BindView(R.id.tv_article_create_time)
    TextView tvArticleCreateTime;
    private String articleId;
    /**
     * Request parameters kept across calls. requestData updates pageNo in place, so later requests
     * reuse userId and articleId.
     */
    Map<String, Object> params;
    private CommentAdapter adapter;
    private TopicDetailContact.ITopicDetailPresenter presenter;
    private List<Comment> list;
    private int mLastPage = 0;
    private int mCurrentPage = 0;
    private final int PAGE_SIZE = 10;
    private boolean isApproval = false;
    private boolean isCollect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        articleId = intent.getStringExtra("articleId");

        tvToolBarTitle.setText("医云问答");
        tvToolBarRight.setText("修改");
        tvToolBarRight.setVisibility(View.VISIBLE);
        params = new HashMap<>();
        // Appending an empty string turns the user id into text, whatever its type.
        params.put("userId", MyConstant.userId + "");
        params.put("articleId", articleId);
        params.put("pageNo", mCurrentPage);
        // presenter is assigned only in bindPresenter, so that must have run before this line.
        presenter.toGetDetail(params);
    }

    @Override
    protected BasePresenter bindPresenter() {
        presenter = new TopicDetailPresenterIml(this);
        return presenter;
    }


    @OnClick({R.id.iv_toolBar_left,R.id.tv_toolBar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolBar_left:
                // Leaving is gated by fastClick from the base activity, so the screen closes only
                // when that check returns true.
                if (fastClick()) finish();
                break;
            case R.id.tv_toolBar_right:
                Intent intent = new Intent(this, ModifyQuestionActivity.class);
                Bundle bundle = new Bundle();
                // Concatenation with an empty string means a missing extra is sent as the text
                // "null" rather than as a null value.
                bundle.putString("id", articleId + "");
                bundle.putString("source", "0");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayout() {

        return R.layout.activity_my_topic_detail;
    }

    @Override
    public void setData(Topic topic) {
        tvTitle.setText(topic.getTitle()+"");
        MyImageGetter imageGetter = new MyImageGetter(this, tvContent);
        // A null answer is shown as empty text. MyImageGetter supplies the drawables for img tags
        // in the body.
        String content = topic.getAnswer()==null?"":topic.getAnswer();
        tvContent.setText(Html.fromHtml(content, imageGetter, null));
        tvName.setText(topic.getNickName());
        tvApproval.setText(topic.getApproval()+"");
        tvPageview.setText(topic.getPageView()+"");
        tvArticleCreateTime.setText(topic.getCreateTime()+"");
        // The avatar URL is the server address (MyConstant) followed by usericon. head_bg shows while the image loads
        // and when loading fails.
        Glide.with(this).load(MyConstant.BASE_URL + "yiyun/"+topic.getUsericon()).circleCrop()
                .error(R.mipmap.head_bg)
                .placeholder(R.mipmap.head_bg)
                .fallback(R.mipmap.head_bg)
                .into(ivHead);
        // References are listed only when the array has entries; otherwise tvRef keeps whatever
        // text the layout gave it.
        if (topic.getRefDetail()!=null&&topic.getRefDetail().length>0){
            String ref = "参考文献：<br>";
            // The loop counts from 1 for the visible labels and reads index i-1. With two
            // references a and b, the HTML is 参考文献：<br>[1]：a<br>[2]：b<br>.
            for (int i = 1; i < topic.getRefDetail().length+1; i++) {
                ref = ref+"["+i+"]："+topic.getRefDetail()[i-1].getRefDetail()+"<br>";
            }
            tvRef.setText(Html.fromHtml(ref));
        }
    }

    @Override
    public void updataData(StatusBean statusBean) {

    }

    @Override
    public void setAuditData(List<AuditResultBean> list) {

    }

    @Override
    public void setAuditDetailData(AuditResultBean auditResultBean) {

    }

    /**
     * Stores loadPage as text under pageNo in the shared params, then asks the presenter for that
     * page of comments, PAGE_SIZE (10) at a time. isPullToRefresh is passed through unchanged.
     */
    private void requestData(int loadPage, boolean isPullToRefresh) {
        params.put("pageNo", loadPage + "");
        presenter.toGetCommentList(params, isPullToRefresh, PAGE_SIZE);
    }

    @Override
    public void toFinish() {

    }
}
