/*
 * Shows one question of a whole-paper answering flow and lets the user answer by typing text or by
 * attaching up to four photos, both saved through the same save request. getQuestionDetail loads
 * the question, fills the views and seeds the shared image lists from the images already stored
 * for the answer. mImgList backs the answer grid, mQNList holds the image references sent on save,
 * and mComparedList is the set last saved, which isNeedCommit compares against. A photo save runs
 * savePhotoAnswer: it compresses and uploads each new local file, then saveQuestionAnswer(boolean)
 * posts every reference. A text save posts directly through saveAnswerRecord. Leaving, or moving
 * to the next question, with unsaved differences opens a confirmation dialog, and moving on calls
 * resetUi before the next load.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.qualatec.commonlibrary.utils.PhotoUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.widget.CompressHelper;
import com.flyco.animation.Attention.Swing;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.google.android.material.tabs.TabLayout;
import com.zaltavan.dratatro.APPConstant;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.exam.ZhfxExamMaterialActivity;
import com.zaltavan.dratatro.app.testbank.adapter.SimpleImgAdapter;
import com.zaltavan.dratatro.app.testbank.adapter.UploadImgAdapter;
import com.zaltavan.dratatro.entity.QuestionEntity;
import com.zaltavan.dratatro.entity.RqQuestionSaveEntity;
import com.zaltavan.dratatro.entity.UploadInfoEntity;
import com.zaltavan.dratatro.utils.PhotoViewActivity;
import com.zaltavan.dratatro.utils.PhotoViewListActivity;
import com.zaltavan.dratatro.widget.DialogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeZjAnswerActivity extends BaseActivity implements UploadImgAdapter.Callback {
    /**
     * Request code for the camera and storage permission request; onRequestPermissionsResult only
     * acts on this code.
     */
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 4;
    /**
     * Request code for the album picker; onActivityResult replaces mImgList with the returned
     * selection.
     */
    public static final int REQUESTALL = 1;
    /**
     * Request code for the camera; onActivityResult appends mFilePath to mImgList.
     */
    public static final int REQUESTTAKE = 2;
    /**
     * Intent extra keys; launch writes them and initView reads them back.
     */
    private static final String SYSID = "sysid";
    private static final String QUESTIONID = "question";

    @BindView(R.id.ll_header_content)
    LinearLayout llHeaderContent;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.iv_header_img)
    ImageView ivHeaderImg;
    @BindView(R.id.tv_header_txt)
    TextView tvHeaderTxt;
    @BindView(R.id.iv_header_share)
    ImageView ivHeaderShare;
    @BindView(R.id.iv_header_night)
    ImageView ivHeaderNight;
    @BindView(R.id.iv_header_tool)
    ImageView ivHeaderTool;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.sv_zj_answer_content)
    ScrollView svZjAnswerContent;
    /**
     * Used only for the first detail request; later questions are loaded with the next id taken
     * from each response.
     */
    private String mQuestionId;
    @BindView(R.id.tv_zj_answer_title)
    TextView tvZjAnswerTitle;
    @BindView(R.id.wv_zj_answer_question)
    WebView wvZjAnswerQuestion;
    @BindView(R.id.tv_zj_answer_request)
    TextView tvZjAnswerRequest;
    @BindView(R.id.tv_zj_answer_score)
    TextView tvZjAnswerScore;
    @BindView(R.id.wv_zj_answer_pg)
    WebView wvZjAnswerPg;
    @BindView(R.id.gv_zj_sys_imgs)
    GridView gvZjSysImgs;
    @BindView(R.id.gv_zj_anwer_imgs)
    GridView gvZjAnwerImgs;
    @BindView(R.id.tv_zj_answer_pg)
    TextView tvZjAnswerPg;
    @BindView(R.id.tv_zj_answer_number)
    TextView tvZjAnswerNumber;
    @BindView(R.id.tv_zj_answer_find)
    TextView tvZjAnswerFind;
    @BindView(R.id.et_zhfx_answer)
    EditText etZhfxAnswer;
    @BindView(R.id.tv_zhfx_stringNum)
    TextView tvZhfxStringNum;
    @BindView(R.id.tv_zhfx_save)
    TextView tvZhfxSave;
    @BindView(R.id.tv_zj_answer_next)
    TextView tvZjAnswerNext;
    @BindView(R.id.ll_take_photo)
    LinearLayout mLlTakePhoto;
    @BindView(R.id.tv_show_hint)
    TextView mTvShowHint;
    @BindView(R.id.tv_pg_holdText)
    TextView tvPgHoldText;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.fl_et_zhfx_answer)
    FrameLayout mFlEtAnswer;
    /**
     * Target file chosen just before the camera starts; read back in onActivityResult for
     * REQUESTTAKE.
     */
    private String mFilePath;
    /**
     * Created in getQuestionDetail after each successful load, so it is null until the first
     * response arrives.
     */
    private UploadImgAdapter mUploadImgAdapter;
    private SimpleImgAdapter mSimpleImgAdapter;
    private String mSysid;
    // 已添加的图片
    private ArrayList<String> mImgList = new ArrayList<>();
    /**
     * Image references sent on save: the server images from the detail plus each reference
     * returned by an upload; a delete removes an entry by value.
     */
    private ArrayList<String> mQNList = new ArrayList<>();
    // 系统给的图片
    private ArrayList<String> mSysImgList = new ArrayList<>();
    /**
     * Starts as the server images of the loaded question and is replaced by the list just sent
     * after a successful photo save through saveAnswerRecord.
     */
    private ArrayList<String> mUpLoadList = new ArrayList<>();
    /**
     * Copy of the server images at load; the no-argument saveQuestionAnswer refills it from
     * mImgList on success.
     */
    private ArrayList<String> mTempEqualList = new ArrayList<>();
    /**
     * Local paths queued or uploaded in savePhotoAnswer plus the references they returned;
     * isUpload checks it so a path is not uploaded twice.
     */
    private List<String> mFilterList = new ArrayList<>();
    /**
     * mImgList as of the last successful photo save, or as loaded; isNeedCommit compares the two
     * as sets.
     */
    private ArrayList<String> mComparedList = new ArrayList<>();
    /**
     * Local path to the reference the uploader returned for it.
     */
    private Map<String, String> mUploadedMap = new HashMap<>();

    /**
     * Character limit from the detail; the text watcher truncates input to it. It is 0 until the
     * first response, so any text typed before then is cut to empty.
     */
    private int mStringNum;
    /**
     * Question record id from the detail; every save request carries it.
     */
    private String mAnswerId;
    /**
     * Starts at "01" until the detail replaces it. When the state is not editable, "02" gives the
     * in-progress toast and any other value gives the finished toast.
     */
    private String mState = "01";
    /**
     * Null until the detail arrives; the photo branch of the save button returns early while it is
     * null.
     */
    private QuestionEntity.ResultBean mResultBean;
    /**
     * Set by the text watcher when the text differs from saveText, and cleared after a successful
     * text save or by resetUi.
     */
    private boolean isNeedCommitText = false;
    /**
     * Null until loaded; the find button shows a "no material" toast while it is null.
     */
    private ArrayList<String> mMaterialIds;
    /**
     * Text last loaded from the server or last saved; while it is null the watcher keeps
     * isNeedCommitText false.
     */
    private String saveText;

    /**
     * Starts the activity with the two extras that initView reads.
     */
    public static void launch(Activity mActivity, String sysId, String questionId) {
        Intent mIntent = new Intent(mActivity, HomeZjAnswerActivity.class);
        mIntent.putExtra(SYSID, sysId);
        mIntent.putExtra(QUESTIONID, questionId);
        mActivity.startActivity(mIntent);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_home_zj_answer;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    /**
     * Reads the extras, builds the two input tabs, requests the detail and wires the header,
     * material, save and text-watcher handlers.
     */
    @Override
    public void initView() {
        mSysid = getIntent().getStringExtra(SYSID);
        mQuestionId = getIntent().getStringExtra(QUESTIONID);

        // The listener is registered before the tabs are added, so the selections made by addTab
        // run it and set the starting layout and save-button label.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CharSequence text = tab.getText();
                if ("打字输入".equals(text)) {
                    mFlEtAnswer.setVisibility(View.VISIBLE);
                    mLlTakePhoto.setVisibility(View.GONE);
                    tvZhfxSave.setText("保存答案");
                } else if ("拍照上传".equals(text)) {
                    mFlEtAnswer.setVisibility(View.GONE);
                    mLlTakePhoto.setVisibility(View.VISIBLE);
                    tvZhfxSave.setText("上传照片");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mTabLayout.addTab(mTabLayout.newTab().setText("打字输入"));
        // Adding this tab with selected set to true makes photo upload the starting mode, with the
        // photo layout visible and the upload label on the save button.
        mTabLayout.addTab(mTabLayout.newTab().setText("拍照上传"), true);

        mSimpleImgAdapter = new SimpleImgAdapter(this, mSysImgList);
        gvZjSysImgs.setAdapter(mSimpleImgAdapter);
        // Without both extras no request is made, so mResultBean stays null and the save button's
        // photo branch does nothing.
        if (!TextUtils.isEmpty(mSysid) && !TextUtils.isEmpty(mQuestionId)) {
            getQuestionDetail(mSysid, mQuestionId);
        }
        tvHeaderTitle.setText("整卷作答");
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        gvZjSysImgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mSysImgList, the same list the grid adapter shows.
                String imgUrl = mSysImgList.get(position);
                //查看大图
                PhotoViewActivity.launch(HomeZjAnswerActivity.this, imgUrl);
            }
        });

        //已添加 0 张，还可以添加 4 张。
        tvZjAnswerNumber.setText(Html.fromHtml("已添加 <font color='#ce3b3b'>" + 0 + "</font> 张，还可以添加 " + 4 + " 张。"));

        tvZjAnswerFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids arrive with the detail; before that the toast is shown instead.
                if (mMaterialIds != null) {
                    ZhfxExamMaterialActivity.launch(HomeZjAnswerActivity.this, mMaterialIds);
                } else {
                    ToastUtil.showShortToast(HomeZjAnswerActivity.this, "暂无材料");
                }

            }
        });

        tvZhfxSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label set by the tab listener decides which save path a tap takes.
                if ("保存答案".equals(tvZhfxSave.getText().toString())) {
                    //保存答案
                    String answer = etZhfxAnswer.getText().toString().trim();
                    // A false flag means the text is unchanged since the last load or save; the
                    // toast then depends only on whether the box is empty.
                    if (isNeedCommitText) {
                        saveAnswer();
                    } else {
                        if (!TextUtils.isEmpty(answer)) {
                            ToastUtil.showShortToast(HomeZjAnswerActivity.this, "内容无需重复提交");
                        } else {
                            ToastUtil.showShortToast(HomeZjAnswerActivity.this, "答题内容不能为空");
                        }

                    }
                } else {

                    if (mResultBean == null) {
                        return;
                    }
                    // Photos can only be changed while the state is one of the three that
                    // responseStateIsUpdate accepts.
                    if (responseStateIsUpdate(mResultBean.getState())) {
                        //提交图片
                        if (isNeedCommit()) {
                            savePhotoAnswer(false);
                        } else {
                            // For example, with no difference and two images the user is told
                            // there is nothing new to save; with no images at all the user is told
                            // images cannot be empty.
                            if (mComparedList.size() != 0 || mImgList.size() != 0) {
                                ToastUtil.showShortToast(HomeZjAnswerActivity.this, "图片无需重复提交");
                            } else {
                                ToastUtil.showShortToast(HomeZjAnswerActivity.this, "图片不能为空");
                            }
                        }

                    } else {
                        // 下面的情况不能修改
                        if ("02".equals(mState)) {
                            ToastUtil.showShortToast(HomeZjAnswerActivity.this, "批改中,请耐心等待");
                        } else {
                            ToastUtil.showShortToast(HomeZjAnswerActivity.this, "批改已完成");
                        }
                    }
                }


            }
        });

        // onTextChanged hides the hint when there is text and keeps the counter at "length/limit".
        // Text longer than mStringNum is cut to the limit, and that setText runs the watcher again
        // with the shorter text. Example: with a limit of 500, pasting up to 520 characters gives
        // a toast, cuts the text to 500 and shows 500/500.
        etZhfxAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(String.valueOf(s))) {
                    mTvShowHint.setVisibility(View.GONE);
                } else {
                    mTvShowHint.setVisibility(View.VISIBLE);
                }
                if (s.length() <= mStringNum) {
                    tvZhfxStringNum.setText(String.format("%s/%s", s.length(), mStringNum));
                } else {
                    ToastUtil.showShortToast(HomeZjAnswerActivity.this, "输入字数长度大于限制字数长度");
                    String text = String.valueOf(s);
                    etZhfxAnswer.setText(text.subSequence(0, mStringNum));
                    etZhfxAnswer.setSelection(etZhfxAnswer.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once set, the flag stays set even if the text is edited back to saveText; only a
                // successful text save or resetUi clears it.
                if (!TextUtils.isEmpty(s) && !s.toString().equals(saveText)) {
                    isNeedCommitText = true;
                }
                // On each load, etZhfxAnswer.setText runs before saveText is assigned, while
                // saveText is still null (at start or after resetUi), so loading an answer does
                // not mark it as unsaved.
                if (saveText == null) {
                    isNeedCommitText = false;
                }
            }
        });
    }

    @Override
    public void getData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return false;
    }

    /**
     * When photos or text are unsaved, the dialog's left button finishes without saving. The other
     * button saves photos if they differ, otherwise the text, so when both are pending one tap
     * saves only the photos. Saving does not finish the activity.
     */
    private void goBack() {
        if (isNeedCommit()||isNeedCommitText) {
            DialogHelper.alertTowValidlDialog(this,"亲，答题内容未上传,确认退出?", Arrays.asList("结束作答","上传"), new DialogHelper.OnItemClick() {
                @Override
                public void leftBtnClick() {
                    finish();
                }

                @Override
                public void onOk() {
                    if (isNeedCommit()) {
                        //提交图片
                        savePhotoAnswer(false);
                    } else if (isNeedCommitText) {
                        String answer = etZhfxAnswer.getText().toString().trim();
                        saveAnswerRecord(mAnswerId, answer, null, false);
                    }
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Gathers the entries of mImgList that lack the image host prefix and are not in mFilterList.
     * With none, it posts at once. Otherwise it compresses them and uploads each file, and it
     * posts only when the number of successful uploads reaches uploadSize. Example: two server
     * images and two new local paths give uploadSize 2. After the second success, mQNList holds
     * the two server entries and the two new references, and these are posted. A failed upload
     * stops the count short, so no save request is sent for that attempt.
     */
    private void savePhotoAnswer(final boolean isAutoCommit) {
        mLoadingDialog.show(this, "正在压缩图片");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mImgList.size(); i++) {
            if (!mImgList.get(i).startsWith("http://img.exam-images.example/") && !isUpload(mImgList.get(i))) {
                list.add(mImgList.get(i));
            }
        }
        // Fixed at the start so the progress label reads "(k/n)" against the batch size.
        final int uploadSize = list.size();
        if (uploadSize == 0) {
            saveQuestionAnswer(isAutoCommit);
        } else {
            final List<String> tempList = new ArrayList<>();
            // The local paths are recorded before uploading. A second save started mid-upload then
            // skips them through isUpload. A path whose upload fails is released again.
            mFilterList.addAll(list);
            // getFile is called once per path, in the order of the list.
            final int[] next = {0};
            CompressHelper.starCompressImgs(this, list, new CompressHelper.CompressCallBack() {
                @Override
                public void getFile(File file) {
                    // The counter ties this compressed file back to its local path, which keys
                    // mUploadedMap and is what onFailed removes from mFilterList.
                    final String path = list.get(next[0]++);
                    ImageUtil.uploadImage(file.getAbsolutePath(), new JsonCallBack() {
                        @Override
                        public void onSuccess(String json) {
                            // The reference also goes into mFilterList and mQNList, and
                            // mUploadedMap lets a later delete of the local path remove it from
                            // mQNList.
                            mFilterList.add(json);
                            mQNList.add(json);
                            mUploadedMap.put(path, json);
                            tempList.add(json);
                            mLoadingDialog.show(HomeZjAnswerActivity.this, String.format("正在上传图片(%d/%d)", tempList.size(), uploadSize));
                            if (uploadSize == tempList.size()) {
                                mLoadingDialog.cancel();
                                saveQuestionAnswer(isAutoCommit);
                            }
                        }

                        @Override
                        public void onFailed(Exception e) {
                            // Only the failed path is released; references already returned by
                            // other uploads in the same batch stay in mQNList and mFilterList.
                            mFilterList.remove(path);
                            ToastUtil.showLongToast(HomeZjAnswerActivity.this, "图片上传失败");
                            mLoadingDialog.cancel();
                        }
                    });
                }
            });
        }
    }

    /**
     * Strips the image host prefix from each mQNList entry and passes other entries through
     * unchanged, then posts the list with no text answer. Example: the prefix followed by "a.jpg"
     * is sent as "a.jpg".
     */
    private void saveQuestionAnswer(final boolean isAutoCommit) {
        mLoadingDialog.show(this);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mQNList.size(); i++) {
            if (mQNList.get(i).startsWith("http://img.exam-images.example/")) {
                list.add(mQNList.get(i).replace("http://img.exam-images.example/", ""));
            } else {
                list.add(mQNList.get(i));
            }
        }
        saveAnswerRecord(mAnswerId, null, list, isAutoCommit);
    }

    /**
     * Set comparison that ignores order and duplicates. Example: a saved [a, b] with a current [b,
     * a] gives false. A current [a] gives true, because b is missing from it.
     */
    private boolean isNeedCommit() {
        return !mComparedList.containsAll(mImgList) || !mImgList.containsAll(mComparedList);
    }

    /**
     * Decides both whether the answer can still be changed and whether the image adapter is
     * created read-only.
     */
    private boolean responseStateIsUpdate(String state) {
        return APPConstant.RESPONSE_STATE_NOT_RESPONSE.equals(state) || APPConstant.RESPONSE_DISPLAY_STATE_HAS_RESPONSE.equals(state) || APPConstant.RESPONSE_DISPLAY_STATE_WAITING_UPDATE.equals(state);
    }

    /**
     * Empty trimmed text only shows a toast; no request is made.
     */
    private void saveAnswer() {
        String answer = etZhfxAnswer.getText().toString().trim();
        if (!TextUtils.isEmpty(answer)) {
            mLoadingDialog.show(this);
            saveAnswerRecord(mAnswerId, answer, null, false);
        } else {
            ToastUtil.showShortToast(this, "答题内容不能为空");
        }
    }

    /**
     * Builds the save entity from the record id, text and image list, and posts it. On success the
     * text branch wins: with a text answer and the flag set, the text becomes the new saveText.
     * With a non-empty image list, mImgList is copied into mComparedList, so isNeedCommit returns
     * false. A save with an empty image list leaves these fields unchanged.
     */
    private void saveAnswerRecord(final String questionRecordId, final String userAnswer, final ArrayList<String> uploadList,
                             boolean isAutoCommit) {
        HttpUtil httpUtil = new HttpUtil();

        RqQuestionSaveEntity saveEntity = new RqQuestionSaveEntity();
        saveEntity.setQuestionRecordId(questionRecordId);
        saveEntity.setUserAnswer(userAnswer);
        saveEntity.setUserImgs(uploadList);

        Map<String, String> params = new HashMap<>();
        // The entity's JSON bytes go Base64-encoded in a single encryptJson form field.
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(saveEntity).getBytes()));
        httpUtil.doPost("https://www.exam-service.example/app/v2/paper/examPaper/paper/correction/question/save", params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                if (json == null) {
                    return;
                }
                mLoadingDialog.cancel();
                if (userAnswer != null && isNeedCommitText) {
                    ToastUtil.showShortToast(HomeZjAnswerActivity.this, "文本保存成功");
                    saveText = userAnswer;
                    isNeedCommitText = false;
                } else if (uploadList != null && uploadList.size() > 0) {
                    mComparedList.clear();
                    mComparedList.addAll(mImgList);
                    // mUpLoadList now refers to the list object that was just sent.
                    mUpLoadList = uploadList;
                    ToastUtil.showShortToast(HomeZjAnswerActivity.this, "图片上传成功");
                }
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }

    /**
     * Follows the same filter, compress and upload sequence as savePhotoAnswer, but keeps no
     * path-to-reference record and posts through the no-argument saveQuestionAnswer.
     */
    private void submitAnswer() {
        mLoadingDialog.show(this, "正在压缩图片");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mImgList.size(); i++) {
            if (!mImgList.get(i).startsWith("http://img.exam-images.example/") && !isUpload(mImgList.get(i))) {
                list.add(mImgList.get(i));
            }
        }
        final int uploadSize = list.size();
        if (uploadSize == 0) {
            saveQuestionAnswer();
        } else {
            final List<String> tempList = new ArrayList<>();
            mFilterList.addAll(list);
            CompressHelper.starCompressImgs(this, list, new CompressHelper.CompressCallBack() {
                @Override
                public void getFile(File file) {
                    ImageUtil.uploadImage(file.getAbsolutePath(), new JsonCallBack() {
                        @Override
                        public void onSuccess(String json) {
                            mFilterList.add(json);
                            mQNList.add(json);
                            tempList.add(json);
                            mLoadingDialog.show(HomeZjAnswerActivity.this, String.format("正在上传图片(%d/%d)", tempList.size(), uploadSize));
                            if (uploadSize == tempList.size()) {
                                mLoadingDialog.cancel();
                                saveQuestionAnswer();
                            }
                        }

                        @Override
                        public void onFailed(Exception e) {
                            ToastUtil.showLongToast(HomeZjAnswerActivity.this, "图片上传失败");
                            mLoadingDialog.cancel();
                        }
                    });
                }
            });
        }
    }

    /**
     * Linear equality scan of mFilterList, which holds both queued local paths and returned
     * references.
     */
    private boolean isUpload(String item) {
        boolean flag = false;
        for (int i = 0; i < mFilterList.size(); i++) {
            if (mFilterList.get(i).equals(item)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Unlike saveAnswerRecord, success here resets mFilterList and mTempEqualList but leaves
     * mComparedList unchanged.
     */
    private void saveQuestionAnswer() {
        mLoadingDialog.show(this);
        // Prefixed entries have the image host prefix stripped, as in saveQuestionAnswer(boolean).
        final List<String> uploadList = new ArrayList<>();
        for (int i = 0; i < mQNList.size(); i++) {
            if (mQNList.get(i).startsWith("http://img.exam-images.example/")) {
                uploadList.add(mQNList.get(i).replace("http://img.exam-images.example/", ""));
                Log.d("tag", "saveQuestionAnswer: if");
            } else {
                uploadList.add(mQNList.get(i));
                Log.d("tag", "saveQuestionAnswer: else");
            }
        }

        HttpUtil httpUtil = new HttpUtil();
        RqQuestionSaveEntity saveEntity = new RqQuestionSaveEntity();
        saveEntity.setQuestionRecordId(mAnswerId);
        saveEntity.setUserImgs(uploadList);

        Map<String, String> params = new HashMap<>();
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(saveEntity).getBytes()));
        httpUtil.doPost("https://www.exam-service.example/app/v2/paper/examPaper/paper/correction/question/save", params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                Log.d("tag", "onSuccess: " + mAnswerId + "\n" + uploadList.toString());
                // These resets run on any response that reaches onSuccess, with no check of the
                // body.
                mTempEqualList.clear();
                mFilterList.clear();
                mTempEqualList.addAll(mImgList);
                ToastUtil.showLongToast(HomeZjAnswerActivity.this, "图片上传成功");
                mLoadingDialog.cancel();
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }

    /**
     * Builds the GET path from the two ids. On a parsed response it stores the state, recreates
     * the read-only or editable image adapter over the shared mImgList, fills the text, title,
     * question HTML, requirement, score and marking views, seeds the image lists and sets up the
     * next or finish button. A parse that yields null leaves every view as it was.
     */
    private void getQuestionDetail(String sysid, final String questionId) {
        HttpUtil httpUtil = new HttpUtil();
        mLoadingDialog.show(this);
        httpUtil.doGet("https://www.exam-service.example/app/v2/paper/examPaper/paper/correction/question/" + sysid + "/" + questionId,
                new JsonCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        final QuestionEntity questionEntity = JsonMananger.jsonToBean(json, QuestionEntity.class);
                        if (questionEntity != null) {
                            mResultBean = questionEntity.getResult();
                            mState = questionEntity.getResult().getState();
                            //答案上传组件
                            boolean readOnly = !responseStateIsUpdate(mResultBean.getState());
                            mUploadImgAdapter = new UploadImgAdapter(HomeZjAnswerActivity.this, mImgList,
                                    HomeZjAnswerActivity.this, readOnly);
                            gvZjAnwerImgs.setAdapter(mUploadImgAdapter);
                            mAnswerId = questionEntity.getResult().getQuestionRecordId();
                            //最多字数
                            mStringNum = mResultBean.getRestrictWord();
                            //显示答案
                            etZhfxAnswer.setText(mResultBean.getUserAnswer());
                            // Assigned after setText, so the watcher ran while saveText held its
                            // earlier value; see the watcher.
                            saveText = mResultBean.getUserAnswer();
                            //题目名称
                            tvZjAnswerTitle.setText(questionEntity.getResult().getName());
                            //题目
                            wvZjAnswerQuestion.loadDataWithBaseURL(null, questionEntity.getResult().getTitle(), "text/html", "utf-8",
                                    null);
                            //要求
                            tvZjAnswerRequest.setText(Html.fromHtml("<font color='#ce3b3b'>要求：" + questionEntity.getResult().getRequirement() + "</font>"));
                            if ("03".equals(mState)) {//批改完成
                                //得分
                                tvZjAnswerScore.setText(Html.fromHtml(String.format("得分：<font color='#ce3b3b'><big size='18px'>%s</big></font> 分",
                                        questionEntity.getResult().getMarkingScore())));
                            }
                            //评改
                            wvZjAnswerPg.loadDataWithBaseURL(null, questionEntity.getResult().getMarkingOpinion(), "text/html", "utf-8",
                                    null);
                            // The cast requires the parsed list to be an ArrayList at runtime.
                            mMaterialIds = (ArrayList<String>) questionEntity.getResult().getMaterialIds();
                            List<String> userImgs = questionEntity.getResult().getUserImgs();
                            // Server images seed all five lists, so right after a load
                            // isNeedCommit is false. Entries carrying the image host prefix are
                            // skipped by savePhotoAnswer's upload filter.
                            if (userImgs != null && userImgs.size() != 0) {
                                mUpLoadList.addAll(userImgs);
                                mQNList.addAll(userImgs);
                                mImgList.addAll(userImgs);
                                mComparedList.addAll(userImgs);
                                mTempEqualList.addAll(userImgs);
                                mUploadImgAdapter.notifyDataSetChanged();
                            }
                            //已添加 3 张，还可以添加 1 张。
                            tvZjAnswerNumber.setText(Html.fromHtml("已添加 <font color='#ce3b3b'>"
                                    + (mUploadImgAdapter.getCount() - 1) + "</font> 张，还可以添加 "
                                    + (4 - (mUploadImgAdapter.getCount() - 1)) + " 张。"));

                            // Without marking images the grid is hidden; otherwise they are
                            // appended to mSysImgList, which resetUi empties between questions.
                            List<String> markingImgs = questionEntity.getResult().getMarkingImgs();
                            if (markingImgs == null || markingImgs.size() == 0) {
                                gvZjSysImgs.setVisibility(View.GONE);
                            } else {
                                gvZjSysImgs.setVisibility(View.VISIBLE);
                                mSysImgList.addAll(markingImgs);
                                mSimpleImgAdapter.notifyDataSetChanged();
                            }
                            // An empty next id turns the button into a finish action. Otherwise
                            // the handler keeps questionEntity to read the next id when tapped.
                            if (TextUtils.isEmpty(questionEntity.getResult().getNextSysId())) {
                                tvZjAnswerNext.setText("结束作答");
                                tvZjAnswerNext.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (isNeedCommit() || isNeedCommitText) {
                                            DialogHelper.alertTowValidlDialog(HomeZjAnswerActivity.this,"亲，作答内容还没有上传,是否结束作答?", Arrays.asList("结束作答","上传"), new DialogHelper.OnItemClick() {
                                                @Override
                                                public void leftBtnClick() {
                                                    finish();
                                                }

                                                @Override
                                                public void onOk() {
                                                    if (isNeedCommit()) {
                                                        //提交图片
                                                        savePhotoAnswer(false);
                                                    } else if (isNeedCommitText) {
                                                        String answer = etZhfxAnswer.getText().toString().trim();
                                                        saveAnswerRecord(mAnswerId, answer, null, false);
                                                    }
                                                }
                                            });
                                        } else {
                                            finish();
                                        }
                                    }
                                });
                            } else {
                                tvZjAnswerNext.setText("进入下一题");
                                tvZjAnswerNext.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The left dialog button moves on and drops the unsaved
                                        // changes. The other button saves photos first, otherwise
                                        // the text, and stays on this question.
                                        if (isNeedCommit() || isNeedCommitText) {
                                            DialogHelper.alertTowValidlDialog(HomeZjAnswerActivity.this,"亲，作答内容还没有上传,是否进入下一题?", Arrays.asList("下一题","上传"), new DialogHelper.OnItemClick() {
                                                @Override
                                                public void leftBtnClick() {
                                                    // The lists and adapter data are shared and each
                                                    // load appends to them, so they must be emptied
                                                    // before the next question is fetched.
                                                    resetUi();
                                                    getQuestionDetail(mSysid, questionEntity.getResult().getNextSysId());
                                                }

                                                @Override
                                                public void onOk() {
                                                    if (isNeedCommit()) {
                                                        //提交图片
                                                        savePhotoAnswer(false);
                                                    } else if (isNeedCommitText) {
                                                        String answer = etZhfxAnswer.getText().toString().trim();
                                                        saveAnswerRecord(mAnswerId, answer, null, false);
                                                    }
                                                }
                                            });

                                        } else {
                                            resetUi();
                                            getQuestionDetail(mSysid, questionEntity.getResult().getNextSysId());
                                        }
                                    }
                                });
                            }
                        }
                        // The dialog is closed whether or not parsing produced an entity.
                        if (mLoadingDialog != null) {
                            mLoadingDialog.cancel();
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.cancel();
                        }
                    }
                });
    }

    /**
     * Scrolls to the top, empties every shared image list, and clears the text baseline and flag.
     * mUploadedMap is left as it is.
     */
    private void resetUi() {
        svZjAnswerContent.fullScroll(ScrollView.FOCUS_UP);
        mUpLoadList.clear();
        mImgList.clear();
        mQNList.clear();
        mSysImgList.clear();
        mTempEqualList.clear();
        mComparedList.clear();
        mFilterList.clear();
        saveText = null;
        isNeedCommitText = false;
        mUploadImgAdapter.notifyDataSetChanged();
    }

    /**
     * Item 0 takes a photo into a new file in the external cache directory; item 1 opens the album
     * with the current list and a limit of 4.
     */
    private void showPhotoDiaglog() {
        String[] stringItems = {"拍照", "手机相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(HomeZjAnswerActivity.this, stringItems, null);
        dialog.title("请选择获取照片的方式").titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {

                    case 0:
                        // A timestamped name gives each capture its own file; onActivityResult
                        // reads it back from mFilePath.
                        mFilePath = getExternalCacheDir().getPath()
                                + File.separator + System.currentTimeMillis() + ".jpg";
                        PhotoUtil.takePhoto(HomeZjAnswerActivity.this, mFilePath, REQUESTTAKE);
                        break;
                    case 1:
                        PhotoUtil.openAlbumSelectPhotos(HomeZjAnswerActivity.this, mImgList, 4, REQUESTALL);
                        break;
                }
                dialog.superDismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUESTALL) {
                // The album result replaces the whole list, so any entry missing from the returned
                // selection leaves mImgList; mQNList is not touched here.
                mImgList.clear();
                mImgList.addAll(PhotoUtil.albumSelection(this, data));
                mUploadImgAdapter.notifyDataSetChanged();
                // Counter arithmetic: an adapter count of 4 shows 3 added and 1 more allowed (4
                // minus 3).
                tvZjAnswerNumber.setText(Html.fromHtml("已添加 <font color='#ce3b3b'>"
                        + (mUploadImgAdapter.getCount() - 1) + "</font> 张，还可以添加 "
                        + (4 - (mUploadImgAdapter.getCount() - 1)) + " 张。"));
            }
            if (requestCode == REQUESTTAKE) {
                // A camera result appends one path to the existing list.
                mImgList.add(mFilePath);
                mUploadImgAdapter.notifyDataSetChanged();
                tvZjAnswerNumber.setText(Html.fromHtml("已添加 <font color='#ce3b3b'>"
                        + (mUploadImgAdapter.getCount() - 1) + "</font> 张，还可以添加 "
                        + (4 - (mUploadImgAdapter.getCount() - 1)) + " 张。"));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Results are read in the order requested, camera then storage. Both granted opens the photo
     * dialog; fewer than two results or any denial shows the settings tip.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CAMERA_CODE) {
            if (grantResults.length >= 2) {
                boolean cameraSuccess = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean writeSuccess = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (cameraSuccess && writeSuccess) {
                    showPhotoDiaglog();
                } else {
                    permissionTips();
                }
            } else {
                permissionTips();
            }
        }
    }

    /**
     * Opens the photo dialog at once when both permissions are held; otherwise it requests them
     * and continues in onRequestPermissionsResult.
     */
    public void queryPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ContextCompat
                .checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            showPhotoDiaglog();

        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PERMISSION_CAMERA_CODE);
        }

    }

    /**
     * Single-button dialog that cannot be dismissed by an outside touch; its button opens this
     * app's system details page.
     */
    public void permissionTips() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.content("请在设置->应用管理->申论一点通->权限管理\n" +
                "开启存储空间权限\n" +
                "开启拍照状态权限\n" + "避免影响正常功能的使用")
                .btnTextColor(Color.parseColor("#409ED7"))
                .contentTextSize(15)
                .btnNum(1)
                .btnText("去设置")
                .showAnim(new Swing())
                .dismissAnim(new SlideBottomExit())
                .show();

        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                //跳转到设置界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                // The activity finishes once the settings screen is started, so the user returns
                // to the previous screen.
                finish();
                dialog.superDismiss();
            }
        });

    }

    /**
     * The clicked view's tag holds JSON with an action and a position. "view" opens the full list
     * at that position, "add" asks for permissions, and "del" removes one image. Add and delete
     * only act while the state is editable. These clicks come from the adapter, which exists only
     * after mResultBean is set.
     */
    @Override
    public void click(View view) {
        String jsonString = (String) view.getTag();
        UploadInfoEntity infoEntity = JsonMananger.jsonToBean(jsonString, UploadInfoEntity.class);
        String action = infoEntity.getAction();
        switch (action) {
            case "view":
                PhotoViewListActivity.launch(this, JsonMananger.beanToJson(mImgList), infoEntity.getPosition());
                break;
            case "add":
                if (responseStateIsUpdate(mResultBean.getState())) {
                    queryPermission();
                }
                break;
            case "del":
                if (responseStateIsUpdate(mResultBean.getState())) {
                    if (mImgList != null && mImgList.size() != 0) {
                        String removed = mImgList.get(infoEntity.getPosition());
                        mImgList.remove(infoEntity.getPosition());
                        // The matching reference, if any, is removed from mQNList by value.
                        String ref = mUploadedMap.containsKey(removed) ? mUploadedMap.remove(removed) : removed;
                        mQNList.remove(ref);
                    }
                    if (mUploadImgAdapter != null) {
                        mUploadImgAdapter.notifyDataSetChanged();
                        if (tvZjAnswerNumber != null) {
                            tvZjAnswerNumber.setText(Html.fromHtml("已添加 <font color='#ce3b3b'>"
                                    + (mUploadImgAdapter.getCount() - 1)
                                    + "</font> 张，还可以添加 "
                                    + (4 - (mUploadImgAdapter.getCount() - 1))
                                    + " 张。"));
                        }
                    }

                }
                break;
        }
    }

}
