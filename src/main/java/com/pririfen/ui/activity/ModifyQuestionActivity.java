/*
 * Loads an existing question by the intent's "id" through the detail presenter, fills the form
 * with its title, department, description, answer and references, and sends the edited fields
 * back. The "source" extra decides which request the toolbar's right button sends: updateArticle
 * when it is 0, modifyAuditArticle when it is 1. Both paths validate and build the same map. A
 * department pick is started from ll_select and read back in onResume from MyConstant's static
 * fields, which toFinish resets. Saved references join the tempRef slots filled by setData with
 * the fields added to refeditlist, separated by '#'.
 */
package com.pririfen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.pririfen.R;
import com.pririfen.bean.AuditResultBean;
import com.pririfen.bean.PicBean;
import com.pririfen.bean.RefDetail;
import com.pririfen.bean.StatusBean;
import com.pririfen.bean.Topic;
import com.pririfen.common.MyApplication;
import com.pririfen.common.MyConstant;
import com.pririfen.mvp.Contact.PicUploadContact;
import com.pririfen.mvp.Contact.TopicDetailContact;
import com.pririfen.mvp.base.BasePresenter;
import com.pririfen.mvp.presenter.PicUploadPresenter;
import com.pririfen.mvp.presenter.TopicDetailPresenterIml;
import com.pririfen.ui.base.BaseActivity;
import com.pririfen.utils.CommonUtils;
import com.pririfen.utils.GlideEngine;
import com.pririfen.utils.SelectPicPopupWindow;
import com.pririfen.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyQuestionActivity extends BaseActivity implements TopicDetailContact.ITopicDetailView, PicUploadContact.PicUploadContactView, View.OnClickListener {

    /**
     * Request code that selectPhoto passes to the system image picker.
     */
    private static final int RESULT_LOAD_IMAGE = 1;
    @BindView(R.id.iv_toolBar_left)
    ImageView ivToolBarLeft;
    @BindView(R.id.tv_toolBar_left)
    TextView tvToolBarLeft;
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
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.editor)
    EditText editor;
    @BindView(R.id.reflist)
    LinearLayout reflist;
    @BindView(R.id.ref_value)
    EditText refValue;
    @BindView(R.id.refeditlist)
    LinearLayout refeditlist;
    @BindView(R.id.add_ref)
    Button addRef;
    @BindView(R.id.et_question)
    EditText etQuestion;
    /**
     * 问题来源 （0- 修改历史提问，1-修改审核回答）
     */
    private int source;
    private String articleTitle;
    private String articleContent;
    private String departmentId;
    private String articleId;
    private String articleDesc;
    /**
     * Sent as "isPublic" in both save requests; no shown code assigns it, so it keeps Java's
     * default of 0.
     */
    private int isPublic;
    private PopupWindow mSoftKeyboardTopPopupWindow;
    //是否显示键盘
    private boolean mIsSoftKeyBoardShowing = false;
    private int type = 0;

    private ImageView iv_voice;
    @BindView(R.id.container)
    LinearLayout container;


    /**
     * Built with this activity as its view; bindPresenter hands it to BaseActivity.
     */
    private TopicDetailContact.ITopicDetailPresenter presenter = new TopicDetailPresenterIml(this);
    /**
     * Receives one map with a single "file" entry for each image picked in onActivityResult.
     */
    PicUploadPresenter uploadPresenter = new PicUploadPresenter(this);
    private SelectPicPopupWindow menuWindow;
    /**
     * Holds the reference strings loaded in setData, one slot per reference (six until a topic
     * loads), as edited in their fields. When saving, the non-empty slots are joined first, before
     * the references typed into the added fields.
     */
    String[] tempRef = new String[6];
    private View mContainer;

    // 拍照或从相册选择图片
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.takePhoto:
                    // Camera capture compresses at quality 60 and uses fixed names for the shot,
                    // the compressed copy and the cropped copy.
                    PictureSelector.create(ModifyQuestionActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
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
                    // Gallery picking allows a single image from a 4-column grid with no camera
                    // tile and compresses at quality 80.
                    PictureSelector.create(ModifyQuestionActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .isWeChatStyle(true)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .isCamera(false)
                            .isZoomAnim(true)
                            .enableCrop(true)
                            .compress(true)
                            .compressQuality(80)
                            .synOrAsy(true)
                            .withAspectRatio(3, 4)
                            .freeStyleCropEnabled(true)
                            .circleDimmedLayer(false)
                            .showCropFrame(true)
                            .showCropGrid(true)
                            .openClickSound(true)
                            .cutOutQuality(90)
                            .minimumCompressSize(100)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        ButterKnife.bind(this);
        tvToolBarTitle.setText("医云问答");
        tvToolBarRight.setVisibility(View.VISIBLE);
        // The "source" extra must be a string holding an integer; if it is missing or not numeric,
        // parseInt throws and onCreate stops here.
        source = Integer.parseInt(getIntent().getStringExtra("source"));
        // Any value other than 0 or 1 leaves the right button's text unset, and a tap on it does
        // nothing.
        if (source == 0) {
            tvToolBarRight.setText("提交审核");
        } else if (source == 1) {
            tvToolBarRight.setText("完成");
        }
        mContainer = findViewById(R.id.container);

        // Each tap appends one empty field to refeditlist; both save methods read every child of
        // refeditlist by position as a reference.
        addRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText refView = new EditText(view.getContext());
                refView.setId(iref);
                iref++;
                refView.setHint("请输入参考文献");
                refeditlist.addView(refView);
            }
        });

        // Dispatches by source; toFinish closes the screen once the server accepts the edit.
        tvToolBarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (source == 0) {
                    saveArticle();
                } else if (source == 1) {
                    completeAudit();
                }
            }
        });

        // The id is put under "articleId" in the application map, and the whole map is passed to
        // toGetDetail as the request.
        articleId = getIntent().getStringExtra("id");
        MyApplication.getInstance().getMap().put("articleId", articleId);
        presenter.toGetDetail(MyApplication.getInstance().getMap());

        // Only ll_select is routed to onClick here; the back icon reaches onViewClicked through
        // the view binding.
        llSelect.setOnClickListener(this);
    }

    @Override
    public void setPicData(PicBean bean) {

    }

    @Override
    public void setData(Topic topic) {
        departmentId = "" + topic.getDeptId();
        etTitle.setText("" + topic.getTitle());
        tvDepartment.setText("" + topic.getDeptName());
        etQuestion.setText(topic.getArticleDesc());
        String answer = topic.getAnswer() != null ? topic.getAnswer() : "";
        editor.setText(answer);
        // The topic's own id is what both save paths send as "answerId".
        answerId = topic.getId();
        RefDetail[] refDetails = topic.getRefDetail();
        // getRefDetail() must return an array and not null. Each entry is shown rendered from HTML
        // in reflist, while the unrendered string is kept in tempRef at the same index until its
        // field is edited; then the edited text replaces it.
        if (refDetails.length > 0) {
            // Replaces the initial six-slot array, so its length matches the reference count; with
            // no references the six null slots stay and add nothing when joined.
            tempRef = new String[refDetails.length];
            for (int i = 0; i < refDetails.length; i++) {
                EditText refview = new EditText(this);
                refview.setText(Html.fromHtml(refDetails[i].getRefDetail()));
                reflist.addView(refview);
                tempRef[i] = refDetails[i].getRefDetail();
                // A final copy of i, so each watcher writes only its own slot.
                final int index = i;
                refview.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Stores the edited plain text, while untouched slots keep the original
                        // HTML string; for example, editing slot 1 leaves slots 0 and 2 as HTML.
                        tempRef[index] = s.toString();
                    }
                });
            }
        }
    }

    /**
     * Stays 0 until setData runs.
     */
    private long answerId;
    /**
     * True only between a pick started from ll_select and the next onResume, which clears it so
     * later resumes ignore MyConstant.
     */
    private boolean selectingDepartment;

    @Override
    protected void onResume() {
        super.onResume();
        // The department picked in SelectDepartment* comes back through MyConstant, as in
        // DoctorAuthActivity; only a pick started from this screen's ll_select is taken.
        if (selectingDepartment && MyConstant.deptId != -1) {
            tvDepartment.setText(MyConstant.deptName);
            departmentId = "" + MyConstant.deptId;
        }
        selectingDepartment = false;
    }

    @Override
    public void setAuditData(List<AuditResultBean> beanList) {


    }

    @Override
    public void setAuditDetailData(AuditResultBean bean) {

    }

    @Override
    public void toFinish() {
        finish();
        MyConstant.deptName = "";
        MyConstant.deptId = -1;
    }

    @Override
    public void updataData(StatusBean bean) {

    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolBar_left:
                finish();
                break;
            case R.id.ll_select:
                // The flag is set and the picker started only when fastClick() returns true.
                if (fastClick()) {
                    selectingDepartment = true;
                    ActivityUtils.startActivity(SelectDepartmentFirstActivity.class);
                }
                break;
            default:
                break;
        }
    }

    private void selectPhoto() {
        // Opens the system gallery, with the result coming back under RESULT_LOAD_IMAGE.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, RESULT_LOAD_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both PictureSelector request codes are handled the same way: each non-null result's
        // compressed file is uploaded in its own uploadPic call. Results other than RESULT_OK are
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.REQUEST_CAMERA) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : result) {
                    if (media != null) {
                        String compressPath = media.getCompressPath();
                        Map<String, Object> map = new HashMap<>();
                        // Relies on compress(true) in both picker setups to supply a compressed
                        // path.
                        map.put("file", new File(compressPath));
                        uploadPresenter.uploadPic(map);
                    }
                }
            }
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : result) {
                    if (media != null) {
                        String compressPath = media.getCompressPath();
                        Map<String, Object> map = new HashMap<>();
                        map.put("file", new File(compressPath));
                        uploadPresenter.uploadPic(map);
                    }
                }
            }
        }
    }

    /**
     * Used when source is 0. It checks title, answer and department in that order and stops at the
     * first failure with a toast. The title and answer are checked as typed, while the description
     * is trimmed and may be empty.
     */
    private void saveArticle() {
        articleTitle = etTitle.getText().toString();
        articleContent = editor.getText().toString();
        articleDesc = etQuestion.getText().toString().trim();
        if (CommonUtils.isEmpty(articleTitle)) {
            ToastUtils.show(this, "请输入问题标题");
            return;
        }
        if (CommonUtils.isEmpty(articleContent)) {
            ToastUtils.show(this, "请输入问题答案");
            return;
        }
        // departmentId is set by setData or onResume; "-1" counts as no department chosen.
        if (departmentId.equals("-1")) {
            ToastUtils.show(this, "请选择问题分类");
            return;
        }
        // Loaded references come first, then the added fields. For example, tempRef {"A", null,
        // ""} and added fields "B" and "" give "A#B#", which is cut to "A#B".
        String ref = "";
        for (String s : tempRef) {
            if (s != null && s.length() > 0) {
                ref += s + "#";
            }
        }
        for (int i = 0; i < refeditlist.getChildCount(); i++) {
            EditText view = (EditText) refeditlist.getChildAt(i);
            String s = view.getText().toString();
            if (s != null && s.length() > 0) {
                ref += s + "#";
            }
        }
        // Drops the trailing '#'; with no references, ref stays "".
        if (ref.contains("#")) {
            ref = ref.substring(0, ref.length() - 1);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyConstant.userId);
        map.put("deptId", departmentId);
        map.put("title", articleTitle);
        map.put("content", articleContent);
        map.put("articleDesc", articleDesc);
        map.put("isPublic", isPublic);
        map.put("articleId", articleId);
        map.put("ref", ref);
        map.put("answerId", answerId);
        // The reply is handled through the view callbacks, and toFinish closes the screen.
        presenter.updateArticle(map);
    }

    /**
     * Used when source is 1. It applies the same checks, reference join and map as saveArticle,
     * and only the presenter call differs, so a change to the fields or the join must be made in
     * both.
     */
    private void completeAudit() {
        articleTitle = etTitle.getText().toString();
        articleContent = editor.getText().toString();
        articleDesc = etQuestion.getText().toString().trim();
        if (CommonUtils.isEmpty(articleTitle)) {
            ToastUtils.show(this, "请输入问题标题");
            return;
        }
        if (CommonUtils.isEmpty(articleContent)) {
            ToastUtils.show(this, "请输入问题答案");
            return;
        }
        if (departmentId.equals("-1")) {
            ToastUtils.show(this, "请选择问题分类");
            return;
        }
        String ref = "";
        for (String s : tempRef) {
            if (s != null && s.length() > 0) {
                ref += s + "#";
            }
        }
        for (int i = 0; i < refeditlist.getChildCount(); i++) {
            EditText view = (EditText) refeditlist.getChildAt(i);
            String s = view.getText().toString();
            if (s != null && s.length() > 0) {
                ref += s + "#";
            }
        }
        if (ref.contains("#")) {
            ref = ref.substring(0, ref.length() - 1);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyConstant.userId);
        map.put("deptId", departmentId);
        map.put("title", articleTitle);
        map.put("content", articleContent);
        map.put("articleDesc", articleDesc);
        map.put("isPublic", isPublic);
        map.put("articleId", articleId);
        map.put("ref", ref);
        map.put("answerId", answerId);
        presenter.modifyAuditArticle(map);
    }

    /**
     * Next id for an added reference field, counting up from 0 with each tap; the save methods
     * walk refeditlist by position, not by these ids.
     */
    private int iref = 0;

    /**
     * Wired by the view binding to iv_toolBar_left through a debounced listener.
     */
    @OnClick(R.id.iv_toolBar_left)
    public void onViewClicked() {
        finish();
    }
}
