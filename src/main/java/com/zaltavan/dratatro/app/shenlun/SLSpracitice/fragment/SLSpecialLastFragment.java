/*
 * Drives one essay practice question: it shows the prompt, lets the user type an answer or attach
 * photos, and submits the answer for manual or smart grading. The question arrives as a serialized
 * entity in the arguments and is rendered by setData, which also sets the status-dependent
 * controls through initStatus; getNewData fetches it again after login or VIP changes. Photos come
 * from the camera or the album into mImgList, postPhoto runs text recognition on new local ones,
 * and a submit uploads the remaining local files before saveQuestionAnswer sends the answer.
 * Several click handlers pass through CheckLoginAspect as join points, each backed by a closure
 * class that calls a static ...Impl method. EventBus events trigger submit, retry, payment and
 * text size changes; the fragment registers in createFragment and unregisters in onDestroy.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.aspectj.CheckLoginAspect;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.qualatec.commonlibrary.utils.PhotoUtil;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.qualatec.commonlibrary.widget.AutoStarHorizontalView;
import com.qualatec.commonlibrary.widget.CompressHelper;
import com.qualatec.commonlibrary.widget.LoginEvent;
import com.qualatec.commonlibrary.widget.MyJZVideoPlayerStandard;
import com.qualatec.commonlibrary.widget.PayEvent;
import com.qualatec.commonlibrary.widget.dialog.BaseTwoBtnDialog;
import com.flyco.animation.Attention.Swing;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.zaltavan.dratatro.APPConstant;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.order.OrderDetailActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLCommitSuccessActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity;
import com.zaltavan.dratatro.app.shenlun.bean.CharactersRecognitionBean;
import com.zaltavan.dratatro.app.shenlun.bean.SLCommitBean;
import com.zaltavan.dratatro.app.shenlun.bean.SyncBean;
import com.zaltavan.dratatro.app.shenlun.event.ListUpdateEvent;
import com.zaltavan.dratatro.app.shenlun.event.VipEvent;
import com.zaltavan.dratatro.app.shenlun.widget.AiConfirmDialog;
import com.zaltavan.dratatro.app.shenlun.widget.SLExamOutDialog;
import com.zaltavan.dratatro.app.shenlun.widget.StickyScrollView;
import com.zaltavan.dratatro.app.smart.SmartCorrectResultActivity;
import com.zaltavan.dratatro.app.testbank.adapter.UploadImgAdapter;
import com.zaltavan.dratatro.app.dratezo.widget.OnZhenTiListDialogListenner;
import com.zaltavan.dratatro.base.BaseHttpFragment;
import com.zaltavan.dratatro.entity.CharacterRecognitionEntity;
import com.zaltavan.dratatro.entity.ManualWorkEntity;
import com.zaltavan.dratatro.entity.PlanAgainTestEntity;
import com.zaltavan.dratatro.entity.SLSpecialLastEntity;
import com.zaltavan.dratatro.entity.UploadInfoEntity;
import com.zaltavan.dratatro.event.SLSpecialBtnEvent;
import com.zaltavan.dratatro.event.SaveTimerEvent;
import com.zaltavan.dratatro.event.ZhenTiTextSizeEvent;
import com.zaltavan.dratatro.utils.PhotoViewListActivity;
import com.zaltavan.dratatro.utils.ResUtil;
import com.zaltavan.dratatro.widget.ShadowLayout;
import com.zaltavan.dratatro.zHttp.MyHttpUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dratatro.zaltavan.com.xclibrary.friend.mvp.model.AccountEntity;
import dratatro.zaltavan.com.xclibrary.widget.dialog.VipDialog;

public class SLSpecialLastFragment extends BaseHttpFragment {


    /**
     * Request code for the combined camera and storage permission request;
     * onRequestPermissionsResult reacts only to this value.
     */
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 4;
    private final static int REQUESTALL = 1; // 请求相册
    private final static int REQUESTTAKE = 2;  // 请求拍照
    /**
     * Bundle key for the task id read in createFragment; a missing value reads as 0.
     */
    public static String SHENLUN_PRACTICE_TASK_ID = "taskID";
    /**
     * Bundle keys: the first holds the serialized question entity, the others the plan id and step
     * flag written only by the five-argument getInstance.
     */
    private final static String BEAN = "bean";
    private static final String PLAN_ID = "planId";
    private static final String IS_STEP = "isStep";

    // 登录校验切面使用的连接点
    private static final JoinPoint.StaticPart SHOW_ANALYSIS_POINT;
    private static final JoinPoint.StaticPart VIDEO_ACTION_POINT;
    private static final JoinPoint.StaticPart ANALYSIS_ACTION_POINT;
    private static final JoinPoint.StaticPart STANDARD_ACTION_POINT;
    private static final JoinPoint.StaticPart DO_WANT_ANSWER_ACTION_POINT;
    private static final JoinPoint.StaticPart SAVE_PHOTO_ANSWER_POINT;

    static {
        // Builds one static join point descriptor per routed method, giving its kind, name,
        // declaring type, parameter types and names, and return type; the matching private method
        // pairs each descriptor with a fresh JoinPoint.
        Factory factory = new Factory("SLSpecialLastFragment.java", SLSpecialLastFragment.class);
        SHOW_ANALYSIS_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showAnalysis",
                "com.zaltavan.dratatro.app.shenlun.SLSpracitice.fragment.SLSpecialLastFragment", "", "", "", "void"),
                550);
        VIDEO_ACTION_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "videoAction",
                "com.zaltavan.dratatro.app.shenlun.SLSpracitice.fragment.SLSpecialLastFragment", "", "", "", "void"),
                565);
        ANALYSIS_ACTION_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "analysisAction",
                "com.zaltavan.dratatro.app.shenlun.SLSpracitice.fragment.SLSpecialLastFragment", "", "", "", "void"),
                585);
        STANDARD_ACTION_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "standardAction",
                "com.zaltavan.dratatro.app.shenlun.SLSpracitice.fragment.SLSpecialLastFragment", "", "", "", "void"),
                605);
        DO_WANT_ANSWER_ACTION_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "doWantAnswerAction",
                "com.zaltavan.dratatro.app.shenlun.SLSpracitice.fragment.SLSpecialLastFragment", "", "", "", "void"),
                946);
        // Only this descriptor carries a parameter, boolean commitFlag, which matches the extra
        // argument savePhotoAnswer passes to Factory.makeJP.
        SAVE_PHOTO_ANSWER_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "savePhotoAnswer",
                "com.zaltavan.dratatro.app.shenlun.SLSpracitice.fragment.SLSpecialLastFragment", "boolean", "commitFlag",
                "", "void"), 1130);
    }

    @BindView(R.id.shadow_layout_video)
    ShadowLayout shadowLayoutVideo;
    @BindView(R.id.shadow_layout_analysis)
    ShadowLayout shadowLayoutAnalysis;
    @BindView(R.id.shadow_layout_standard)
    ShadowLayout shadowLayoutStandard;
    @BindView(R.id.shadow_layout_answer)
    ShadowLayout shadowLayoutAnswer;
    /**
     * Question entity from the arguments, replaced by getNewData on a successful refetch;
     * doWantAnswerActionImpl, saveChange and manualWork read its result for the essay kind and the
     * question id.
     */
    SLSpecialLastEntity entity;
    @BindView(R.id.shenlun_special_scrollview)
    StickyScrollView shenlunSpecialScrollview;
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.tv_question_context)
    TextView tvQuestionContext;
    @BindView(R.id.shenlun_special_paper_content)
    TextView shenlunSpecialPaperContent;
    @BindView(R.id.shenlun_special_answer_et)
    EditText answerEt;
    @BindView(R.id.tv_show_hint)
    TextView answerHintTv;
    @BindView(R.id.shenlun_special_anwer_gridview)
    GridView answerGridView;
    @BindView(R.id.shenlun_special_answer_stringNum)
    TextView answerNumTv;
    @BindView(R.id.shenlun_special_answernumber_tv)
    TextView imgCountView;
    @BindView(R.id.shenlun_special_wantanswer_btn)
    TextView wantAnswerBtn;
    // 系统答案布局
    @BindView(R.id.shenlun_special_sysAnswer_layout)
    RelativeLayout mAnswerLayout;
    @BindView(R.id.shenlun_special_sysAnswer_content)
    TextView mAnswerContent; // 系统答案内容
    @BindView(R.id.shenlun_special_sysAnswer_content_layout)
    LinearLayout answerLayout; // 系统答案内容布局
    @BindView(R.id.shenlun_special_sysAnswer_img)
    ImageView mAnswerTitleImgView; // 系统答案布局的图标箭头
    @BindView(R.id.shenlun_special_sysAnswer_img_notice)
    TextView mAnswerNotice; // 系统答案右边的提示文字
    //VIP答案布局
    @BindView(R.id.shenlun_special_vip_sysAnswer_layout)
    RelativeLayout mVipAnswerLayout;
    @BindView(R.id.shenlun_special_vip_sysAnswer_img)
    ImageView mVipAnswerTitleImgView; // vip答案布局的图标箭头
    @BindView(R.id.shenlun_special_vip_sysAnswer_content_layout)
    LinearLayout mVipAnswerContentLayout;
    @BindView(R.id.shenlun_special_vip_sysAnswer_img_notice)
    TextView mVipAnswerNotice;

    // 试题分析
    @BindView(R.id.shenlun_special_analysis_layout)
    RelativeLayout shenlunSpecialAnalysisLayout;
    @BindView(R.id.shenlun_special_analysis_content_layout)
    LinearLayout shenlunSpecialAnalysisContentLayout;
    @BindView(R.id.shenlun_special_analysis_img_notice)
    TextView shenlunSpecialAnalysisImgNotice;
    @BindView(R.id.shenlun_special_analysis_img)
    ImageView shenlunSpecialAnalysisImg;
    @BindView(R.id.shenlun_special_analysis_content)
    TextView shenlunSpecialAnalysisContent;
    // 评分标准
    @BindView(R.id.shenlun_special_standard_layout)
    RelativeLayout shenlunSpecialStandardLayout;
    @BindView(R.id.shenlun_special_standard_img_notice)
    TextView shenlunSpecialStandardImgNotice;
    @BindView(R.id.shenlun_special_standard_img)
    ImageView shenlunSpecialStandardImg;
    @BindView(R.id.shenlun_special_standard_content_layout)
    LinearLayout shenlunSpecialStandardContentLayout;
    @BindView(R.id.shenlun_special_standard_content)
    TextView shenlunSpecialStandardContent;
    // 智能批改结果
    @BindView(R.id.shenlun_special_score_ashv)
    AutoStarHorizontalView shenlunSpecialScoreAshv; // 星星
    @BindView(R.id.shenlun_special_score_tv)
    TextView shenlunSpecialScoreTv; // 具体的分数
    @BindView(R.id.tv_encourage)
    TextView tvEncourage;
    @BindView(R.id.ll_problem_analysis)
    LinearLayout LLProblemAnalysis;
    @BindView(R.id.tv_problem_analysis)
    TextView tvProblemAnalysis;
    @BindView(R.id.ll_marking_details)
    LinearLayout LLMarkingDetails;
    @BindView(R.id.tv_marking_details)
    TextView tvMarkingDetails;
    @BindView(R.id.shenlun_special_mark_stub_webview)
    WebView shenlunSpecialMarkStubWebview;
    @BindView(R.id.shenlun_zhenti_teacher_gridview)
    GridView teacherGridView;
    @BindView(R.id.ll_general_comment)
    LinearLayout LLGeneralComment;
    @BindView(R.id.tv_general_comment)
    TextView tvGeneralComment;
    @BindView(R.id.ll_user_anwer_photo)
    LinearLayout llUserAnwerPhoto;
    @BindView(R.id.ll_proposal)
    LinearLayout llProposal;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.shenlun_special_vip_sysAnswer_video_title)
    TextView shenlunSpecialVipSysAnswerVideoTitle;
    private long planId;

    private long taskID;

    /**
     * Holds both remote images, stored with the image host prefix, and local file paths from the
     * camera or album; the adapter renders this same list, so it is changed in place and never
     * replaced.
     */
    private final ArrayList<String> mImgList = new ArrayList<>();    // 所有的图片
    /**
     * Names returned by uploads during the current save; cleared at the start of each upload run
     * in savePhotoAnswerImpl and merged into the submitted image list by saveQuestionAnswer, and
     * excluded from the album preselection.
     */
    final ArrayList<String> mQNList = new ArrayList<>();    // 上传成功后的图片
    private UploadImgAdapter mUploadImgAdapter;
    private String mFilePath;
    // 已识别过文字的本地图片
    private final ArrayList<String> mRecognizedList = new ArrayList<>();

    /**
     * Set from the entity's vip status, where 1 means true; it gates the video, analysis and
     * standard panels and smart grading, and is compared with VipEvent to decide on a refetch.
     */
    boolean mVipStatus = false;
    /**
     * Record id of the saved answer: kept from the entity when non-zero, replaced after a
     * successful commit, and sent by manualWork; it stays 0 if neither happened.
     */
    long commitSuccessID = 0;
    /**
     * Default limit until setData replaces it with the question's limit count; both the text
     * watcher and the recognition append clip to it.
     */
    private int maxStringNum = 300;
    private boolean isChangeFlag = false;   //标记界面是否操作过，如果操作过则退出界面的时候弹出dialog
    /**
     * Analysis video address; the video card shows only when it is longer than five characters,
     * while the fullscreen click refuses only a null or empty value.
     */
    private String videoUrl = "";
    private int essayType = 0; // 1 专项小题  2 专项大作文

    /**
     * Remaining grading ticket count as text, filled by getAccount and parsed with
     * Integer.parseInt in doWantAnswerActionImpl; until a balance response arrives, or while
     * logged out, it stays "0", so the out-of-tickets dialog appears.
     */
    private String mHaveNum = "0";
    /**
     * When true, doWantAnswerActionImpl submits at once without any ticket or VIP check.
     */
    private boolean freeOrNot = false;
    /**
     * Sent as the submit type; taken from the fromCourse argument (default 1) and switched to 3
     * when a plan task is retried.
     */
    private int type = 1; // 提交类型
    private int isSmart = 1; // 1 手动 2 是 智能批改
    /**
     * Suppresses the watcher's counting and change flag while setData fills the answer; getData
     * clears it after the first render.
     */
    private boolean isFirst = true;
    /**
     * Question id used by the refetch and submit requests; it is 0 until setData runs and can be
     * replaced by the retry lookup in doWantAnswerBtn.
     */
    private long practiceQuestionId;
    // 是否转人工批改
    private boolean isSmart2Manual = false;

    /**
     * Step mode flag; on retry it triggers a lookup of the next task ids, and manualWork forwards
     * it to the result screen.
     */
    private boolean isStep = false;


    /**
     * Builds a fragment without a task or plan, so createFragment reads taskID and planId as 0 and
     * isStep as false, and saveChange then sends no task or plan id.
     */
    public static SLSpecialLastFragment getInstance(int fromCourse, SLSpecialLastEntity entity) {
        SLSpecialLastFragment fragment = new SLSpecialLastFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SLSpecialActivity.SHENLUN_PRACTICE_FROMCOURSE, fromCourse);
        bundle.putSerializable(BEAN, entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 跳转刷题
     */
    public static SLSpecialLastFragment getInstance(int fromCourse, long taskID, long planId, SLSpecialLastEntity entity, boolean isStep) {
        // Non-zero taskID and planId enable the retry lookup in doWantAnswerBtn and the plan-aware
        // result screen in manualWork.
        SLSpecialLastFragment fragment = new SLSpecialLastFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SLSpecialActivity.SHENLUN_PRACTICE_FROMCOURSE, fromCourse);
        bundle.putLong(SHENLUN_PRACTICE_TASK_ID, taskID);
        bundle.putLong(PLAN_ID, planId);
        bundle.putSerializable(BEAN, entity);
        bundle.putBoolean(IS_STEP, isStep);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_slspecial_last;
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {
        // Registration happens before any view exists; the sticky VipEvent subscriber can already
        // be called during this call, as EventBus delivers sticky events on registration.
        EventBus.getDefault().register(this);
        // Both getInstance overloads set the arguments; absent keys fall back to 1, 0 or false.
        type = getArguments().getInt(SLSpecialActivity.SHENLUN_PRACTICE_FROMCOURSE, 1);
        entity = (SLSpecialLastEntity) getArguments().getSerializable(BEAN);
        taskID = getArguments().getLong(SHENLUN_PRACTICE_TASK_ID, 0);
        planId = getArguments().getLong(PLAN_ID, 0);
        isStep = getArguments().getBoolean(IS_STEP, false);
    }

    @Override
    public void initView() {
        // Stored text size level, default 2; the stored value must be an Integer for the int cast.
        int textSize = (int) SPUtil.getNotDelete(_mActivity, APPConstant.TEXT_TYPE, 2);
        setMyTextSize(textSize);
        // The adapter is created once and wraps mImgList itself, so later list changes appear
        // after notifyDataSetChanged; its callback routes add, delete and view taps to
        // doClickTakePhoto.
        if (!TUtils.isNotEmpty(mUploadImgAdapter)) {
            mUploadImgAdapter = new UploadImgAdapter(_mActivity, mImgList, new UploadImgAdapter.Callback() {
                @Override
                public void click(View view) {
                    doClickTakePhoto(view);
                }
            },false);
            answerGridView.setAdapter(mUploadImgAdapter);
        }
        answerEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint shows only while the field is empty, and this runs even during the
                // initial fill, before the isFirst check.
                if (!TextUtils.isEmpty(String.valueOf(s))) {
                    answerHintTv.setVisibility(View.GONE);
                } else {
                    answerHintTv.setVisibility(View.VISIBLE);
                }
                if (isFirst) { // 老师判卷内容显示 不需要初始化文字个数
                    return;
                }
                // Within the limit, an edit marks the screen as changed and updates the counter.
                // Over the limit, the text is cut to maxStringNum and the cursor moved to the end;
                // that setText re-enters this method with exactly maxStringNum characters, which
                // then updates the counter. Example: a limit of 300 and a paste reaching 305 shows
                // a toast, keeps 300 characters and displays 300/300.
                if (s.length() <= maxStringNum) {
                    isChangeFlag = true;
                    answerNumTv.setText(String.format("%s/%s", s.length(), maxStringNum));
                } else {
                    ToastUtil.showShortToast(_mActivity, "输入字数长度大于限制字数长度");
                    String mString = String.valueOf(s);
                    answerEt.setText(mString.subSequence(0, maxStringNum));
                    answerEt.setSelection(answerEt.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The right button (manual) always proceeds; the left button (smart) needs the stored vip
        // preference, otherwise a VIP dialog opens and the chooser stays open. Both paths set
        // isSmart before doWantAnswerAction reads it.
        wantAnswerBtn.setOnClickListener(v -> {
            BaseTwoBtnDialog mDialog = new BaseTwoBtnDialog(_mActivity);
            mDialog.setData("提示", "请确定你想要提交批改的的方式", "智能批改", "人工批改");
            mDialog.setCheckListen(new BaseTwoBtnDialog.BaseDialogCheck() {
                @Override
                public void onRightCheck() {
                    isSmart = 1;
                    MobclickAgent.onEvent(_mActivity, "a_sl_go_man");
                    doWantAnswerAction();
                    mDialog.disDialog();
                }

                @Override
                public void onLeftCheck() {
                    if ((boolean) SPUtil.get(_mActivity, "vip", false)) {
                        isSmart = 2;
                        MobclickAgent.onEvent(_mActivity, "a_sl_go_smart");
                        doWantAnswerAction();
                        mDialog.disDialog();
                    } else {
                        new VipDialog(_mActivity, 1).show();
                    }

                }
            });
            mDialog.show();
        });
    }

    /**
     * Maps levels 1, 2 and 3 to sizes, and any other value changes nothing; the analysis text
     * stays at 10 at every level, and the answer box is one point smaller than the question text.
     */
    private void setMyTextSize(int textSize) {
        if (textSize == 1) {
            tvQuestionContext.setTextSize(12);
            shenlunSpecialPaperContent.setTextSize(12);
            answerEt.setTextSize(11);
            mAnswerContent.setTextSize(10);
            shenlunSpecialAnalysisContent.setTextSize(10);
        } else if (textSize == 2) {
            tvQuestionContext.setTextSize(14);
            shenlunSpecialPaperContent.setTextSize(14);
            answerEt.setTextSize(13);
            mAnswerContent.setTextSize(12);
            shenlunSpecialAnalysisContent.setTextSize(10);
        } else if (textSize == 3) {
            tvQuestionContext.setTextSize(16);
            shenlunSpecialPaperContent.setTextSize(16);
            answerEt.setTextSize(15);
            mAnswerContent.setTextSize(14);
            shenlunSpecialAnalysisContent.setTextSize(10);
        }
    }

    @Override
    public void getData() {
        // Renders only when the entity and its result exist; isFirst is cleared afterwards either
        // way, so later edits are counted.
        if (TUtils.isNotEmpty(entity) && TUtils.isNotEmpty(entity.getResult())) {
            setData(entity);
        }
        isFirst = false;

    }

    private void setData(SLSpecialLastEntity entity) {
        SLSpecialLastEntity.ResultBean datasBean = entity.getResult();
        // A zero record id keeps any id already held, such as one from an earlier commit.
        if (datasBean.getEssayQuestionRecordId() != 0) {
            commitSuccessID = datasBean.getEssayQuestionRecordId();
        }

        practiceQuestionId = datasBean.getEssayQuestionId();

        tvQuestionTitle.setText(datasBean.getTitle());
        htmlView(tvQuestionContext, datasBean.getQuestion());
        shenlunSpecialPaperContent.setText("要求：" + datasBean.getRequirement());
        tvTypeName.setText(datasBean.getTypeName()); // 考点名称

        // The counter is reset to zero here and overwritten below if a saved answer exists.
        maxStringNum = datasBean.getLimitCount();
        answerNumTv.setText(String.format("%s/%s", 0, maxStringNum)); //文字个数

        // Without a reference answer, the card is hidden and its text set to a placeholder.
        if (!TUtils.isValue(datasBean.getReferenceAnswer())) { // 系统答案
            shadowLayoutAnswer.setVisibility(View.GONE);
            mAnswerContent.setText("无解析");
        } else {
            shadowLayoutAnswer.setVisibility(View.VISIBLE);
            htmlView(mAnswerContent, datasBean.getReferenceAnswer());
        }

        // isFirst is forced true around setText so that the watcher neither marks a change nor
        // recounts, and is then restored; the counter is set explicitly afterwards.
        if (TUtils.isValue(datasBean.getUserAnswer())) { // 答案
            boolean wasFirst = isFirst;
            isFirst = true;
            answerEt.setText(datasBean.getUserAnswer());
            isFirst = wasFirst;
            answerNumTv.setText(String.format("%s/%s", datasBean.getUserAnswer().length(), maxStringNum)); //文字个数
        }
        // Saved images arrive comma separated; bare names get the image host prefix and entries
        // already containing it are kept as they are. Example: an adapter count of 3 makes the
        // text read 2 added and 2 more allowed.
        if (TUtils.isValue(datasBean.getUserImages())) { //图片
            mImgList.clear();
            String[] picArray = datasBean.getUserImages().split(",");
            for (String s : picArray) {
                if (s.contains("http://img.exam-cdn.example/")) {
                    mImgList.add(s);
                } else {
                    mImgList.add("http://img.exam-cdn.example/" + s);
                }
            }
            mUploadImgAdapter.notifyDataSetChanged();
            imgCountView.setText(Html.fromHtml("已添加 <font color='#ce3b3b'>" + (mUploadImgAdapter.getCount() - 1) + "</font> 张，还可以添加 " + (4 - (mUploadImgAdapter.getCount() - 1)) + " 张。"));
        }

        // This server value, not the stored vip preference, gates the panels and smart grading in
        // this fragment.
        mVipStatus = datasBean.getVipStatus() == 1;
        videoUrl = datasBean.getAnalysisUrl();
        configVipContent(videoUrl, datasBean.getAnalysis(), datasBean.getScoreStandard());

        // Essay kind 1 loads the ticket balance for account type 2, and any other kind loads type
        // 4.
        essayType = datasBean.getSmallOrLargeEssay();
        if (essayType == 1) {
            getAccount(2);
        } else {
            getAccount(4);
        }
        freeOrNot = datasBean.isFreeOrNot();

        // Statuses 2 and 3 render the grading area, with 2 showing a pending score and 3 the
        // marking score; each optional block below is shown only when its value is present.
        if (datasBean.getStatus() == 2 || datasBean.getStatus() == 3) {
            if (datasBean.getStatus() == 2) {
                shenlunSpecialScoreTv.setText(Html.fromHtml("得分 ：<font color='#FF6759'>待批改</font>"));
            } else {
                shenlunSpecialScoreTv.setText(Html.fromHtml("得分 ：<font color='#FF6759'>" + datasBean.getMarkingScore() + "</font>"));
            }
            shenlunSpecialScoreAshv.setStar(datasBean.getStar());

            if (TUtils.isValue(datasBean.getEncourage())) {
                tvEncourage.setVisibility(View.VISIBLE);
                tvEncourage.setText(datasBean.getEncourage());
            } else {
                tvEncourage.setVisibility(View.GONE);
            }

            if (TUtils.isValue(datasBean.getIntelligenceAnalysis())) {
                LLProblemAnalysis.setVisibility(View.VISIBLE);
                htmlView(tvProblemAnalysis, datasBean.getIntelligenceAnalysis());
            } else {
                LLProblemAnalysis.setVisibility(View.GONE);
            }

            if (TUtils.isValue(datasBean.getMarkingOpinion())) {
                tvMarkingDetails.setText(datasBean.getMarkingOpinion());
                LLMarkingDetails.setVisibility(View.VISIBLE);
                // The marking opinion is set as plain text and also loaded as HTML into the
                // WebView.
                shenlunSpecialMarkStubWebview.loadData(datasBean.getMarkingOpinion(), "text/html; charset=UTF-8", null);
                // While a finger is down or moving, the scroll view is told not to intercept
                // touches so the WebView can scroll inside it, and ACTION_UP releases that;
                // returning false leaves the event to the WebView.
                shenlunSpecialMarkStubWebview.setOnTouchListener((v, event) -> {
                    shenlunSpecialScrollview.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                    return false;
                });
            } else {
                LLMarkingDetails.setVisibility(View.GONE);
            }

            // Teacher images are normalised the same way as the user's, and a tap opens the viewer
            // at the position carried in the tapped view's JSON tag.
            if (TUtils.isNotEmpty(datasBean.getMarkingImages())) { // 老师判卷内容
                String[] picArray = datasBean.getMarkingImages().split(",");
                teacherGridView.setVisibility(View.VISIBLE);
                ArrayList<String> mImgTeacherList = new ArrayList<>();
                for (String s : picArray) {
                    if (s.contains("http://img.exam-cdn.example/")) {
                        mImgTeacherList.add(s);
                    } else {
                        mImgTeacherList.add("http://img.exam-cdn.example/" + s);
                    }
                }
                teacherGridView.setAdapter(new UploadImgAdapter(_mActivity, mImgTeacherList, new UploadImgAdapter.Callback() {
                    @Override
                    public void click(View view) {
                        UploadInfoEntity entity = JsonMananger.jsonToBean((String) view.getTag(), UploadInfoEntity.class);
                        PhotoViewListActivity.launch(getActivity(), JsonMananger.beanToJson(mImgTeacherList), entity.getPosition());
                    }
                },true));
            } else {
                teacherGridView.setVisibility(View.GONE);
            }
            if (TUtils.isValue(datasBean.getTotalOpinion())) { // 最后的总评区别
                LLGeneralComment.setVisibility(View.VISIBLE);
                htmlView(tvGeneralComment, datasBean.getTotalOpinion());

            } else {
                LLGeneralComment.setVisibility(View.GONE);

            }
        }
        ((SLSpecialActivity) _mActivity).setLLRgpg(datasBean.getStatus() == 3
                && TUtils.isValue(datasBean.getIntelligenceAnalysis())
                && !TUtils.isValue(datasBean.getMarkingOpinion()));
        // Runs after the host activity's flag is set; that flag is true only for status 3 with a
        // smart analysis and no marking opinion.
        initStatus(datasBean.getStatus());
    }


    /**
     * Status 2 disables the button. Statuses 2 and 3 show the proposal area, lock the answer box,
     * hide the image count and set the adapter's delete flag; every other status, including
     * unknown ones, reverses all four and reads like status 1.
     */
    private void initStatus(int status) {
        if (status == 1) {
            wantAnswerBtn.setText("交卷");
        } else if (status == 2) {
            wantAnswerBtn.setText("批改中");
        } else if (status == 3) {
            wantAnswerBtn.setText("重新作答");
        } else if (status == 4) {
            wantAnswerBtn.setText("交卷");
        } else {
            wantAnswerBtn.setText("交卷");
        }
        wantAnswerBtn.setEnabled(status != 2);
        if (status == 2 || status == 3) {
            llProposal.setVisibility(View.VISIBLE);
            ViewUtil.setEditTextEnable(R.id.shenlun_special_answer_et, answerEt, false);
            imgCountView.setVisibility(View.GONE);
            mUploadImgAdapter.setIsDelFlag(true);
            mUploadImgAdapter.notifyDataSetChanged();
        } else {
            llProposal.setVisibility(View.GONE);
            ViewUtil.setEditTextEnable(R.id.shenlun_special_answer_et, answerEt, true);
            imgCountView.setVisibility(View.VISIBLE);
            mUploadImgAdapter.setIsDelFlag(false);
            mUploadImgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 重新获取数据
     */
    private void getNewData() {
        // Refetches with the current practiceQuestionId, which is 0 before the first setData; only
        // a response that has a result replaces entity and re-renders.
        new MyHttpUtil<SLSpecialLastEntity>("https://www.exam-api.example/practice/api/sl/exam/" + practiceQuestionId + "/type/essayQuestion") {
            @Override
            public void onDataSuccess(SLSpecialLastEntity result) {
                if (TUtils.isNotEmpty(result) && TUtils.isNotEmpty(result.getResult())) {
                    entity = result;
                    setData(entity);
                }
            }
        }.doGet();
    }

    // 展开系统答案布局，经登录校验切面执行
    private void showAnalysis() {
        try {
            // Wraps this fragment and a new JoinPoint in a closure and hands it to
            // CheckLoginAspect; showAnalysisImpl runs only if weaveJoinPoint invokes the closure,
            // and any Throwable escapes unchanged through sneakyThrow.
            JoinPoint point = Factory.makeJP(SHOW_ANALYSIS_POINT, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            aspect.weaveJoinPoint(new ShowAnalysisClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Toggles the reference answer: the header tag is "sticky" while open and empty when closed,
     * together with the arrow icon and the collapse label.
     */
    static final void showAnalysisImpl(SLSpecialLastFragment fragment, JoinPoint point) {
        if (fragment.answerLayout.getVisibility() == View.VISIBLE) {
            fragment.answerLayout.setVisibility(View.GONE);
            fragment.mAnswerLayout.setTag("");
            fragment.mAnswerNotice.setText("");
            fragment.mAnswerTitleImgView.setImageResource(R.drawable.material_icon_down);
        } else {
            fragment.answerLayout.setVisibility(View.VISIBLE);
            fragment.mAnswerLayout.setTag("sticky");
            fragment.mAnswerNotice.setText("收起");
            fragment.mAnswerTitleImgView.setImageResource(R.drawable.material_icon_up);
        }

    }

    // 展开VIP系统答案布局
    private void videoAction() {
        try {
            // Same routing as showAnalysis, with videoActionImpl as the body.
            JoinPoint point = Factory.makeJP(VIDEO_ACTION_POINT, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            aspect.weaveJoinPoint(new VideoActionClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Works only when mVipStatus is set, otherwise it shows the VIP dialog without toggling; the
     * open and close steps match the answer panel.
     */
    static final void videoActionImpl(SLSpecialLastFragment fragment, JoinPoint point) {
        if (fragment.mVipStatus) {
            if (fragment.mVipAnswerContentLayout.getVisibility() == View.VISIBLE) {
                fragment.mVipAnswerContentLayout.setVisibility(View.GONE);
                fragment.mVipAnswerLayout.setTag("");
                fragment.mVipAnswerNotice.setText("");
                fragment.mVipAnswerTitleImgView.setImageResource(R.drawable.material_icon_down);
            } else {
                fragment.mVipAnswerContentLayout.setVisibility(View.VISIBLE);
                fragment.mVipAnswerLayout.setTag("sticky");
                fragment.mVipAnswerNotice.setText("收起");
                fragment.mVipAnswerTitleImgView.setImageResource(R.drawable.material_icon_up);
            }
        } else {
            new VipDialog(fragment._mActivity, 1).show();
        }

    }

    // 展开题目分析布局
    private void analysisAction() {
        try {
            // Same routing as showAnalysis, with analysisActionImpl as the body.
            JoinPoint point = Factory.makeJP(ANALYSIS_ACTION_POINT, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            aspect.weaveJoinPoint(new AnalysisActionClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same VIP gate and toggle as videoActionImpl, applied to the analysis panel.
     */
    static final void analysisActionImpl(SLSpecialLastFragment fragment, JoinPoint point) {
        if (fragment.mVipStatus) {
            if (fragment.shenlunSpecialAnalysisContentLayout.getVisibility() == View.VISIBLE) {
                fragment.shenlunSpecialAnalysisContentLayout.setVisibility(View.GONE);
                fragment.shenlunSpecialAnalysisLayout.setTag("");
                fragment.shenlunSpecialAnalysisImgNotice.setText("");
                fragment.shenlunSpecialAnalysisImg.setImageResource(R.drawable.material_icon_down);
            } else {
                fragment.shenlunSpecialAnalysisContentLayout.setVisibility(View.VISIBLE);
                fragment.shenlunSpecialAnalysisLayout.setTag("sticky");
                fragment.shenlunSpecialAnalysisImgNotice.setText("收起");
                fragment.shenlunSpecialAnalysisImg.setImageResource(R.drawable.material_icon_up);
            }
        } else {
            new VipDialog(fragment._mActivity, 1).show();
        }

    }

    // 展开评分标准布局
    private void standardAction() {
        try {
            // Same routing as showAnalysis, with standardActionImpl as the body.
            JoinPoint point = Factory.makeJP(STANDARD_ACTION_POINT, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            aspect.weaveJoinPoint(new StandardActionClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same VIP gate and toggle as videoActionImpl, applied to the scoring standard panel.
     */
    static final void standardActionImpl(SLSpecialLastFragment fragment, JoinPoint point) {
        if (fragment.mVipStatus) {
            if (fragment.shenlunSpecialStandardContentLayout.getVisibility() == View.VISIBLE) {
                fragment.shenlunSpecialStandardContentLayout.setVisibility(View.GONE);
                fragment.shenlunSpecialStandardLayout.setTag("");
                fragment.shenlunSpecialStandardImgNotice.setText("");
                fragment.shenlunSpecialStandardImg.setImageResource(R.drawable.material_icon_down);
            } else {
                fragment.shenlunSpecialStandardContentLayout.setVisibility(View.VISIBLE);
                fragment.shenlunSpecialStandardLayout.setTag("sticky");
                fragment.shenlunSpecialStandardImgNotice.setText("收起");
                fragment.shenlunSpecialStandardImg.setImageResource(R.drawable.material_icon_up);
            }
        } else {
            new VipDialog(fragment._mActivity, 1).show();
        }

    }

    /**
     * Each card is shown only when its content exists: the video for URLs longer than five
     * characters, and analysis and standard for non-empty text, which is rendered through
     * htmlView.
     */
    private void configVipContent(String videoUrl, String analysis, String standard) {
        if (videoUrl != null && videoUrl.length() > 5) {
            shadowLayoutVideo.setVisibility(View.VISIBLE);
        } else {
            shadowLayoutVideo.setVisibility(View.GONE);
        }

        if (analysis != null && !analysis.isEmpty()) {
            shadowLayoutAnalysis.setVisibility(View.VISIBLE);
            htmlView(shenlunSpecialAnalysisContent, analysis);
        } else {
            shadowLayoutAnalysis.setVisibility(View.GONE);
        }

        if (standard != null && !standard.isEmpty()) {
            shadowLayoutStandard.setVisibility(View.VISIBLE);
            htmlView(shenlunSpecialStandardContent, standard);
        } else {
            shadowLayoutStandard.setVisibility(View.GONE);
        }


    }

    /**
     * Runs on the main thread, so the size change can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTextSize(ZhenTiTextSizeEvent event) {
        setMyTextSize(event.getTestSize());
    }

    /**
     * With neither typed text nor an image, only the ticket balance is refreshed. Otherwise a true
     * isSmart from the event asks for manual correction of the record in commitSuccessID, while
     * false commits the answer through savePhotoAnswer with the current isSmart.
     */
    @Subscribe
    public void onEventMainThread(PayEvent event) {
        isSmart2Manual = event.isSmart(); // 人工批改
        if (TextUtils.isEmpty(answerEt.getText().toString().trim()) && mImgList.isEmpty()) {
            ToastUtil.showLongToast(_mActivity, "答题内容不能为空");
            if (essayType == 1) {
                getAccount(2);
            } else {
                getAccount(4);
            }
        } else {
            if (isSmart2Manual) {
                manualWork();
            } else {
                savePhotoAnswer(true);
            }
        }


    }

    /**
     * Sticky, so the latest VipEvent is also delivered on registration; a refetch happens only
     * when its VIP value differs from mVipStatus.
     */
    @Subscribe(sticky = true)
    public void onVip(VipEvent event) {
        if (event.isVip() != mVipStatus) {
            getNewData();
        }
    }

    /**
     * Any login event refetches the question.
     */
    @Subscribe
    public void onSubLoginEvent(LoginEvent event) {
        getNewData();
    }

    /**
     * The empty-answer guard applies to every type. Type 1 opens the grading chooser, 2 commits as
     * manual, 0 resets for a new attempt, 3 requests manual correction of the held record, and 4
     * runs the ticket flow as manual.
     */
    @Subscribe
    public void doWantAnswerBtn(SLSpecialBtnEvent event) {
        if (!TUtils.isValue(answerEt.getText().toString().trim()) && mImgList.isEmpty()) {
            ToastUtil.showLongToast(_mActivity, "请先作答");
            return;
        }
        if (event.getType() == 1) {
            BaseTwoBtnDialog mDialog = new BaseTwoBtnDialog(_mActivity);
            mDialog.setData("提示", "请确定你想要提交批改的的方式", "智能批改", "人工批改");
            mDialog.setCheckListen(new BaseTwoBtnDialog.BaseDialogCheck() {
                @Override
                public void onRightCheck() {
                    isSmart = 1;
                    MobclickAgent.onEvent(_mActivity, "a_sl_go_man");
                    doWantAnswerAction();
                    mDialog.disDialog();
                }

                @Override
                public void onLeftCheck() {
                    if ((boolean) SPUtil.get(_mActivity, "vip", false)) {
                        isSmart = 2;

                        MobclickAgent.onEvent(_mActivity, "a_sl_go_smart");

                        doWantAnswerAction();
                        mDialog.disDialog();
                    } else {
                        new VipDialog(_mActivity, 1).show();
                    }

                }
            });
            mDialog.show();
        } else if (event.getType() == 2) {
            isSmart = 1;
            savePhotoAnswer(true);
        } else if (event.getType() == 0) { //重新作答
            // Clears the answer and images, unlocks the form through initStatus(1), and switches
            // the submit type to 3 only for a plan task; in step mode it also fetches the next
            // task, plan and question ids, and because that lookup runs asynchronously, a submit
            // sent before it returns still uses the old ids.
            answerEt.setText("");
            mImgList.clear();
            mUploadImgAdapter.notifyDataSetChanged();
            imgCountView.setText(Html.fromHtml("已添加 <font color='#ce3b3b'>0</font> 张，还可以添加 4 张。"));
            initStatus(1);
            if (taskID != 0 && planId != 0) {
                type = 3;
                if (isStep) {
                    new MyHttpUtil<PlanAgainTestEntity>("https://www.exam-api.example/practice/api/sl/learning/" + planId + "/" + taskID + "/taskExam?relationType=1") {
                        @Override
                        public void onDataSuccess(PlanAgainTestEntity result) {
                            if (TUtils.isNotEmpty(result) && TUtils.isNotEmpty(result.getResult())) {
                                taskID = result.getResult().getTaskId();
                                planId = result.getResult().getPlanId();
                                practiceQuestionId = result.getResult().getRelationId();
                            }
                        }
                    }.doGet();
                }
            }
        } else if (event.getType() == 3) { // 人工批改
            isSmart = 1;
            isSmart2Manual = true;
            manualWork();
        } else if (event.getType() == 4) {
            isSmart = 1;
            doWantAnswerAction();
        }
    }


    /**
     * html must not be null. A full-width opening parenthesis directly followed by a closing span
     * tag loses the tag, and the text is rendered with link movement so that links inside it can
     * be tapped.
     */
    public void htmlView(TextView textView, String html) {
        html = html.replace("（</span>", "（");
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        ViewUtil.setHtml(_mActivity, html, textView);
    }

    /**
     * Each tile's tag is JSON with an action and a position. Delete first removes every entry also
     * present in mQNList and then removes the tapped position from the remaining list, and an
     * emptied list also clears mQNList. Example: an adapter count of 2 after deleting reads as 1
     * added and 3 more allowed.
     */
    private void doClickTakePhoto(View view) {
        UploadInfoEntity uploadInfoEntity = JsonMananger.jsonToBean((String) view.getTag(), UploadInfoEntity.class);
        switch (uploadInfoEntity.getAction()) {
            case "add":
                MobclickAgent.onEvent(_mActivity, "a_da_ti_post_photo");
                queryPermission();
                break;
            case "del":
                if (!mImgList.isEmpty()) {
                    mImgList.removeAll(mQNList);
                    mImgList.remove(uploadInfoEntity.getPosition());
                }
                if (mImgList.isEmpty()) {
                    mQNList.clear();
                }
                mUploadImgAdapter.notifyDataSetChanged();
                imgCountView.setText(Html.fromHtml("已添加 <font color='#ce3b3b'>" + (mUploadImgAdapter.getCount() - 1) + "</font> 张，还可以添加 " + (4 - (mUploadImgAdapter.getCount() - 1)) + " 张。"));
                break;
            case "view":
                PhotoViewListActivity.launch(_mActivity, JsonMananger.beanToJson(mImgList), uploadInfoEntity.getPosition());
                break;
        }
    }

    /**
     * 获取 余额
     */
    public void getAccount(int accountType) {
        // Logged-out users skip the request, leaving mHaveNum unchanged; the account type is
        // appended after a literal 0, so type 2 becomes 02 and type 4 becomes 04.
        if (!MyApplication.isLogin()) return;
        new MyHttpUtil<AccountEntity>("https://www.exam-api.example/app/v2/money/account/0" + accountType) {

            @Override
            public void onDataSuccess(AccountEntity result) {
                if (TUtils.isNotEmpty(result) && TUtils.isNotEmpty(result.getResult())) {
                    mHaveNum = String.valueOf(result.getResult().getBalanceNum());
                }
            }
        }.doGet();
    }

    /**
     * 申请权限
     */
    public void queryPermission() {
        // Camera and storage must both already be granted to open the chooser; otherwise both are
        // requested together with code 4, and the answer arrives in onRequestPermissionsResult.
        if (((ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED))
                && ((ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) == PackageManager.PERMISSION_GRANTED)
        ) { // 判断是否允许权限
            showPhotoDiaglog();
        } else {
            ActivityCompat.requestPermissions(_mActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CAMERA_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker changes nothing. The album result replaces mImgList completely, while
        // the camera result appends mFilePath; both mark the screen as changed, start recognition
        // of new local images and refresh the count text.
        if (resultCode == Activity.RESULT_OK) { // 选取或拍照成功
            if (requestCode == REQUESTALL) { // 相册
                if (mImgList != null) {
                    mImgList.clear();
                    mImgList.addAll(PhotoUtil.albumSelection(_mActivity, data));
                    mUploadImgAdapter.notifyDataSetChanged();
                }
                isChangeFlag = true;
                postPhoto();
                imgCountView.setText(Html.fromHtml("已添加 <font color='#ce3b3b'>" + (mUploadImgAdapter.getCount() - 1) + "</font> 张，还可以添加 " + (4 - (mUploadImgAdapter.getCount() - 1)) + " 张。"));
            }
            if (requestCode == REQUESTTAKE) { // 拍照
                if (mImgList != null) {
                    mImgList.add(mFilePath);
                    mUploadImgAdapter.notifyDataSetChanged();
                }
                isChangeFlag = true;
                postPhoto();
                imgCountView.setText(Html.fromHtml("已添加 <font color='#ce3b3b'>" + (mUploadImgAdapter.getCount() - 1) + "</font> 张，还可以添加 " + (4 - (mUploadImgAdapter.getCount() - 1)) + " 张。"));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results follow the request order, camera first and storage second; fewer than two
        // results, as when the request is interrupted, count as a denial.
        if (requestCode == REQUEST_PERMISSION_CAMERA_CODE) {
            if (grantResults.length >= 2) {
                int cameraResult = grantResults[0];
                //是否赋予相机权限标志，0 ==允许
                boolean flagCamera = cameraResult == PackageManager.PERMISSION_GRANTED;
                int storageResult = grantResults[1];
                boolean flagStorage = storageResult == PackageManager.PERMISSION_GRANTED;
                if (flagCamera && flagStorage) {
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
     * 用户取消，显示提示
     */
    public void permissionTips() {
        // The dialog cannot be dismissed by touching outside it and shows a single button.
        final NormalDialog dialog = new NormalDialog(_mActivity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.content("请在设置->应用管理->学习助手->权限管理\n开启存储空间权限\n开启拍照状态权限\n避免影响正常功能的使用")//
                .btnTextColor(Color.parseColor("#409ED7"))
                .contentTextSize(15)
                .btnNum(1)
                .btnText("去设置")
                .showAnim(new Swing())//
                .dismissAnim(new SlideBottomExit())//
                .show();

        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {

            }
        });

    }

    /**
     * 显示一个dialog 选择拍照 选择相册
     */
    private void showPhotoDiaglog() {
        // Position 0 takes a photo to a new path named by the current time in milliseconds, kept
        // in mFilePath for onActivityResult; position 1 opens the album with at most 4 picks,
        // preselecting local paths but not the uploaded names in mQNList. The dialog closes after
        // any choice.
        final String[] stringItems = {"拍照", "手机相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(_mActivity, stringItems, null);
        dialog.title("请选择获取照片的方式").titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            switch (position) {
                case 0: // 拍照
                    // API 29 and above writes a timestamped file in the app's external cache.
                    // Older versions write a timestamped file in external storage.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        mFilePath = _mActivity.getExternalCacheDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
                    } else {
                        mFilePath = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".jpg";
                    }
                    PhotoUtil.takePhoto(this, mFilePath, REQUESTTAKE); // 拍照
                    break;
                case 1: // 相册
                    ArrayList<String> paths = new ArrayList<>();
                    paths.addAll(mImgList);
                    paths.removeAll(mQNList);
                    PhotoUtil.openAlbumSelectPhotos(this, paths, 4, REQUESTALL);
                    break;
                default:
                    break;
            }
            dialog.superDismiss();
        });
    }

    /**
     * Same routing as showAnalysis, with doWantAnswerActionImpl as the body.
     */
    private void doWantAnswerAction() {
        try {
            JoinPoint point = Factory.makeJP(DO_WANT_ANSWER_ACTION_POINT, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            aspect.weaveJoinPoint(new DoWantAnswerActionClosure(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Free questions are committed at once. Otherwise, isSmart 1 needs a positive ticket balance
     * and non-empty content and asks for confirmation before committing, and offers payment when
     * there are no tickets; isSmart 2 commits only when mVipStatus is set and shows the VIP dialog
     * otherwise.
     */
    static final void doWantAnswerActionImpl(SLSpecialLastFragment fragment, JoinPoint point) {
        if (fragment.freeOrNot) {
            fragment.savePhotoAnswer(true);
        } else {
            if (fragment.isSmart == 1) { // 手动批改
                // Parses mHaveNum; the initial "0", kept until a balance response arrives, leads
                // to the payment dialog.
                if (Integer.parseInt(fragment.mHaveNum) > 0) {
                    if (TextUtils.isEmpty(fragment.answerEt.getText().toString().trim()) && (fragment.mImgList.size() == 0)) {
                        ToastUtil.showLongToast(fragment._mActivity, "答题内容不能为空");
                    } else {
                        final NormalDialog dialog = new NormalDialog(fragment._mActivity);
                        // Essay kind 1 or 2 names the ticket type in the message; any other kind
                        // leaves that part empty.
                        String typeXL = "";
                        if (fragment.essayType == 1) {
                            typeXL = "专项小题";
                        } else if (fragment.essayType == 2) {
                            typeXL = "专项大作文";
                        }
                        dialog.content("还有" + fragment.mHaveNum + "张" + typeXL + "批改券，是否使用？")//
                                .contentTextSize(15)
                                .style(NormalDialog.STYLE_TWO)
                                .titleTextSize(23)
                                .btnText("取消", "使用")
                                .btnTextColor(Color.parseColor("#D4D4D4"), Color.parseColor("#409ED7"))
                                .btnTextSize(16f, 16f)
                                .showAnim(new Swing())//
                                .dismissAnim(new SlideBottomExit())//
                                .show();
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.superDismiss();
                            }

                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.superDismiss();
                                fragment.savePhotoAnswer(true);
                            }
                        });
                    }
                } else {
                    final NormalDialog dialog = new NormalDialog(fragment._mActivity);
                    // The message text comes from getSubjectTypeStr with the entity's essay kind,
                    // which requires the entity and its result to be present.
                    dialog.content(fragment.getSubjectTypeStr(fragment.entity.getResult().getSmallOrLargeEssay()) + " 批改次数不足")//
                            .contentTextSize(15)
                            .style(NormalDialog.STYLE_TWO)
                            .titleTextSize(23)
                            .btnText("取消", "去付款")
                            .btnTextColor(Color.parseColor("#D4D4D4"), Color.parseColor("#409ED7"))
                            .btnTextSize(16f, 16f)
                            .showAnim(new Swing())//
                            .dismissAnim(new SlideBottomExit())//
                            .show();
                    dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.superDismiss();
                        }

                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.superDismiss();
                            fragment.doPayment(fragment.entity.getResult().getSmallOrLargeEssay());
                        }
                    });

                }

            } else if (fragment.isSmart == 2) { // 智能批改
                if (fragment.mVipStatus) {
                    fragment.savePhotoAnswer(true);
                } else {
                    new VipDialog(fragment._mActivity, 1).show();
                }

            }
        }

    }



    /**
     * Kind 1 orders ORDER_TYPE_02 and any other kind ORDER_TYPE_07; the order screen opens only
     * when myShake is false and the entity and its result exist, and otherwise nothing happens.
     */
    final void doPayment(int type) { // 购买申论批改  1 小题  2 大作文
        String typeXL = type == 1 ? APPConstant.ORDER_TYPE_02 : APPConstant.ORDER_TYPE_07;

        if (!myShake) {
            if (entity != null && entity.getResult() != null)
                OrderDetailActivity.launch(_mActivity, "" + entity.getResult().getEssayQuestionId(), typeXL, "01", 1);
        }


    }

    // 上传图片
    private void postPhoto() {
        // Only local paths not seen before are picked, and they are recorded in mRecognizedList
        // before the upload starts, so a path is sent for recognition at most once even if its
        // upload fails.
        List<String> photos = new ArrayList<>();
        for (int i = 0; i < mImgList.size(); i++) {
            if (!mImgList.get(i).startsWith("http://img.exam-cdn.example/") && !mRecognizedList.contains(mImgList.get(i)))
                photos.add(mImgList.get(i));
        }
        mRecognizedList.addAll(photos);
        final int uploadSize = photos.size();
        if (uploadSize != 0) {
            // Each image is compressed and uploaded, and then its name, prefixed when needed, is
            // posted for text recognition.
            mLoadingDialog.show(getActivity(), "正在识别图片文字");
            final List<String> tempList = new ArrayList<>();
            CompressHelper.starCompressImgs(getActivity(), photos, new CompressHelper.CompressCallBack() {
                @Override
                public void getFile(File file) {
                    ImageUtil.uploadImage(file.getAbsolutePath(), new JsonCallBack() {
                        @Override
                        public void onSuccess(String qiniuUrl) {
                            // Progress uses the count before the add, so the first success reads
                            // (1/n).
                            mLoadingDialog.show(getActivity(), String.format("正在识别(%d/%d)", tempList.size() + 1, uploadSize));
                            tempList.add(qiniuUrl);
                            if (!qiniuUrl.contains("http://img.exam-cdn.example/"))
                                qiniuUrl = "http://img.exam-cdn.example/" + qiniuUrl;
                            CharactersRecognitionBean mSubPhotoEntity = new CharactersRecognitionBean();
                            mSubPhotoEntity.setImages(qiniuUrl);

                            if (TUtils.isValue(qiniuUrl)) {
                                new MyHttpUtil<CharacterRecognitionEntity>("https://www.exam-api.example/practice/api/sl/exam/charactersRecognition") {
                                    @Override
                                    public void onDataSuccess(CharacterRecognitionEntity result) {
                                        // Recognized text is appended to the trimmed answer and
                                        // clipped to maxStringNum. Example: a limit of 300, 280
                                        // typed characters and 50 recognized ones give the first
                                        // 300 of 330; setText also runs the watcher, which updates
                                        // the counter and the change flag.
                                        if (TUtils.isNotEmpty(result) && TUtils.isNotEmpty(result.getResult())) {
                                            String contentTxt = answerEt.getText().toString().trim();
                                            String imageTxt = result.getResult().getCharacters();
                                            String totalStr = contentTxt + imageTxt;
                                            if (totalStr.length() > maxStringNum) {
                                                answerEt.setText(totalStr.substring(0, maxStringNum));
                                            } else {
                                                answerEt.setText(totalStr);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onComplete(boolean success) {
                                        super.onComplete(success);
                                        // The loading dialog closes whenever a recognition request
                                        // finishes, whether it succeeded or not.
                                        mLoadingDialog.cancel();
                                    }
                                }.doPost(JsonMananger.beanToJson(mSubPhotoEntity));
                            }

                        }

                        @Override
                        public void onFailed(Exception e) {
                            // A failed upload closes the dialog without a message, and the path
                            // stays in mRecognizedList.
                            mLoadingDialog.cancel();
                        }
                    });
                }
            });

        }

    }

    // 上传图片  已上传的不再上传
    final void savePhotoAnswer(boolean commitFlag) {
        // Same routing as showAnalysis; the flag is boxed with Conversions.booleanObject into both
        // the join point and the closure state, and SavePhotoAnswerClosure unboxes it again.
        try {
            JoinPoint point = Factory.makeJP(SAVE_PHOTO_ANSWER_POINT, this, this, Conversions.booleanObject(commitFlag));
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            aspect.weaveJoinPoint(new SavePhotoAnswerClosure(new Object[]{this, Conversions.booleanObject(commitFlag), point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Local images are uploaded first. The answer is saved only when every upload has succeeded. A
     * failed upload closes the dialog, shows a message, and nothing is saved.
     */
    static final void savePhotoAnswerImpl(SLSpecialLastFragment fragment, boolean commitFlag, JoinPoint point) {
        // Local entries are those without the image host prefix. Example: with three local photos,
        // two uploads succeeding and one failing leave filePaths at 2, which never equals 3, so
        // saveQuestionAnswer is never reached.
        List<String> photos = new ArrayList<>();
        for (int i = 0; i < fragment.mImgList.size(); i++) {
            if (!fragment.mImgList.get(i).startsWith("http://img.exam-cdn.example/"))
                photos.add(fragment.mImgList.get(i));
        }
        final int size = photos.size();
        if (size == 0) { //没有照片需要上传
            fragment.saveQuestionAnswer(commitFlag);
        } else { //上传图片，图片全部上传成功后才能保存
            // Cleared so that saveQuestionAnswer merges only the names from this run.
            fragment.mQNList.clear();
            fragment.mLoadingDialog.show(fragment._mActivity, "正在压缩图片");
            final ArrayList<String> filePaths = new ArrayList<>();
            CompressHelper.starCompressImgs(fragment._mActivity, photos, new CompressHelper.CompressCallBack() {
                @Override
                public void getFile(File file) {
                    ImageUtil.uploadImage(file.getAbsolutePath(), new JsonCallBack() {
                        @Override
                        public void onSuccess(String qiniuUrl) {
                            filePaths.add(qiniuUrl);
                            fragment.mQNList.add(qiniuUrl);
                            fragment.mLoadingDialog.show(fragment._mActivity, String.format("正在上传图片(%d/%d)", filePaths.size(), size));

                            if (size == filePaths.size()) {
                                fragment.mLoadingDialog.cancel();
                                fragment.saveQuestionAnswer(commitFlag);
                            }
                        }

                        @Override
                        public void onFailed(Exception e) {
                            fragment.mLoadingDialog.cancel();
                            ToastUtil.showShortToast(fragment._mActivity, "图片上传失败，请重试");
                        }
                    });
                }
            });

        }
    }

    /**
     * Merges the kept names from getLegalImgs with this run's uploads; the TreeSet removes
     * duplicates and sorts by string. Example: a prefixed a.jpg, a /storage photo and an uploaded
     * b.jpg produce a.jpg and b.jpg.
     */
    final void saveQuestionAnswer(boolean commitFlag) {
        mLoadingDialog.show(_mActivity);
        ArrayList<String> imgNames = getLegalImgs();
        imgNames.addAll(mQNList);
        ArrayList<String> result = new ArrayList<String>(new TreeSet<String>(imgNames));
        saveChange(answerEt.getText().toString().trim(), result, commitFlag);
    }

    /**
     * The body carries the question id, the trimmed answer, the submit type and isSmart as
     * intelligence status, the task and plan ids only when non-zero, and the image names joined by
     * commas with no trailing comma.
     */
    private void saveChange(String userAnswer, ArrayList<String> result, boolean commitFlag) {
        SyncBean syncBean = new SyncBean();
        syncBean.setEssayQuestionId(practiceQuestionId);
        syncBean.setUserAnswer(userAnswer);
        syncBean.setType(type);
        syncBean.setIntelligenceStatus(isSmart);
        if (taskID != 0) {
            syncBean.setTaskId(taskID);
        }
        if (planId != 0) {
            syncBean.setPlanId(planId);
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < result.size(); i++) {
            if (sb.length() > 0) sb.append(",");
            sb.append(result.get(i));
        }
        syncBean.setUserImages(sb.toString());

        String json = JSON.toJSONString(syncBean);
        // A commit first sends the body as PUT and, on success, posts the same body to the same
        // path, whose result is the record id kept in commitSuccessID. The PUT dismisses the
        // loading dialog only on failure, because on success the POST's onComplete dismisses it.
        if (commitFlag) {
            showLodingDialog("正在提交");
            new MyHttpUtil<String>("https://www.exam-api.example/practice/api/sl/exam/essayQuestion/answer") {

                @Override
                public void onDataSuccess(String result) {
                    new MyHttpUtil<SLCommitBean>("https://www.exam-api.example/practice/api/sl/exam/essayQuestion/answer") {
                        @Override
                        public void onDataSuccess(SLCommitBean result) {
                            if (TUtils.isNotEmpty(result) && TUtils.isNotEmpty(result.getResult())) {
                                ToastUtil.showShortToast(_mActivity, "提交成功");
                                isChangeFlag = false;
                                commitSuccessID = result.getResult();
                                // Manual grading posts a list update and opens the success screen,
                                // while smart grading shows the confirmation dialog and locks the
                                // form as status 2; a missing result only posts a plain list
                                // update.
                                if (isSmart == 1) {
                                    EventBus.getDefault().post(new ListUpdateEvent(2, result.getResult(), entity.getResult().getSmallOrLargeEssay()));
                                    SLCommitSuccessActivity.launch(_mActivity, true, entity.getResult().getSmallOrLargeEssay(), result.getResult());

                                } else if (isSmart == 2) {
                                    new AiConfirmDialog(_mActivity).show();
                                    initStatus(2);
                                    EventBus.getDefault().post(new ListUpdateEvent(3, result.getResult(), entity.getResult().getSmallOrLargeEssay()));
                                    EventBus.getDefault().post(new SaveTimerEvent(isSmart != 2, false, true));
                                }
                            } else {
                                EventBus.getDefault().post(new ListUpdateEvent(2));
                            }
                            EventBus.getDefault().post(new SaveTimerEvent(isSmart != 2, false, true));
                        }

                        @Override
                        public void onComplete(boolean success) {
                            super.onComplete(success);
                            dismissLodingDialog();
                        }
                    }.doPost(json);

                }

                @Override
                public void onComplete(boolean success) {
                    super.onComplete(success);
                    if (!success) {
                        dismissLodingDialog();
                    }
                }
            }.doPut(json);
        } else { // 保存答案 然后提示保存成功就行
            // A plain save uses PUT alone, clears the change flag and posts list update 1.
            showLodingDialog("正在保存");
            new MyHttpUtil<String>("https://www.exam-api.example/practice/api/sl/exam/essayQuestion/answer") {

                @Override
                public void onDataSuccess(String result) {
                    isChangeFlag = false;
                    ToastUtil.showShortToast(_mActivity, "保存成功");
                    EventBus.getDefault().post(new ListUpdateEvent(1));
                    EventBus.getDefault().post(new SaveTimerEvent(true, false, true));
                }

                @Override
                public void onComplete(boolean success) {
                    super.onComplete(success);
                    dismissLodingDialog();
                }
            }.doPut(json);
        }


    }

    /**
     * Requests manual correction of the record in commitSuccessID with record type 1. With isSmart
     * 1 it opens the success screen; with isSmart 2 it opens the smart result screen, passing the
     * plan and task ids when both are non-zero and the submit type otherwise.
     */
    private void manualWork() {
        ManualWorkEntity mWorkEntity = new ManualWorkEntity();
        mWorkEntity.setRecordId(commitSuccessID);
        mWorkEntity.setRecordType(1);
        new MyHttpUtil<SLCommitBean>("https://www.exam-api.example/practice/api/sl/exam/artificial/correct") {

            @Override
            public void onDataSuccess(SLCommitBean result) {
                if (TUtils.isNotEmpty(result) && TUtils.isNotEmpty(result.getResult())) {
                    ToastUtil.showShortToast(_mActivity, "提交成功");
                    isChangeFlag = false;
                    if (isSmart == 1) {
                        EventBus.getDefault().post(new ListUpdateEvent(2, result.getResult(), entity.getResult().getSmallOrLargeEssay()));
                        SLCommitSuccessActivity.launch(_mActivity, true, entity.getResult().getSmallOrLargeEssay(), result.getResult());

                    } else if (isSmart == 2) {
                        EventBus.getDefault().post(new ListUpdateEvent(3, result.getResult(), entity.getResult().getSmallOrLargeEssay()));
                        if (planId != 0 && taskID != 0) {
                            SmartCorrectResultActivity.launch(_mActivity, 1, entity.getResult().getEssayQuestionId(), result.getResult(), essayType, planId, taskID,isStep);
                        } else {
                            SmartCorrectResultActivity.launch(_mActivity, 1, entity.getResult().getEssayQuestionId(), result.getResult(), essayType, type);
                        }
                    }
                } else {
                    EventBus.getDefault().post(new ListUpdateEvent(2));
                }
                EventBus.getDefault().post(new SaveTimerEvent(isSmart != 2, false, true));
            }
        }.doPost(JsonMananger.beanToJson(mWorkEntity));
    }

    /**
     * Prefixed entries are reduced to bare names, paths starting with /storage are dropped, and
     * anything else is kept as it is.
     */
    private ArrayList<String> getLegalImgs() {
        ArrayList<String> savedPhotos = new ArrayList<>();
        for (int i = 0; i < mImgList.size(); i++) {
            if (mImgList.get(i).startsWith("http://img.exam-cdn.example/")) {
                savedPhotos.add(mImgList.get(i).replace("http://img.exam-cdn.example/", ""));
            } else if (!mImgList.get(i).startsWith("/storage")) {
                savedPhotos.add(mImgList.get(i));
            }
        }
        return savedPhotos;
    }

    @Override
    @OnClick({R.id.shenlun_special_sysAnswer_layout, R.id.shenlun_special_vip_sysAnswer_layout, R.id.shenlun_special_analysis_layout, R.id.shenlun_special_vip_sysAnswer_content_to_video, R.id.shenlun_special_standard_layout})
    public void onClick(View view) {
        // The video entry refuses a null or empty URL and plays the URL fullscreen after
        // ResUtil.dealUrl; the four panel headers go through the aspect-routed toggles.
        switch (view.getId()) {
            case R.id.shenlun_special_vip_sysAnswer_content_to_video: { // 全屏
                if (videoUrl == null || videoUrl.length() <= 0) {
                    ToastUtil.showShortToast(_mActivity, "未获取到视频Url");
                    return;
                }
                MyJZVideoPlayerStandard.startFullscreenDirectly(_mActivity, MyJZVideoPlayerStandard.class, ResUtil.dealUrl(videoUrl), "解析");
                break;
            }
            case R.id.shenlun_special_sysAnswer_layout: { //查看系统答案
                showAnalysis();
                break;
            }
            case R.id.shenlun_special_vip_sysAnswer_layout: { // VIP  视频解析
                videoAction();
                break;
            }
            case R.id.shenlun_special_analysis_layout: { // 试题分析
                analysisAction();
                break;
            }
            case R.id.shenlun_special_standard_layout:  // 评分标准
                standardAction();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every player when the fragment pauses.
        Jzvd.releaseAllVideos();
    }

    @Override
    public boolean onBackPressedSupport() {
        // The player takes the back press first when it handles it. With unsaved changes, a dialog
        // offers leaving without saving or saving without committing; otherwise the timer event is
        // posted and the activity finished. The method always returns true, so the default back
        // handling never runs.
        if (Jzvd.backPress()) return true;
        if (isChangeFlag) { // 表示有操作
            new SLExamOutDialog(_mActivity, new OnZhenTiListDialogListenner() {
                @Override
                public void onPreviewClick() {
                    // Leaves without saving, posting the same timer event as the path with no
                    // changes.
                    EventBus.getDefault().post(new SaveTimerEvent(false, false, true));
                    _mActivity.finish();
                }

                @Override
                public void onAgainClick() {
                    // Saves without committing, and the activity stays open.
                    savePhotoAnswer(false);
                }
            }).show();
        } else {
            EventBus.getDefault().post(new SaveTimerEvent(false, false, true));
            _mActivity.finish();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in createFragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Kinds 1 and 2 name the two special tickets, and any other value names the full paper ticket.
     */
    private String getSubjectTypeStr(int type) { // 1 小作文  2 大作文
        String typeStr = "";
        if (type == 1) {
            typeStr = "专项批改券（小作文）";
        } else if (type == 2) {
            typeStr = "专项批改券（大作文）";
        } else {
            typeStr = "整卷批改券";
        }
        return typeStr;
    }

    // 原样抛出切面执行中的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type variable is inferred as RuntimeException at each call, so a checked Throwable
        // is rethrown unchanged without a throws clause; the method never returns, and the throw
        // at its call sites only tells flow analysis that the path ends.
        throw (T) thrown;
    }


}
