/*
 * Shows one question-and-answer article, fetched by the id in the launching intent, along with its
 * audit result, and lets the user praise it, collect it, send feedback or share it. onCreate
 * builds a shared params map holding userId and articleId and asks the presenter for both the
 * detail and the audit data. The presenter answers through setData and setAuditDetailData, which
 * fill the bound views. Praise and collect taps send a toggle request, and the local flags and
 * icons change only when updataData receives a matching status code. Sharing sends a web page
 * message through the WeChat Open SDK and reports the SDK's reply in onResp.
 */
package com.pririfen.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.pririfen.utils.ToastUtils;
import com.pririfen.widget.CommentDialog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailActivity extends BaseActivity implements TopicDetailContact.ITopicDetailView,IWXAPIEventHandler {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_ref)
    TextView tvRef;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_approval)
    TextView tvApproval;
    @BindView(R.id.tv_pageview)
    TextView tvPageview;
    @BindView(R.id.tv_article_create_time)
    TextView tvArticleCreateTime;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.audit_head)
    ImageView auditHead;
    @BindView(R.id.audit_name)
    TextView auditName;
    @BindView(R.id.audit_date)
    TextView auditDate;
    @BindView(R.id.audit_content)
    TextView auditContent;
    @BindView(R.id.audit_title)
    TextView auditTitle;
    @BindView(R.id.feedback)
    TextView feedback;
    /**
     * Assigned in bindPresenter. onCreate calls it right after super.onCreate, so bindPresenter
     * must have run by then.
     */
    private TopicDetailContact.ITopicDetailPresenter presenter;

    /**
     * title and content are filled by setData and reused as the share message's title and
     * description. They stay null until the detail has arrived.
     */
    private String articleId, title, content;
    /**
     * These mirror the server's praise and collect state. Taps read them to choose which flag to
     * send, and only setData and updataData change them.
     */
    private boolean isApproval = false, isCollect = false;


    public static String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI iwxapi;
    @Override
    protected int getLayout() {
        return R.layout.activity_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through DetailActivity_ViewBinding, so
        // every view access below depends on this call.
        ButterKnife.bind(this);

        tvToolBarTitle.setText("医云问答");
        articleId = getIntent().getStringExtra("id");
        // The same map is later reused by showCommentDialog, so the feedback request carries this
        // userId and articleId. Here userId is stored as a string.
        params = new HashMap<>();
        params.put("userId", MyConstant.userId + "");
        params.put("articleId", articleId);
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCommentDialog();

            }
        });
        // Two separate requests share the same params. Their results arrive in setData and
        // setAuditDetailData.
        presenter.toGetDetail(params);
        presenter.getAuditData(params);
    }

    @Override
    protected BasePresenter bindPresenter() {
        presenter = new TopicDetailPresenterIml(this);
        return presenter;
    }
    /**
     * Each text sent from the dialog is stored under "content" in the shared params map. The key
     * stays there afterwards and is overwritten on the next send.
     */
    private void showCommentDialog() {
        final CommentDialog commentDialog = new CommentDialog("反馈给问题创建人及审核人", new CommentDialog.SendListener() {
            @Override
            public void sendComment(String inputText) {
                params.put("content", inputText);
                presenter.tosaveComment(params);
            }
        });
        commentDialog.show(getSupportFragmentManager(), "comment");
    }


    /**
     * Shared request map created in onCreate. It holds userId and articleId, plus content once
     * feedback has been sent.
     */
    Map<String, Object> params;

    @Override
    public void setData(Topic topic) {
        tvTitle.setText("" + topic.getTitle());
        title = topic.getTitle();
        content = topic.getContent();
        MyImageGetter imageGetter = new MyImageGetter(DetailActivity.this, tvContent);
        // A null answer is rendered as an empty string. MyImageGetter is passed as the image
        // getter for img tags, tied to tvContent.
        tvContent.setText(Html.fromHtml(topic.getAnswer() == null ? "" : topic.getAnswer(), imageGetter, null));
        tvName.setText(topic.getNickName());
        tvApproval.setText("" + topic.getApproval());
        tvPageview.setText("" + topic.getPageView());
        tvArticleCreateTime.setText("" + topic.getCreateTime());

        // The avatar URL is BASE_URL + "files/" + the user icon. head_bg covers loading, failure
        // and fallback.
        Glide.with(this)
                .load(MyConstant.BASE_URL + "files/" + topic.getUsericon())
                .circleCrop()
                .error(R.mipmap.head_bg)
                .placeholder(R.mipmap.head_bg)
                .fallback(R.mipmap.head_bg)
                .into(ivHead);
        // References are numbered from 1, so entries a and b give "参考文献：<br>[1]：a<br>[2]：b<br>",
        // and fromHtml turns each <br> into a line break. With no references, tvRef keeps its
        // layout text.
        if (topic.getRefDetail() != null && topic.getRefDetail().length > 0) {
            String refs = "参考文献：<br>";
            for (int i = 1; i < topic.getRefDetail().length + 1; i++) {
                refs += "[" + i + "]：" + topic.getRefDetail()[i - 1].getRefDetail() + "<br>";
            }
            tvRef.setText(Html.fromHtml(refs));
        }
        // The flags are only ever set to true here. A value other than 1 leaves the flag and icon
        // as they were.
        if (topic.getIsApproval() == 1) {
            isApproval = true;
            ivPraise.setImageResource(R.mipmap.zan_checked);
        }
        if (topic.getIsAttention() == 1) {
            isCollect = true;
            ivCollect.setImageResource(R.mipmap.collect_checked);
        }

    }
    @Override
    public void setAuditDetailData(AuditResultBean auditResult) {
        // A null result leaves the audit views untouched.
        if (auditResult != null) {
            auditTitle.setText("审核结果：");
            auditContent.setText(auditResult.getContent());
            auditDate.setText(auditResult.getCreateTime());
            auditName.setText(auditResult.getNickName());
            Glide.with(this)
                    .load(MyConstant.BASE_URL + "files/" + auditResult.getUserIcon())
                    .circleCrop()
                    .error(R.mipmap.head_bg)
                    .placeholder(R.mipmap.head_bg)
                    .fallback(R.mipmap.head_bg)
                    .into(auditHead);
        }

    }
    @Override
    public void setAuditData(List<AuditResultBean> list) {

    }

    /**
     * All four clickable views are routed here, and each branch acts only when fastClick() returns
     * true.
     */
    @OnClick({R.id.iv_praise, R.id.iv_toolBar_left, R.id.ll_share,R.id.iv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_collect:
                if(fastClick()){
                    // Status 3 addresses collect and status 1 addresses praise. Flag 1 is sent
                    // when the item is already set and 0 when it is not, asking the server to flip
                    // it. Local state is not changed here but in updataData when the reply comes
                    // back.
                    if (isCollect) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("userId", MyConstant.userId);
                        params.put("articleId", articleId);
                        params.put("status", 3);
                        params.put("flag", 1);
                        presenter.toUpdateApproval(params);
                    } else {
                        Map<String, Object> params = new HashMap<>();
                        params.put("userId", MyConstant.userId);
                        params.put("articleId", articleId);
                        params.put("status", 3);
                        params.put("flag", 0);
                        presenter.toUpdateApproval(params);
                    }}
                break;
            case R.id.iv_praise:
                if(fastClick()){
                // Same toggle as collect, sent with status 1.
                if (isApproval) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("userId", MyConstant.userId);
                    params.put("articleId", articleId);
                    params.put("status", 1);
                    params.put("flag", 1);
                    presenter.toUpdateApproval(params);
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("userId", MyConstant.userId);
                    params.put("articleId", articleId);
                    params.put("status", 1);
                    params.put("flag", 0);
                    presenter.toUpdateApproval(params);
                }}
                break;
            case R.id.iv_toolBar_left:
                if(fastClick()){
                    finish();
                }
                break;
            case R.id.ll_share:
                if(fastClick()) {
                    // A new API instance is created and registered on every share tap. The
                    // activity's own intent is handed to handleIntent with this activity as the
                    // handler for onReq and onResp.
                    iwxapi= WXAPIFactory.createWXAPI(this,APP_ID,false);
                    iwxapi.handleIntent(getIntent(),this);
                    iwxapi.registerApp(APP_ID);//将APP_ID注册到微信
                    WXWebpageObject wxWebpageObject=new WXWebpageObject();
                    // The article id is appended right after "article", so id 42 gives
                    // .../article42.html.
                    wxWebpageObject.webpageUrl="https://www.share.example/article"+articleId+".html";
                    WXMediaMessage wxMediaMessage=new WXMediaMessage(wxWebpageObject);
                    wxMediaMessage.title=title;
                    wxMediaMessage.description=content;
                    // The thumbnail is the bundled app image, cropped square and JPEG-encoded.
                    // Passing true recycles the decoded bitmap once it is drawn.
                    Bitmap bmp =	BitmapFactory.decodeResource(getResources(), R.mipmap.yiyun108x108);
                    //将缩略图传递到wxMediaMessage.thumbData中
                    wxMediaMessage.thumbData = bmpToByteArray(bmp, true);
                    SendMessageToWX.Req req=new SendMessageToWX.Req();
                    req.transaction=buildTransaction("Req");
                    req.message=wxMediaMessage;
                    // WXSceneSession sends the message to a chat session rather than the timeline.
                    req.scene= SendMessageToWX.Req.WXSceneSession;
                    iwxapi.sendReq(req);
                       // The activity finishes right after sending, without waiting for the SDK's
                       // reply.
                       finish();
                }
                break;
           }

    }

    @Override
    public void updataData(StatusBean status) {
        // 1017 and 1018 turn collect on and off, and 1013 and 1014 turn praise on and off. Any
        // other code changes nothing.
        if (status.getStatus() == 1017) {
            isCollect = true;
            ivCollect.setImageResource(R.mipmap.collect_checked);
            Toast.makeText(DetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();

        }
        if (status.getStatus() == 1018) {
            isCollect = false;
            ivCollect.setImageResource(R.mipmap.collect_unchecked);
            Toast.makeText(DetailActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();

        }
        if (status.getStatus() == 1013) {
            isApproval = true;
            ivPraise.setImageResource(R.mipmap.zan_checked);
            Toast.makeText(DetailActivity.this, "点赞成功", Toast.LENGTH_SHORT).show();

        }
        if (status.getStatus() == 1014) {
            isApproval = false;
            ivPraise.setImageResource(R.mipmap.zan_unchecked2x);
            Toast.makeText(DetailActivity.this, "取消点赞", Toast.LENGTH_SHORT).show();

        }

    }
    @Override
    public void toFinish() {

    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        String text;
        // Success, user cancel and auth denied each get their own message. Every other error code
        // falls to the default text.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                text="分享成功";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                text="取消分享";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                text="分享被拒绝";
                break;
            default:
                text="发送返回";
                break;

        }
        ToastUtils.show(DetailActivity.this,text);

    }

    // Crops the bitmap to a square of its shorter side and encodes it as JPEG
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // The square side is the shorter side, so a 200-wide, 120-high bitmap takes the else
        // branch and gives width = height = 120.
        int width;
        int height;
        if (bmp.getHeight() > bmp.getWidth()) {
            width = bmp.getWidth();
            height = bmp.getWidth();
        } else {
            width = bmp.getHeight();
            height = bmp.getHeight();
        }

        // RGB_565 stores no alpha channel.
        Bitmap square = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(square);

        while (true) {
            // Source and destination rects are equal, so the top-left square of bmp is copied
            // without scaling.
            canvas.drawBitmap(bmp, new Rect(0, 0, width, height), new Rect(0, 0,
                    width, height), null);
            // With needRecycle set, the source is recycled once drawn, so callers must not use it
            // afterwards.
            if (needRecycle)
                bmp.recycle();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting. square is recycled once its bytes are in
            // the stream.
            square.compress(Bitmap.CompressFormat.JPEG, 100,
                    output);
            square.recycle();
            byte[] bytes = output.toByteArray();
            // ByteArrayOutputStream.close has no effect, so the first pass returns the bytes.
            try {
                output.close();
                return bytes;
            } catch (Exception e) {
                width = bmp.getHeight();
                height = bmp.getHeight();
            }
        }
    }

    /**
     * Tags the request with s followed by the current time in milliseconds, or with the time alone
     * when s is null.
     */
    private String buildTransaction(String s) {
        return s==null? String.valueOf(System.currentTimeMillis()):s+System.currentTimeMillis();
    }

}
