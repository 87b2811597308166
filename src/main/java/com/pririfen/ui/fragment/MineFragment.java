/*
 * Builds the profile tab: a header with avatar, nickname, score and counts, plus rows that each
 * open another activity. Each time the fragment is shown, onFragmentResume asks the main presenter
 * for the user's info, and setData fills the header and stores the doctor and ID-card statuses in
 * MyConstant. Changing the avatar runs in a fixed order. Tapping it requests storage and camera
 * permissions, onAllGranted opens the picker popup, and itemsOnClick launches the camera or
 * gallery. onActivityResult then uploads each compressed image through uploadPresenter, and
 * setPicData shows the new avatar and has the main presenter record its file name.
 */
package com.pririfen.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.pririfen.R;
import com.pririfen.bean.PicBean;
import com.pririfen.bean.User;
import com.pririfen.common.MyApplication;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.MineContact;
import com.pririfen.mvp.Contact.PicUploadContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.MinePresenterIml;
import com.pririfen.mvp.presenter.PicUploadPresenter;
import com.pririfen.ui.activity.AboutUsActivity;
import com.pririfen.ui.activity.DoctorAuthActivity;
import com.pririfen.ui.activity.MyAnswerActivity;
import com.pririfen.ui.activity.MyAuditActivity;
import com.pririfen.ui.activity.MyInviteFriendActivity;
import com.pririfen.ui.activity.MySettingActivity;
import com.pririfen.ui.activity.MyTopicActivity;
import com.pririfen.ui.activity.RealnameAuthenticationActivity;
import com.pririfen.ui.activity.ScoreRankingActivity;
import com.pririfen.ui.base.LazyFragment;
import com.pririfen.utils.GlideEngine;
import com.pririfen.utils.SelectPicPopupWindow;
import com.pririfen.utils.ToastUtils;
import com.pririfen.wxapi.WXEntryActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lwkandroid.rtpermission.RTPermission;
import com.lwkandroid.rtpermission.listener.OnPermissionResultListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 底部  我 界面
 */
public class MineFragment extends LazyFragment implements View.OnClickListener, MineContact.IMineView
        , OnPermissionResultListener, PicUploadContact.PicUploadContactView {

    private LinearLayout ll_topic;  // 我的话题
    private LinearLayout ll_examine; //我的审核
    private LinearLayout ll_realname_authentication;  //实名认证
    private LinearLayout ll_doctor_authentication;  // 医生认证
    private LinearLayout ll_invite_friend;  // 邀请好友
    private LinearLayout ll_aboutUs;  // 关于我们
    private LinearLayout ll_setting;  // 设置
    private LinearLayout ll_invite;  // 我的邀请
    private LinearLayout ll_score;  // 积分
    /**
     * Shows the avatar and also serves as the button that starts the avatar change flow.
     */
    private ImageView iv_head;  //头像
    private TextView tv_account; //用户账号
    /**
     * Header counts filled from User in setData: tvScore from getScore, tv_topic_num from
     * getTotalArticle, tv_praise_num from getTotalApproval and tv_review_num from getTotalAnswer.
     */
    private TextView tvScore; //用户分数
    private TextView tv_topic_num; //动态
    private TextView tv_praise_num; //赞美
    private TextView tv_review_num; //评论
    LinearLayout llAnswer;  // 我的回答
    /**
     * Created anew by insertImage and dismissed by itemsOnClick; that listener is only handed to
     * this popup, so menuWindow is set by the time it runs.
     */
    private SelectPicPopupWindow menuWindow;
    /**
     * Main presenter: it loads user info and saves the portrait file name, and it is the one
     * handed to the base class by bindPresenter.
     */
    private MineContact.IMinePresenter presenter = new MinePresenterIml(this);
    /**
     * This presenter is separate from the main one. bindPresenter returns only presenter, so this
     * one is not handed to the base class; onDestroy releases it.
     */
    PicUploadContact.PicUploadContactPresenter uploadPresenter = new PicUploadPresenter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uploadPresenter.onDestroy();
    }

    @Override
    protected void initView(View rootView) {
        ll_topic = rootView.findViewById(R.id.ll_topic);
        ll_examine = rootView.findViewById(R.id.ll_examine);
        ll_realname_authentication = rootView.findViewById(R.id.ll_realname_authentication);
        ll_doctor_authentication = rootView.findViewById(R.id.ll_doctor_authentication);
        ll_invite_friend = rootView.findViewById(R.id.ll_invite_friend);
        ll_aboutUs = rootView.findViewById(R.id.ll_aboutUs);
        ll_setting = rootView.findViewById(R.id.ll_setting);
        iv_head = rootView.findViewById(R.id.iv_head);
        tv_account = rootView.findViewById(R.id.tv_account);
        ll_invite = rootView.findViewById(R.id.ll_invite);
        tvScore = rootView.findViewById(R.id.tv_score);
        tv_topic_num = rootView.findViewById(R.id.tv_topic_num);
        tv_praise_num = rootView.findViewById(R.id.tv_praise_num);
        tv_review_num = rootView.findViewById(R.id.tv_review_num);
        llAnswer = rootView.findViewById(R.id.ll_answer);
        ll_score = rootView.findViewById(R.id.ll_score);

        // Every row and the avatar share this fragment as their listener; onClick tells them apart
        // by view id.
        ll_topic.setOnClickListener(this);
        ll_examine.setOnClickListener(this);
        ll_realname_authentication.setOnClickListener(this);
        ll_doctor_authentication.setOnClickListener(this);
        ll_invite_friend.setOnClickListener(this);
        ll_aboutUs.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
        iv_head.setOnClickListener(this);
        llAnswer.setOnClickListener(this);
        ll_score.setOnClickListener(this);
        ll_invite.setOnClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * fragment的懒加载
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // userId is written as a String into the application-wide parameter map before the
        // request; because this runs on each resume, the header is reloaded from setData whenever
        // the tab is shown again.
        MyApplication.getInstance().getMap().put("userId", MyConstant.userId + "");
        presenter.toGetUserInfo(MyApplication.getInstance().getMap());
    }

    @Override
    public void onClick(View v) {
        // Each action runs only when getBaseActivity().fastClick() returns true; a false result
        // leaves the tap with no effect.
        switch (v.getId()) {
            case R.id.ll_topic:  //我的文章
                if (getBaseActivity().fastClick()) {
                    ActivityUtils.startActivity(MyTopicActivity.class);
                }
                break;
            case R.id.ll_examine:  // 我的审核
                if (getBaseActivity().fastClick()) {
                    ActivityUtils.startActivity(MyAuditActivity.class);
                }
                break;
            case R.id.ll_realname_authentication:
                if (getBaseActivity().fastClick()) {
                    ActivityUtils.startActivity(RealnameAuthenticationActivity.class);
                }
                break;
            case R.id.ll_doctor_authentication:  //  医生认证
                if (getBaseActivity().fastClick()) {
                    if (MyConstant.IdCardStatus == 0) {
                        ActivityUtils.startActivity(DoctorAuthActivity.class);
                    } else {
                        ActivityUtils.startActivity(DoctorAuthActivity.class);
                    }
                }
                break;
            case R.id.ll_invite_friend:  //邀请好友
                if (getBaseActivity().fastClick()) {
                    ActivityUtils.startActivity(WXEntryActivity.class);

                }
                break;
            case R.id.ll_aboutUs:
                if (getBaseActivity().fastClick()) {
                    ActivityUtils.startActivity(AboutUsActivity.class);
                }
                break;
            case R.id.ll_setting:
                if (getBaseActivity().fastClick()) {
                    ActivityUtils.startActivity(MySettingActivity.class);
                }
                break;
            // The avatar does not open the picker directly: the permission result comes back to
            // this fragment's onAllGranted or onDeined, because this is passed as the listener.
            case R.id.iv_head:
                if (getBaseActivity().fastClick()) {
                    //申请权限
                    new RTPermission.Builder()
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .start(getActivity(), this);
                }
                break;
            case R.id.ll_answer:
                if (getBaseActivity().fastClick()) {
                    ActivityUtils.startActivity(MyAnswerActivity.class);
                }
                break;
            case R.id.ll_score:  // 我的积分
                if (getBaseActivity().fastClick()) {
                    ActivityUtils.startActivity(ScoreRankingActivity.class);
                }
                break;
            case R.id.ll_invite:
                if (getBaseActivity().fastClick()) {
                    ActivityUtils.startActivity(MyInviteFriendActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示popupWindow
     */
    private void insertImage() {
        //实例化SelectPicPopupWindow
        menuWindow = new SelectPicPopupWindow(getActivity(), itemsOnClick);
        //显示窗口
        menuWindow.showAtLocation((View) getActivity().findViewById(R.id.tv_toolBar_title), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置

    }

    /**
     * Dismisses the popup first, then starts the picker; the forResult request codes,
     * REQUEST_CAMERA for the camera and CHOOSE_REQUEST for the gallery, select the matching branch
     * in onActivityResult.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                // Camera path: one shot is taken, cropped, and compressed at quality 60. The
                // photo, compressed and cropped files have fixed names, so every capture reuses
                // the same three names.
                case R.id.takePhoto:
                    // 进入相机
                    PictureSelector.create(MineFragment.this)
                            .openCamera(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                            .minSelectNum(1)
                            .cameraFileName("test.png")    // 重命名拍照文件名、注意这个只在使用相机时可以使用，如果使用相机又开启了压缩或裁剪 需要配合压缩和裁剪文件名api
                            .renameCompressFile("test1.png")//重命名压缩文件名、 注意这个不要重复，只适用于单张图压缩使用
                            .renameCropFileName("test2.png")// 重命名裁剪文件名、 注意这个不要重复，只适用于单张图裁剪使用
                            .isCamera(true)
                            .enableCrop(true)// 是否裁剪
                            .compress(true)// 是否压缩
                            .compressQuality(60)// 图片压缩后输出质量 0~ 100
                            .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                            .hideBottomControls(false)// 是否显示uCrop工具栏
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .circleDimmedLayer(true)// 是否圆形裁剪
                            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .openClickSound(true)// 是否开启点击声音
                            .cutOutQuality(90)// 裁剪输出质量
                            .minimumCompressSize(100)// 小于多少kb的图片不压缩
                            .scaleEnabled(true)// 裁剪是否可放大缩小图片
                            .forResult(PictureConfig.REQUEST_CAMERA);//结果回调onActivityResult code
                    break;
                // Gallery path: single selection, no camera button in the grid, compression at
                // quality 80 run synchronously, and a crop that also allows rotation; the other
                // crop settings match the camera path.
                case R.id.choosePhoto:
                    // 进入相册
                    PictureSelector.create(MineFragment.this)
                            .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                            .isWeChatStyle(true)// 是否使用微信样式
                            .minSelectNum(1)// 最小选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                            .previewImage(true)// 是否可预览图片
                            .isCamera(false)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .enableCrop(true)// 是否裁剪
                            .compress(true)// 是否压缩
                            .compressQuality(80)// 图片压缩后输出质量 0~ 100
                            .synOrAsy(true)//同步true或异步false 压缩
                            .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .circleDimmedLayer(true)// 是否圆形裁剪
                            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .openClickSound(true)// 是否开启点击声音
                            .cutOutQuality(90)// 裁剪输出质量
                            .minimumCompressSize(100)// 小于多少kb的图片不压缩
                            .rotateEnabled(true) // 裁剪是否可旋转图片
                            .scaleEnabled(true)// 裁剪是否可放大缩小图片
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                    break;
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery returns another result code and uploads nothing.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.REQUEST_CAMERA) {
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Uploads the path from getCompressPath, the output requested by compress(true);
                // each non-null item becomes its own upload request, with the File under the key
                // file.
                for (LocalMedia media : selectList) {
                    if (media != null) {
                        String path = media.getCompressPath();
                        Map<String, Object> map = new HashMap<>();
                        map.put("file", new File(path));
                        uploadPresenter.uploadPic(map);
                    }
                }
            }
            // Same upload as the camera branch; because the gallery uses single selection, this
            // list holds at most one item.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    if (media != null) {
                        String path = media.getCompressPath();
                        Map<String, Object> map = new HashMap<>();
                        map.put("file", new File(path));
                        uploadPresenter.uploadPic(map);
                    }
                }
            }
        }

    }

    @Override
    public void setData(User data) {
        // The avatar URL is BASE_URL + "yiyun/" + the user's icon name, cropped to a circle;
        // head_bg shows while loading and if the load fails.
        Glide.with(getActivity()).load(MyConstant.BASE_URL + "yiyun/" + data.getUsericon()).circleCrop().error(R.mipmap.head_bg).placeholder(R.mipmap.head_bg).fallback(R.mipmap.head_bg).into(iv_head);
        tv_account.setText(data.getNickName());
        // Appending an empty string turns each value into text before setText.
        tvScore.setText(data.getScore() + "");
        tv_topic_num.setText(data.getTotalArticle() + "");
        tv_praise_num.setText(data.getTotalApproval() + "");
        tv_review_num.setText(data.getTotalAnswer() + "");
        // Stored globally so that other screens see the latest statuses; the doctor-auth case in
        // onClick reads IdCardStatus.
        MyConstant.doctorStatus = data.getDoctorStatus();
        MyConstant.IdCardStatus = data.getIdCardStatus();
    }

    @Override
    public void onAllGranted(String[] permissions) { // 全部允许了
        // Reached only when all three permissions were granted; the popup then offers the camera
        // or the gallery.
        insertImage();
    }

    @Override
    public void onDeined(String[] permissions) { // 被拒绝了
        // Any denial ends the avatar flow here with a toast, and no popup is shown.
        ToastUtils.show(getActivity(), "无法获取所有权限");
    }

    @Override
    public void setPicData(PicBean bean) {
        // Shows the uploaded file right away, using the same URL scheme as setData, before the
        // portrait update sent below has been answered.
        Glide.with(getActivity()).load(MyConstant.BASE_URL + "yiyun/" + bean.getFileName()).circleCrop().error(R.mipmap.head_bg).placeholder(R.mipmap.head_bg).fallback(R.mipmap.head_bg).into(iv_head);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyConstant.userId);
        map.put("userIcon", bean.getFileName());
        // Sends userId and the uploaded file name to the main presenter as the new portrait.
        presenter.uploadPortrait(map);
    }

}
