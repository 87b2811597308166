/*
 * Asks the presenter for the user's invite code on creation, shows the code once setData delivers
 * it, and on the share button sends WeChat a webpage message carrying that code to a chat. One
 * IWXAPI instance handles both the launching intent and any later intent. onResp turns WeChat's
 * result code into a toast.
 */
package com.pririfen.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pririfen.R;
import com.pririfen.bean.InviteFriendCode;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.InviteFriendContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.InviteFriendPresenterIml;
import com.pririfen.ui.activity.DetailActivity;
import com.pririfen.ui.base.BaseActivity;
import com.pririfen.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Invite a friend: shows the user's invite code and shares it to a WeChat chat. As WeChat's entry
 * activity it also receives WeChat's replies and shows them by toast.
 */
public class WXEntryActivity extends BaseActivity implements InviteFriendContact.IInviteFriendView, IWXAPIEventHandler {

    private InviteFriendContact.IInviteFriendPresenter presenter = new InviteFriendPresenterIml(this);
    private IWXAPI iwxapi;
    /**
     * Stays null until setData receives a code, and the share button does nothing until then.
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_toolBar_title)).setText("邀请好友");
        findViewById(R.id.iv_toolBar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs both a tap that fastClick accepts and a loaded code.
                if (fastClick() && code != null) share();
            }
        });
        iwxapi = WXAPIFactory.createWXAPI(this, DetailActivity.APP_ID, false);
        iwxapi.registerApp(DetailActivity.APP_ID);
        // Passing the launching intent lets a WeChat reply that started this activity reach
        // onResp.
        iwxapi.handleIntent(getIntent(), this);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyConstant.userId + "");
        presenter.toGetShareCode(map);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current before the new intent is handed to WeChat's handler.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    private void share() {
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared link is the registration page under BASE_URL, and the invite code appears
        // only in the description text.
        webpage.webpageUrl = MyConstant.BASE_URL + "yiyun/regis.html";
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = "邀请您加入医云问答";
        message.description = "注册时填写我的邀请码：" + code;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each request's transaction id distinct.
        req.transaction = "invite" + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends the message to a single chat rather than to moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }

    @Override
    public void setData(InviteFriendCode data) {
        // A null result leaves any earlier code and label unchanged.
        if (data == null) return;
        code = data.getCode();
        ((TextView) findViewById(R.id.tv_invite_code)).setText(code);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Success, user cancel and auth denied each get their own message, and every other code
        // falls back to the generic one.
        int c = resp.errCode;
        ToastUtils.show(this, c == BaseResp.ErrCode.ERR_OK ? "分享成功" : c == BaseResp.ErrCode.ERR_USER_CANCEL ? "取消分享"
                : c == BaseResp.ErrCode.ERR_AUTH_DENIED ? "分享被拒绝" : "发送返回");
    }
}
