/*
 * Runs the doctor qualification screen. On create it asks the authentication presenter for the
 * user's profile, and setAuthenticationData shows the status, department, level and certificate
 * image that come back. The department is chosen on another screen and read back from MyConstant
 * in onResume. The level comes back through onActivityResult with request code 1. The certificate
 * photo is picked or shot with PictureSelector and uploaded through uploadPresenter, and
 * setPicData stores the returned file name in photoAddress. Submission checks those three values,
 * sends them in the application-wide map, and finishAuth closes the screen;
 * MyConstant.doctorStatus, shared across screens, hides submit and blocks photo picking unless it
 * is 0.
 */
package com.pririfen.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.pririfen.R;
import com.pririfen.bean.PicBean;
import com.pririfen.bean.User;
import com.pririfen.common.MyApplication;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.AuthenticationContact;
import com.pririfen.mvp.Contact.PicUploadContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.AuthenticationPresenterIml;
import com.pririfen.mvp.presenter.PicUploadPresenter;
import com.pririfen.ui.base.BaseActivity;
import com.pririfen.utils.GlideEngine;
import com.pririfen.utils.SelectPicPopupWindow;
import com.pririfen.utils.ToastUtils;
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
 * 医生资格认证页
 */
public class DoctorAuthActivity extends BaseActivity implements View.OnClickListener, AuthenticationContact.IAuthenticationView, OnPermissionResultListener , PicUploadContact.PicUploadContactView {


    /**
     * These fields are assigned directly by DoctorAuthActivity_ViewBinding, so they must not be
     * private.
     */
    @BindView(R.id.tv_toolBar_left)
    TextView tvToolBarLeft;
    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.iv_toolBar_right)
    ImageView ivToolBarRight;
    @BindView(R.id.tv_toolBar_right)
    TextView tvToolBarRight;
    @BindView(R.id.ly_toolBar)
    RelativeLayout lyToolBar;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.ll_select_department)
    LinearLayout llSelectDepartment;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.ll_select_level)
    LinearLayout llSelectLevel;
    @BindView(R.id.iv_certificate)
    ImageView ivCertificate;
    @BindView(R.id.tv_toAuthentication)
    TextView tvToAuthentication;

    /**
     * Holds the gallery-or-camera popup. Each insertImage call builds a new one, and itemsOnClick
     * dismisses it before opening the chosen picker.
     */
    private SelectPicPopupWindow menuWindow;

    /**
     * Assigned in bindPresenter. onCreate uses it to load the profile and
     * submitDoctorAuthentication uses it to send the request.
     */
    private AuthenticationContact.IAuthenticationPresenter presenter;

    /**
     * Created while the activity is being constructed, before onCreate, with this activity as the
     * view that receives setPicData(). onDestroy releases it.
     */
    PicUploadContact.PicUploadContactPresenter uploadPresenter = new PicUploadPresenter(this);

    /**
     * Holds the degree id returned by the level screen. Empty means no level is chosen, and that
     * blocks submission.
     */
    private String userDegreeId = "";
    //科室Id
    private String departmentId = "-1";
    /**
     * Holds the file name the upload presenter returned for the certificate. It stays empty until
     * setPicData runs, an empty value blocks submission, and it is sent as doctorPic.
     */
    private String photoAddress = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_doctor_authentication;
    }

    /**
     * Builds the authentication presenter with this activity as its view, keeps it for local calls
     * and returns it to BaseActivity.
     */
    @Override
    protected BasePresenter bindPresenter() {
        presenter = new AuthenticationPresenterIml(this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvToolBarTitle.setText("医师认证");

        // A status held in MyConstant from an earlier load (1 or 2) hides submit right away,
        // before setAuthenticationData refreshes it.
        if (MyConstant.doctorStatus != 0) {
            tvToAuthentication.setVisibility(View.GONE);
        }

        // Writes into the same shared map that submitDoctorAuthentication fills later. userId
        // becomes a string by concatenation, so 42 becomes "42".
        MyApplication.getInstance().getMap().put("userId", MyConstant.userId + "");
        presenter.getUserInfo(MyApplication.getInstance().getMap());

    }

    /**
     * Maps the server status to the label, the shared MyConstant.doctorStatus and submit
     * visibility. Status 0 shows 未认证 with submit visible and 1 shows 认证中. Any other value, for
     * example 3 or -1, is shown as approved and stored as 2.
     */
    @Override
    public void setAuthenticationData(User user) {
        if (user.getDoctorStatus() == 0) {
            tvState.setText("未认证");
            MyConstant.doctorStatus = 0;
            tvToAuthentication.setVisibility(View.VISIBLE);
        } else if (user.getDoctorStatus() == 1) {
            tvState.setText("认证中");
            MyConstant.doctorStatus = 1;
            tvToAuthentication.setVisibility(View.GONE);
        } else {
            tvState.setText("已认证");
            MyConstant.doctorStatus = 2;
            tvToAuthentication.setVisibility(View.GONE);
        }
        tvDepartment.setText(user.getDeptName());
        tvLevel.setText(user.getDegree());

        // The certificate URL is BASE_URL followed by "yiyun/" and the stored picture name. The
        // gray shape shows while the image loads and if loading fails.
        Glide.with(this)
                .load(MyConstant.BASE_URL + "yiyun/" + user.getDoctorPic())
                .error(R.drawable.shape_bg_gray_photo)
                .placeholder(R.drawable.shape_bg_gray_photo)
                .fallback(R.drawable.shape_bg_gray_photo)//url为空的时候,显示的图片
                .into(ivCertificate);
    }

    @Override
    public void setLevelData(List<User> data) {

    }

    /**
     * The department choice travels through MyConstant rather than a result Intent. deptName is
     * shown as it is, even when empty. deptId is copied only when it is not -1, so deptId 7 makes
     * departmentId "7", and -1 leaves the previous value in place.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tvDepartment.setText(MyConstant.deptName);
        if (MyConstant.deptId != -1) {
            departmentId = "" + MyConstant.deptId;
        }
    }

    /**
     * Each branch acts only when fastClick() returns true.
     */
    @OnClick({R.id.ll_select_department, R.id.ll_select_level, R.id.iv_certificate, R.id.tv_toAuthentication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_department:
                if (fastClick()) {
                    ActivityUtils.startActivity(SelectDepartmentFirstActivity.class);
                }
                break;
            case R.id.ll_select_level:
                if (fastClick()) {
                    // Request code 1 ties the level screen to the branch of onActivityResult that
                    // also expects result code 1.
                    Intent intent = new Intent(this, SelectLevelActivity.class);
                    ActivityUtils.startActivityForResult(this, intent, 1);
                }
                break;
            case R.id.iv_certificate:
                if (fastClick()) {
                    // The certificate can only be set while the status is 0; in any other status
                    // the tap does nothing.
                    if (MyConstant.doctorStatus == 0) {
                        // Starts the runtime request for storage and camera permissions with this
                        // activity as listener. The picker popup opens in the same call right
                        // after.
                        new RTPermission.Builder()
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .start(this, this);

                        insertImage();
                    }
                }
                break;
            case R.id.tv_toAuthentication:
                if (fastClick()) {
                    submitDoctorAuthentication();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onAllGranted(String[] allPermissions) {

    }

    @Override
    public void onDeined(String[] deniedPermissions) {

    }

    /**
     * Checks run in the order department, level, photo, and only the first missing one is
     * reported. departmentId uses "-1" as its unset marker, while the other two use the empty
     * string. When all are set, four keys are added on top of any already in the shared map, and
     * the presenter sends it.
     */
    private void submitDoctorAuthentication() {
        if (departmentId.equals("-1")) {
            ToastUtils.show(this, "请选择科室");
        } else if (userDegreeId.equals("")) {
            ToastUtils.show(this, "请选择级别");
        } else if (photoAddress.equals("")) {
            ToastUtils.show(this, "请添加医师执业资格证书");
        } else {

            MyApplication.getInstance().getMap().put("doctorPic",photoAddress);
            MyApplication.getInstance().getMap().put("userId",MyConstant.userId + "");
            MyApplication.getInstance().getMap().put("deptId", departmentId);
            MyApplication.getInstance().getMap().put("degreeId", userDegreeId);

            presenter.toSubmitDoctorAuthentication(MyApplication.getInstance().getMap());
        }
    }


    /**
     * 插入图片
     */
    private void insertImage() {
        // The popup is anchored to the toolbar title only for its window. The gravity places it at
        // the bottom centre of the window.
        menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
        menuWindow.showAtLocation((View) findViewById(R.id.tv_toolBar_title),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Closes the popup first. An id other than the two photo buttons ends here.
            menuWindow.dismiss();

            switch (v.getId()) {
                case R.id.choosePhoto:
                    // Opens the gallery to pick one image, which is then cropped at 3:4 and
                    // compressed. The result comes back in onActivityResult as
                    // PictureConfig.CHOOSE_REQUEST.
                    PictureSelector.create(DoctorAuthActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            //外部传入图片加载引擎，必传项

                            .minSelectNum(1)
                            // 最小选择数量 int

                            .imageSpanCount(4)// 每行显示个数 int

                            .isWeChatStyle(true)
                            // 是否开启微信图片选择风格

                            .selectionMode(PictureConfig.SINGLE)
                            // 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE

                            .previewImage(true)
                            // 是否可预览图片 true or false

                            .isCamera(false)
                            // 是否显示拍照按钮 true or false

                            .isZoomAnim(true)
                            // 图片列表点击 缩放效果 默认true

                            .enableCrop(true)
                            // 是否裁剪 true or false

                            .compress(true)
                            // 是否压缩 true or false

                            .compressQuality(80)
                            // 图片压缩后输出质量 0~ 100

                            .synOrAsy(true)
                            // 同步 or 异步压缩

                            .withAspectRatio(3, 4)
                            // int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义

                            .freeStyleCropEnabled(true)
                            //裁剪框是否可拖拽 true or false

                            .circleDimmedLayer(false)
                            // 是否圆形裁剪 true or false

                            .showCropFrame(true)
                            // 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false

                            .showCropGrid(true)
                            // 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false

                            .openClickSound(true)
                            // 是否开启点击声音 true or false

                            .cutOutQuality(90)
                            // 裁剪输出质量 默认100 int

                            .minimumCompressSize(100)
                            // 小于100kb的图片不压缩

                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    //结果回调 onActivityResult code

                    break;
                case R.id.takePhoto:
                    // Opens the camera with fixed names for the photo, crop and compressed files,
                    // so each capture reuses those names. The result comes back as
                    // PictureConfig.REQUEST_CAMERA.
                    PictureSelector.create(DoctorAuthActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            //外部传入图片加载引擎，必传项

                            .minSelectNum(1)
                            // 最少选择个数 int

                            .cameraFileName("test.png")
                            // 重命名拍照文件名、注意这个只在使用相机时可以使用

                            .renameCompressFile("test1.png")
                            // 重命名压缩文件名、注意这个不要重复，只适用于单张图压缩使用

                            .renameCropFileName("test2.png")
                            // 重命名裁剪文件名、注意这个不要重复，只适用于单张图裁剪使用

                            .isCamera(true)
                            // 是否显示拍照按钮

                            .enableCrop(true)
                            // 是否裁剪

                            .compress(true)
                            // 是否压缩

                            .compressQuality(60)
                            // 图片压缩后输出质量 0~ 100

                            .withAspectRatio(3, 4)
                            // int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义

                            .hideBottomControls(false)
                            // 是否显示uCrop工具栏，默认不显示 true or false

                            .freeStyleCropEnabled(true)
                            // 裁剪框是否可拖拽 true or false

                            .circleDimmedLayer(false)
                            // 是否圆形裁剪 true or false

                            .showCropFrame(true)
                            // 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false

                            .showCropGrid(true)
                            // 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false

                            .openClickSound(true)
                            // 是否开启点击声音 true or false

                            .cutOutQuality(90)
                            // 裁剪输出质量 默认100 int

                            .minimumCompressSize(100)
                            // 小于100kb的图片不压缩

                            .forResult(PictureConfig.REQUEST_CAMERA);
                    //结果回调 onActivityResult code

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 选完图片后的数据回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker branches need RESULT_OK. The level branch below is tested on its own because
        // it expects result code 1, which differs from RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.REQUEST_CAMERA) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);


                // Each non-null item is uploaded from its compressed path under the key "file".
                // With single selection this is one upload, and its reply reaches setPicData.
                for (LocalMedia media : selectList) {
                    if (media != null) {
                        String compressPath = media.getCompressPath();

                        Map<String, Object> params = new HashMap<>();
                        params.put("file", new File(compressPath));

                        uploadPresenter.uploadPic(params);
                    }
                }
            }
            // The gallery result takes the same upload path as the camera branch.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                for (LocalMedia media : selectList) {
                    if (media != null) {
                        String compressPath = media.getCompressPath();

                        Map<String, Object> params = new HashMap<>();
                        params.put("file", new File(compressPath));

                        uploadPresenter.uploadPic(params);
                    }
                }
            }
        }

        // Request code 1 with result code 1 is the level screen. Its "name" extra is shown, and
        // "degreeId" becomes the value submitDoctorAuthentication checks and sends.
        if (requestCode == 1 && resultCode == 1) {
            tvLevel.setText(data.getStringExtra("name"));
            userDegreeId = data.getStringExtra("degreeId");
        }

    }

    /**
     * 提交信息请返回结果
     */
    @Override
    public void finishAuth() {
        // Runs as the view callback after the submit request succeeds; the screen closes right
        // after the toast.
        Toast.makeText(this, "医师认证资料已提交，请等待审核!", Toast.LENGTH_SHORT).show();

        finish();
    }

    /**
     * 返回图片通路设置
     *
     * @param bean
     */
    @Override
    public void setPicData(PicBean bean) {
        // Storing the server's file name is what lets the photo check in
        // submitDoctorAuthentication pass. The preview uses the same URL pattern as
        // setAuthenticationData.
        photoAddress = bean.getFileName();

        Glide.with(this)
                .load(MyConstant.BASE_URL + "yiyun/" + bean.getFileName())
                .into(ivCertificate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only presenter is handed to BaseActivity, so an upload that ends after the screen has
        // gone is dropped here.
        uploadPresenter.onDestroy();
    }

    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        // Clears the shared department choice before leaving. A later visit then shows an empty
        // department and keeps departmentId at "-1".
        MyConstant.deptName = "";
        MyConstant.deptId = -1;
        finish();
    }
}
