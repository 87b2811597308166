/*
 * A form for asking a question, built from a title, a question text, a body editor and reference
 * entries. The department comes from another activity, which leaves its id and name in the shared
 * MyConstant fields. The submit button checks the title and department, joins the reference
 * entries with "#", and sends one map to QuestionPresenter; toFinish clears the form and those
 * shared fields. Camera or gallery results that come back with RESULT_OK are uploaded one file at
 * a time through PicUploadPresenter, whose answer reaches setPicData.
 */
package com.pririfen.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.pririfen.R;
import com.pririfen.bean.PicBean;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.PicUploadContact;
import com.pririfen.mvp.Contact.QuestionContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.PicUploadPresenter;
import com.pririfen.mvp.presenter.QuestionPresenter;
import com.pririfen.ui.activity.SelectDepartmentFirstActivity;
import com.pririfen.ui.base.BaseFragment;
import com.pririfen.utils.CommonUtils;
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

public class QuestionFragment extends BaseFragment implements View.OnClickListener, QuestionContact.QuestionView, PicUploadContact.PicUploadContactView, OnPermissionResultListener {
    /**
     * 提问就医
     */

    Unbinder unbinder;

    @BindView(R.id.tv_toolBar_left)
    TextView tvToolBarLeft;
    @BindView(R.id.ref_value)
    EditText refValue;
    @BindView(R.id.refeditlist)
    LinearLayout refeditlist;
    @BindView(R.id.add_ref)
    Button addRef;
    @BindView(R.id.editor)
    EditText mEditor;
    /**
     * Request code given to the system gallery intent in selectPhoto.
     */
    private static final int RESULT_LOAD_IMAGE = 1;

    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.tv_toolBar_right)
    TextView tvToolBarRight;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_department)
    TextView tv_department;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.et_question)
    EditText et_question;
    @BindView(R.id.container)
    ScrollView container;
    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    /**
     * Built during field initialisation with this fragment as its view, then handed to the base
     * class through bindPresenter.
     */
    private QuestionContact.QuestionPresenter presenter = new QuestionPresenter(this);

    private String articleTitle, articleDesc;

    /**
     * Receives each picked image as a map entry under "file"; its answer comes back to setPicData.
     */
    PicUploadPresenter uploadPresenter = new PicUploadPresenter(this);

    /**
     * Read by onAllGranted: only the value 0 opens the gallery there, and the voice branch sets it
     * to 1 before asking for permissions.
     */
    private int type = 0;

    private SelectPicPopupWindow menuWindow; //选择图片的弹出框


    /**
     * Sent as the isPublic value of every submission; nothing shown changes it from 1.
     */
    private int isPublic = 1; //是否公开
    /**
     * 参考文献标记
     */
    private int iref = 0;

    @Override
    public void setPicData(PicBean bean) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The bound fields stay null until this call, so the listeners below must be set after it.
        unbinder = ButterKnife.bind(this, view);
        tvToolBarRight.setOnClickListener(this);
        tvToolBarLeft.setVisibility(View.INVISIBLE);
        ll_select.setOnClickListener(this);
        return view;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question;
    }

    @Override
    protected void initView(View view) {
        tvToolBarTitle.setText("提问");
        tvToolBarLeft.setVisibility(View.GONE);
        ivToolBarLeft.setVisibility(View.GONE);
        tvToolBarRight.setText("提交");
        tvToolBarRight.setVisibility(View.VISIBLE);
        //添加参考文献的添加按钮功能。
        addRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap appends one more EditText to refeditlist; saveArticle reads them back
                // in the order they were added.
                EditText et_ref = new EditText(v.getContext());
                et_ref.setId(iref);
                iref++;
                et_ref.setHint("请输入参考文献");
                refeditlist.addView(et_ref);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Each branch acts only when getBaseActivity().fastClick() returns true.
        switch (v.getId()) {
            case R.id.ll_select:
                if (getBaseActivity().fastClick()) {
                    // The department screen answers with result code 3, which onActivityResult
                    // checks instead of this request code.
                    startActivityForResult(new Intent(getActivity(), SelectDepartmentFirstActivity.class), 3);

                }
                break;
            case R.id.iv_voice:
                if (getBaseActivity().fastClick()) {
                    type = 1;
                    // The outcome arrives at onAllGranted or onDeined, since this fragment is the
                    // listener.
                    new RTPermission.Builder()
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
                            .start(getActivity(), this);
                }
                break;
            case R.id.tv_toolBar_right:
                if (getBaseActivity().fastClick()) {
                    // The literal 1 is passed as saveArticle's type parameter, which shadows the
                    // field of the same name.
                    saveArticle(1, isPublic);
                }
                break;
        }
    }

    /**
     * Hides the keyboard, then shows the photo popup anchored at the bottom centre; its choices go
     * to itemsOnClick.
     */
    private void insertImage() {
        KeyboardUtils.hideSoftInput(getActivity());
        //实例化SelectPicPopupWindow
        menuWindow = new SelectPicPopupWindow(getActivity(), itemsOnClick);
        //显示窗口
        menuWindow.showAtLocation((View) getActivity().findViewById(R.id.tv_toolBar_title), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The popup is dismissed before either picker is opened.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.takePhoto:
                    // Camera path: the photo is cropped at 3:4 with a draggable frame and
                    // compressed at quality 60. Its result returns under REQUEST_CAMERA.
                    PictureSelector.create(QuestionFragment.this)
                            .openCamera(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                            .minSelectNum(1)
                            .cameraFileName("test.png")
                            .renameCompressFile("test1.png")
                            .renameCropFileName("test2.png")
                            .isCamera(true)
                            .enableCrop(true)
                            .compress(true)
                            .compressQuality(60)
                            .withAspectRatio(3, 4)
                            .hideBottomControls(false)
                            .freeStyleCropEnabled(true)
                            .circleDimmedLayer(false)
                            .showCropFrame(true)
                            .showCropGrid(true)
                            .openClickSound(true)
                            .cutOutQuality(90)
                            .minimumCompressSize(100)
                            .forResult(PictureConfig.REQUEST_CAMERA);
                    break;
                case R.id.choosePhoto:
                    //相册选择
                    PictureSelector.create(QuestionFragment.this)
                            .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                            .isWeChatStyle(true)
                            .minSelectNum(1)// 最小选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                            .previewImage(true)// 是否可预览图片
                            .isCamera(false)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                            .enableCrop(true)// 是否裁剪
                            .compress(true)// 是否压缩
                            .compressQuality(80)
                            .synOrAsy(true)
                            .withAspectRatio(3, 4)
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .circleDimmedLayer(false)// 是否圆形裁剪
                            .showCropFrame(true)
                            .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .openClickSound(true)
                            .cutOutQuality(90)
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are uploaded; a cancelled pick is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.REQUEST_CAMERA) {
                // Each non-null item's compressed path is wrapped in a File and sent as its own
                // upload request.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia bean : list) {
                    if (bean != null) {
                        String path = bean.getCompressPath();
                        Map<String, Object> map = new HashMap<>();
                        map.put("file", new File(path));
                        uploadPresenter.uploadPic(map);
                    }
                }
            }
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {

                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia bean : list) {
                    if (bean != null) {
                        String path = bean.getCompressPath();
                        Map<String, Object> map = new HashMap<>();
                        map.put("file", new File(path));

                        uploadPresenter.uploadPic(map);
                    }
                }

            }
        }
        // Checked apart from the request code: the department screen signals with result code 3
        // and leaves the chosen name in MyConstant.deptName.
        if (resultCode == 3) {
            tv_department.setText(MyConstant.deptName);
        }

    }

    private void selectPhoto() {
        //调用系统图库
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Starts the system image picker on external storage.
        startActivityForResult(intent, RESULT_LOAD_IMAGE);//参数常量为自定义的request code, 在取返回结果时有用
    }

    @Override
    public void toFinish() {
        // Resets the form, the shared department selection and every added reference field.
        et_title.setText("");
        et_question.setText("");
        tv_department.setText("");
        refValue.setText("");
        mEditor.setText("");
        refeditlist.removeAllViews();
        MyConstant.deptName = "";
        // -1 is the value saveArticle treats as no department, so the next submit needs a new
        // selection.
        MyConstant.deptId = -1;
    }


    /**
     * Validation runs in order: an empty title stops first, then a missing department; each shows
     * a toast and sends nothing.
     */
    private void saveArticle(int type, int isPublic) {
        articleTitle = et_title.getText().toString();
        // The title is taken as typed, while the description is trimmed.
        articleDesc = et_question.getText().toString().trim();
        if (CommonUtils.isEmpty(articleTitle)) {
            ToastUtils.show(getActivity(), "请输入标题");
            return;
        }
        if (MyConstant.deptId == -1) {
            ToastUtils.show(getActivity(), "请选择问题分类");
            return;
        }

        //处理参考文献
        String ref = "";
        // The first reference field is always included, even when empty, and each non-empty added
        // field is appended after a "#". For example, "A", "B", "" and "C" become "A#B#C#" and
        // then "A#B#C". An empty first field with no added fields gives "#", which becomes "".
        ref = refValue.getText().toString() + "#";

        //循环遍历新增的参考文献输入框
        for (int i = 0; i < refeditlist.getChildCount(); i++) {
            // The cast holds because only the addRef listener adds children to refeditlist, and
            // each child is an EditText.
            String child = ((EditText) refeditlist.getChildAt(i)).getText().toString();
            if (child != null && child.length() > 0) {
                ref = ref + child + "#";
            }
        }
        //去掉末尾的分隔符
        if (ref.contains("#")) {
            ref = ref.substring(0, ref.length() - 1);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyConstant.userId);
        map.put("deptId", MyConstant.deptId);
        map.put("title", articleTitle);
        // The body comes from mEditor, while articleDesc holds the trimmed et_question text.
        map.put("content", mEditor.getText().toString());
        map.put("articleDesc", articleDesc);
        map.put("isPublic", isPublic);
        map.put("ref", ref);
        presenter.saveArticle(map);
    }

    @Override
    public void onAllGranted(String[] permissions) {
        // After the permissions are granted, only type 0 goes on to open the gallery.
        if (type == 0) {
            selectPhoto();
        }
    }

    @Override
    public void onDeined(String[] permissions) {
        // Shown when any of the requested permissions is refused.
        ToastUtils.show(getActivity(), "无法获取所有权限");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife field bindings made in onCreateView.
        unbinder.unbind();
    }
}
