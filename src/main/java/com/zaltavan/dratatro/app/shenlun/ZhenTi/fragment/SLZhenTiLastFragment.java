/*
 * Shows one essay question with its requirement and the user's answer text and photos, plus the
 * reference answer, the VIP video, analysis and scoring-standard panels, and marking results for a
 * pending or marked answer. getNewData makes one of two GET requests, chosen by whether paperId or
 * paperRecordId is non-zero. setData fills the views, and initStatus then locks or unlocks editing
 * based on the status. Edits and photo changes post EventBus change events. A sticky
 * SaveActionEvent for this question uploads any local photos and then posts a PaperSyncBean. Each
 * login-checked action goes through a private wrapper that gives CheckLoginAspect a closure whose
 * run calls the matching static Impl method.
 */
package com.zaltavan.dratatro.app.shenlun.ZhenTi.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaltavan.dratatro.APPConstant;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.app.shenlun.bean.CharactersRecognitionBean;
import com.zaltavan.dratatro.app.shenlun.bean.PaperSyncBean;
import com.zaltavan.dratatro.app.shenlun.bean.SLZhentiFragmentBean;
import com.zaltavan.dratatro.app.shenlun.event.IsContentChangeEvent;
import com.zaltavan.dratatro.app.shenlun.event.SaveActionEvent;
import com.zaltavan.dratatro.app.shenlun.event.SyncAnswerEvent;
import com.zaltavan.dratatro.app.shenlun.event.VipEvent;
import com.zaltavan.dratatro.app.shenlun.widget.StickyScrollView;
import com.zaltavan.dratatro.app.testbank.adapter.UploadImgAdapter;
import com.zaltavan.dratatro.app.dratezo.bean.CommentPostBean;
import com.zaltavan.dratatro.app.dratezo.bean.CommentReplyBean;
import com.zaltavan.dratatro.app.dratezo.bean.SimpleResponBean;
import com.zaltavan.dratatro.app.dratezo.intf.CommentReplyListenner;
import com.zaltavan.dratatro.app.dratezo.widget.CommentExpandAdapter;
import com.zaltavan.dratatro.base.BaseHttpFragment;
import com.zaltavan.dratatro.entity.CharacterRecognitionEntity;
import com.zaltavan.dratatro.entity.UploadInfoEntity;
import com.zaltavan.dratatro.event.ZhenTiGoToRgpgEvent;
import com.zaltavan.dratatro.event.ZhenTiTextSizeEvent;
import com.zaltavan.dratatro.utils.PhotoViewListActivity;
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

import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CommentsDTOList;
import dratatro.zaltavan.com.xclibrary.widget.dialog.VipDialog;

/**
 * mLoadingDialog, _mActivity and setIsShowDialog are not declared here and come from
 * BaseHttpFragment's chain. createFragment, initView, getData and bindLayout are that base's
 * hooks.
 */
public class SLZhenTiLastFragment extends BaseHttpFragment {

    /**
     * Bundle keys. getInstance writes the single-question keys, and getInstanceRecord writes
     * TOT_SCORE and SHENLUN_ZHENTI_PAPERRECORDID. createFragment reads all five with 0 defaults,
     * so every key from the other mode reads as 0.
     */
    private static final String ESSAY_QUESTION_ID = "essayQuestionId";
    private static final String PAPER_ID = "paperId";
    private static final String RECORDD_TYPE = "recordType";
    /**
     * Request codes that onActivityResult matches: REQUESTALL for the album picker and REQUESTTAKE
     * for the camera. REQUEST_PERMISSION_CAMERA_CODE goes with the permission request in
     * queryPermission.
     */
    private static final int REQUESTALL = 1;
    private static final int REQUESTTAKE = 2;
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 4;
    private static final String TOT_SCORE = "totScore";
    /**
     * Descriptors for the eight login-checked methods. initJoinPoints fills them once from the
     * static initializer, and each wrapper combines one with its target and arguments through
     * Factory.makeJP.
     */
    private static JoinPoint.StaticPart showAnalysisPart;
    private static JoinPoint.StaticPart videoActionPart;
    private static JoinPoint.StaticPart analysisActionPart;
    private static JoinPoint.StaticPart standardActionPart;
    private static JoinPoint.StaticPart doPraisePart;
    private static JoinPoint.StaticPart showCommentDialogPart;
    private static JoinPoint.StaticPart deletePraisePart;
    private static JoinPoint.StaticPart showReplyDialogPart;
    private static String SHENLUN_ZHENTI_PAPERRECORDID = "shenlun_zhenti_paperid_record";
    /**
     * 可输入字符数量
     **/
    private int mStringNum = 300;
    //是否修改
    private boolean isChangeFlag = false;
    /**
     * 作答图片集合
     **/
    private ArrayList<String> mImgList = new ArrayList<>();
    /**
     * Names returned by the uploads in savePhotoAnswer. It is cleared at the start of each upload
     * batch and merged with getLegalImgs in saveQuestionAnswer.
     */
    private ArrayList<String> mQNList = new ArrayList<>();
    /**
     * Local paths already sent for text recognition by postPhoto.
     */
    private ArrayList<String> mRecognizedList = new ArrayList<>();
    /**
     * 拍照的路径
     **/
    private String mFilePath;
    /**
     * 上传图片的Adapter
     **/
    private UploadImgAdapter mUploadImgAdapter;
    /**
     * Sent as a request path segment and as the PaperSyncBean type. It is 0 when the fragment is
     * built with getInstanceRecord.
     */
    private int recordType;
    /**
     * The first non-zero of paperId, then paperRecordId, picks the request in getNewData. A type-5
     * ZhenTiTextSizeEvent can replace paperId.
     */
    private long paperId, paperRecordId;
    /**
     * Compared with SaveActionEvent question ids, used to tag every change and sync event, and
     * read by showCommentDialogImpl as the target of a new comment.
     */
    long essayQuestionId;
    /**
     * Shown as the total score instead of the result's totalScore, but only in record mode with
     * status 3.
     */
    private float totScore;
    /**
     * ButterKnife fills these fields from the ids on each annotation. The rest of the class
     * assumes every one of these views exists in fragment_slzhen_ti_last.
     */
    @BindView(R.id.shenlun_zhenti_paper_content)
    TextView paperContentTv;
    @BindView(R.id.shenlun_zhenti_paper_require)
    TextView paperRequireTv;
    @BindView(R.id.shenlun_zhenti_paper_type)
    TextView paperTypeTv;
    @BindView(R.id.shenlun_zhenti_answer_et)
    EditText answerEt;
    @BindView(R.id.shenlun_zhenti_answer_stringNum)
    TextView answerNumTv;
    @BindView(R.id.shenlun_zhenti_sysAnswer_layout)
    RelativeLayout mAnswerLayout;
    @BindView(R.id.shenlun_zhenti_sysAnswer_content)
    TextView mAnswerContent;
    @BindView(R.id.shenlun_zhenti_sysAnswer_img_notice)
    TextView mAnswerNotice;
    @BindView(R.id.shenlun_zhenti_sysAnswer_img)
    ImageView mAnswerTitleImgView;
    @BindView(R.id.shenlun_zhenti_detail_page_lv_comment)
    ListView expandableListView;
    @BindView(R.id.shenlun_zhenti_more_comment_btn)
    TextView mCommentMoreView;
    @BindView(R.id.shenlun_zhenti_none_comment_layout)
    LinearLayout mNoneCommentLayout;
    /** 上传图片 **/
    @BindView(R.id.shenlun_zhenti_anwer_gridview)
    GridView answerGridView;
    @BindView(R.id.shenlun_zhenti_answernumber_tv)
    TextView imgCountView;
    /**
     * The marking WebView's touch listener toggles whether this view may intercept touches, so
     * that the WebView can scroll inside it.
     */
    @BindView(R.id.shenlun_zhenti_paper_scrollview)
    StickyScrollView mStickyScrollView;
    /** 作答提示 **/
    @BindView(R.id.tv_zhenti_show_hint)
    TextView answerHintTv;
    //解析相关
    private String videoUrl;
    /**
     * True when the result's vipStatus string equals 1. onVip refetches only when a VipEvent
     * disagrees with this value. The three VIP toggles show VipDialog while it is false.
     */
    private boolean mVipStatus;
    @BindView(R.id.shenlun_special_vip_sysAnswer_layout)
    RelativeLayout mVipAnswerLayout;
    @BindView(R.id.shenlun_special_vip_sysAnswer_content_layout)
    LinearLayout mVipAnswerContentLayout;
    @BindView(R.id.shenlun_special_vip_sysAnswer_img_notice)
    TextView mVipAnswerNotice;
    @BindView(R.id.shenlun_special_vip_sysAnswer_img)
    ImageView mVipAnswerTitleImgView;
    @BindView(R.id.shadow_layout_video)
    ShadowLayout shadowLayoutVideo;
    @BindView(R.id.shadow_layout_analysis)
    ShadowLayout shadowLayoutAnalysis;
    @BindView(R.id.shadow_layout_standard)
    ShadowLayout shadowLayoutStandard;
    @BindView(R.id.shenlun_special_analysis_img_notice)
    TextView shenlunSpecialAnalysisImgNotice;
    @BindView(R.id.shenlun_special_analysis_img)
    ImageView shenlunSpecialAnalysisImg;
    @BindView(R.id.shenlun_special_analysis_layout)
    RelativeLayout shenlunSpecialAnalysisLayout;
    @BindView(R.id.shenlun_special_analysis_content)
    TextView shenlunSpecialAnalysisContent;
    @BindView(R.id.shenlun_special_analysis_content_layout)
    LinearLayout shenlunSpecialAnalysisContentLayout;
    @BindView(R.id.shenlun_special_standard_img_notice)
    TextView shenlunSpecialStandardImgNotice;
    @BindView(R.id.shenlun_special_standard_img)
    ImageView shenlunSpecialStandardImg;
    @BindView(R.id.shenlun_special_standard_layout)
    RelativeLayout shenlunSpecialStandardLayout;
    @BindView(R.id.shenlun_special_standard_content_layout)
    LinearLayout shenlunSpecialStandardContentLayout;
    @BindView(R.id.shenlun_special_standard_content)
    TextView shenlunSpecialStandardContent;
    @BindView(R.id.shenlun_special_totalScore_tv)
    TextView shenlunSpecialTotalScoreTv;
    @BindView(R.id.shenlun_special_totalScore_ashv)
    AutoStarHorizontalView shenlunSpecialTotalScoreAshv;
    @BindView(R.id.shenlun_special_score_tv)
    TextView shenlunSpecialScoreTv;
    @BindView(R.id.shenlun_special_score_ashv)
    AutoStarHorizontalView shenlunSpecialScoreAshv;
    @BindView(R.id.shenlun_special_vip_sysAnswer_video_title)
    TextView shenlunSpecialVipSysAnswerVideoTitle;

    //人工批改
    @BindView(R.id.shenlun_special_mark_stub_webview)
    WebView shenlunSpecialMarkStubWebview;

    @BindView(R.id.ll_proposal)
    LinearLayout llProposal;
    @BindView(R.id.tv_encourage)
    TextView tvEncourage;

    //问题分析
    @BindView(R.id.ll_problem_analysis)
    LinearLayout LLProblemAnalysis;
    @BindView(R.id.tv_problem_analysis)
    TextView tvProblemAnalysis;

    //批改明细
    @BindView(R.id.ll_marking_details)
    LinearLayout LLMarkingDetails;
    @BindView(R.id.tv_marking_details)
    TextView tvMarkingDetails;

    //总评
    @BindView(R.id.ll_general_comment)
    LinearLayout LLGeneralComment;
    @BindView(R.id.tv_general_comment)
    TextView tvGeneralComment;

    /** 批阅老师的图片**/
    @BindView(R.id.shenlun_zhenti_teacher_gridview)
    GridView teacherGridView;
    @BindView(R.id.ll_user_anwer_photo)
    LinearLayout llUserAnwerPhoto;
    /**
     * The last loaded response. The praise and reply Impl methods index its commentsDTOList by
     * adapter position, so it must be set before they run.
     */
    SLZhentiFragmentBean mSLZhentiFragmentBean;
    /** 评论适配器 **/
    CommentExpandAdapter mAdapter;
    /**
     * Replaced by each new comment or reply sheet. The send buttons dismiss whichever sheet is
     * stored here.
     */
    BottomSheetDialog mBottomSheetDialog;

    /**
     * Cleared in onComplete of both the single-question request and the record request.
     */
    private boolean isFirst = true;//首次加载数据完成前不处理输入变化
    private boolean outFlag = false;//退出标志位

    static {
        // Runs once at class load, so every descriptor exists before any wrapper calls
        // Factory.makeJP.
        initJoinPoints();
    }

    /**
     * 登录校验切面的连接点
     */
    private static void initJoinPoints() {
        // Each makeMethodSig takes the modifier text, the method name, the declaring type, the
        // parameter types, the parameter names, the exception types and the return type. The
        // modifier text 2 is parsed as Modifier.PRIVATE, which matches the private wrappers.
        Factory factory = new Factory("SLZhenTiLastFragment.java", SLZhenTiLastFragment.class);
        showAnalysisPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showAnalysis",
                "com.zaltavan.dratatro.app.shenlun.ZhenTi.fragment.SLZhenTiLastFragment", "", "", "", "void"), 752);
        videoActionPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "videoAction",
                "com.zaltavan.dratatro.app.shenlun.ZhenTi.fragment.SLZhenTiLastFragment", "", "", "", "void"), 767);
        analysisActionPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "analysisAction",
                "com.zaltavan.dratatro.app.shenlun.ZhenTi.fragment.SLZhenTiLastFragment", "", "", "", "void"), 787);
        standardActionPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "standardAction",
                "com.zaltavan.dratatro.app.shenlun.ZhenTi.fragment.SLZhenTiLastFragment", "", "", "", "void"), 807);
        // Signatures with several parameters list their types and names separated by colons, in
        // the same order in which the wrapper passes its arguments to makeJP.
        doPraisePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "doPraise",
                "com.zaltavan.dratatro.app.shenlun.ZhenTi.fragment.SLZhenTiLastFragment", "int:java.lang.String",
                "position:commentId", "", "void"), 1131);
        showCommentDialogPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showCommentDialog",
                "com.zaltavan.dratatro.app.shenlun.ZhenTi.fragment.SLZhenTiLastFragment", "", "", "", "void"), 1155);
        deletePraisePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "deletePraise",
                "com.zaltavan.dratatro.app.shenlun.ZhenTi.fragment.SLZhenTiLastFragment", "int:java.lang.String",
                "position:commentId", "", "void"), 1222);
        showReplyDialogPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showReplyDialog",
                "com.zaltavan.dratatro.app.shenlun.ZhenTi.fragment.SLZhenTiLastFragment", "int", "position", "", "void"),
                1250);
    }

    /**
     * Single-question mode. paperId and essayQuestionId select the question, and recordType
     * becomes part of the request path. The record id and the total score stay unset, so
     * createFragment reads them as 0.
     */
    public static SLZhenTiLastFragment getInstance(int recordType, long paperId, long essayQuestionId) {
        SLZhenTiLastFragment fragment = new SLZhenTiLastFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(RECORDD_TYPE, recordType);
        bundle.putLong(PAPER_ID, paperId);
        bundle.putLong(ESSAY_QUESTION_ID, essayQuestionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Record mode. Only the record id and the total score are stored, so paperId, essayQuestionId
     * and recordType read as 0 and getNewData takes the record branch.
     */
    public static SLZhenTiLastFragment getInstanceRecord(long paperRecordId, float totScore) {
        SLZhenTiLastFragment fragment = new SLZhenTiLastFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(SHENLUN_ZHENTI_PAPERRECORDID, paperRecordId);
        bundle.putFloat(TOT_SCORE, totScore);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {
        recordType = getArguments().getInt(RECORDD_TYPE, 0);
        paperId = getArguments().getLong(PAPER_ID, 0);
        essayQuestionId = getArguments().getLong(ESSAY_QUESTION_ID, 0);
        totScore = getArguments().getFloat(TOT_SCORE, 0);
        paperRecordId = getArguments().getLong(SHENLUN_ZHENTI_PAPERRECORDID, 0);
        EventBus.getDefault().register(this);
        setIsShowDialog(false);
    }

    @Subscribe(sticky = true)
    public void onVip(VipEvent vipEvent) {
        // Before the first load mVipStatus is false, so a sticky VipEvent that reports VIP
        // triggers a fetch. An event that matches the current status does nothing.
        if (vipEvent.isVip() != mVipStatus) {
            getNewData(false);
        }
    }

    @Subscribe
    public void onSubLoginEvent(LoginEvent loginEvent) {
        getNewData(true);
    }


    /**
     * paperId is checked first, then paperRecordId. If both are 0 no request is made and isFirst
     * stays true, so the watcher never counts edits. Both branches call setData only when the bean
     * and its result are non-empty.
     */
    private void getNewData(boolean needSend) {
        /**申论单题**/
        if (paperId != 0) {
            // The path segments are paperId, essayQuestionId and recordType, in that order.
            new MyHttpUtil<SLZhentiFragmentBean>("https://www.exam-app.example/practice/api/sl/exam/" + paperId + "/" + essayQuestionId + "/" + recordType + "/essayQuestion") {
                @Override
                public void onDataSuccess(SLZhentiFragmentBean bean) {
                    if (TUtils.isNotEmpty(bean) && TUtils.isNotEmpty(bean.getResult())) {
                        setData(bean, needSend);
                    }
                }

                @Override
                public void onComplete(boolean isSuccess) {
                    super.onComplete(isSuccess);
                    // Runs on success and on failure alike, so the answer watcher starts counting
                    // edits after the first attempt finishes either way.
                    isFirst = false;
                }
            }.doGet();
            /**申论记录**/
        } else if (paperRecordId != 0) {
            // Record mode addresses the record id alone.
            new MyHttpUtil<SLZhentiFragmentBean>("https://www.exam-app.example/practice/api/sl/exam/" + paperRecordId + "/paperEssayQuestion/record") {
                @Override
                public void onDataSuccess(SLZhentiFragmentBean bean) {
                    if (TUtils.isNotEmpty(bean) && TUtils.isNotEmpty(bean.getResult())) {
                        setData(bean, needSend);
                    }
                }

                @Override
                public void onComplete(boolean isSuccess) {
                    super.onComplete(isSuccess);
                    isFirst = false;
                }
            }.doGet();
        }

    }

    /**
     * The order of steps matters. mStringNum is set before the answer echo so the counter uses the
     * new limit. mImgList is rebuilt before initStatus decides whether to show the photo row.
     */
    private void setData(SLZhentiFragmentBean bean, boolean needSend) {
        SLZhentiFragmentBean.ResultBean result = bean.getResult();
        mSLZhentiFragmentBean = bean;
        htmlView(paperContentTv, result.getQuestion());

        paperRequireTv.setText("要求：" + result.getRequirement());
        paperTypeTv.setText(result.getTypeName());
        mStringNum = result.getLimitCount();
        // Resets the counter to 0 over the limit. The echo below overwrites this text when a saved
        // answer exists.
        answerNumTv.setText(String.format("%s/%s", 0, mStringNum));
        if (TUtils.isValue(result.getReferenceAnswer())) {
            htmlView(mAnswerContent, result.getReferenceAnswer());
        } else {
            mAnswerContent.setText("无解析");
        }

        // The flag is also stored through SPUtil under the key vip.
        mVipStatus = result.getVipStatus().equals("1");//是否为VIP(0:否;1:是)

        SPUtil.put(_mActivity, "vip", mVipStatus);
        /** 视频相关解析（VIP) **/
        videoUrl = result.getAnalysisUrl();
        // Shows each VIP panel only when its content exists. The video panel needs a url longer
        // than five characters.
        configVipContent(result.getAnalysisUrl(), result.getAnalysis(), result.getScoreStandard());
        /** 回显 **/
        if (TUtils.isValue(result.getUserAnswer())) {
            // isFirst is forced true around setText so that the watcher skips truncation and
            // isChange for this echo. It is then restored to its earlier value rather than set to
            // false.
            boolean wasFirst = isFirst;
            isFirst = true;
            answerEt.setText(result.getUserAnswer());
            isFirst = wasFirst;
            answerNumTv.setText(String.format("%s/%s", result.getUserAnswer().length(), mStringNum));
        }
        /** 上传的图片 回显 **/
        if (TUtils.isValue(result.getUserImages())) {
            // Rebuilds the list from the comma-separated userImages, adding the image host prefix
            // to bare names. For example, a.jpg gains the prefix, while an entry that already
            // contains it is kept as is.
            mImgList.clear();
            String[] images = result.getUserImages().split(",");
            for (int i = 0; i < images.length; i++) {
                if (images[i].contains("http://img.exam-app.example/")) {
                    mImgList.add(images[i]);
                } else {
                    mImgList.add("http://img.exam-app.example/" + images[i]);
                }
            }
            mUploadImgAdapter.notifyDataSetChanged();
            // If the adapter reports 4, the text reads 3 added and 1 more allowed. The maximum of
            // four images appears here and as the album limit in showPhotoDiaglog.
            imgCountView.setText(Html.fromHtml("已添加 <font color='#ce3b3b'>" + (mUploadImgAdapter.getCount() - 1) + "</font> 张，还可以添加 " + (4 - (mUploadImgAdapter.getCount() - 1)) + " 张。"));
        }
        /** 回显后发送同步事件**/
        if (TUtils.isValue(result.getUserAnswer()) || TUtils.isValue(result.getUserImages())) {
            // Posted after the echo, so listeners get the trimmed answer and the rebuilt image
            // list. The false flag here differs from the true that saveChange sends after a save.
            SyncAnswerEvent syncAnswerEvent = new SyncAnswerEvent(result.getEssayQuestionId()
                    , answerEt.getText().toString().trim(), mImgList, false);
            EventBus.getDefault().post(syncAnswerEvent);

            EventBus.getDefault().post(new IsContentChangeEvent(true, result.getEssayQuestionId(), "valuse"));

        }

        // Status 2 shows pending labels. Status 3 shows the marking score and a total: totScore in
        // record mode, otherwise the result's totalScore. Both statuses fill the stars and the
        // marking sections, and other statuses leave all of these untouched.
        if (result.getStatus() == 2 || result.getStatus() == 3) {
            if (result.getStatus() == 2) {
                shenlunSpecialScoreTv.setText(Html.fromHtml("得分 ：<font color='#FF6759'>待批改</font>"));
                shenlunSpecialTotalScoreTv.setText(Html.fromHtml("总得分 ：<font color='#FF6759'>待批改</font>"));
            } else {
                shenlunSpecialScoreTv.setText(Html.fromHtml("得分 ：<font color='#FF6759'>" + result.getMarkingScore() + "</font>"));
                if (paperRecordId != 0) {
                    shenlunSpecialTotalScoreTv.setText(Html.fromHtml("总得分 ：<font color='#FF6759'>" + totScore + "</font>"));
                } else {
                    shenlunSpecialTotalScoreTv.setText(Html.fromHtml("总得分 ：<font color='#FF6759'>" + result.getTotalScore() + "</font>"));
                }
            }


            shenlunSpecialScoreAshv.setStar(result.getStar());
            shenlunSpecialTotalScoreAshv.setStar(result.getStar());
            if (TUtils.isValue(result.getEncourage())) {
                tvEncourage.setVisibility(View.VISIBLE);
                tvEncourage.setText(result.getEncourage());
            } else {
                tvEncourage.setVisibility(View.GONE);
            }


            if (TUtils.isValue(result.getIntelligenceAnalysis())) {
                LLProblemAnalysis.setVisibility(View.VISIBLE);
                htmlView(tvProblemAnalysis, result.getIntelligenceAnalysis());
            } else {
                LLProblemAnalysis.setVisibility(View.GONE);
            }

            if (TUtils.isValue(result.getMarkingOpinion())) {
                tvMarkingDetails.setText(result.getMarkingOpinion());
                LLMarkingDetails.setVisibility(View.VISIBLE);
                shenlunSpecialMarkStubWebview.loadData(result.getMarkingOpinion(), "text/html; charset=UTF-8", null);
                // While a finger is down or moving over the WebView, the scroll view is asked not
                // to intercept, so the WebView scrolls itself. ACTION_UP hands control back.
                // Returning false lets the WebView still handle the event.
                shenlunSpecialMarkStubWebview.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            mStickyScrollView.requestDisallowInterceptTouchEvent(false);
                        } else {
                            mStickyScrollView.requestDisallowInterceptTouchEvent(true);
                        }
                        return false;
                    }
                });
            } else {
                LLMarkingDetails.setVisibility(View.GONE);
            }

            /** 老师上传的图片**/
            if (TUtils.isNotEmpty(result.getMarkingImages())) {
                String[] images = result.getMarkingImages().split(",");
                teacherGridView.setVisibility(View.VISIBLE);
                ArrayList<String> mImgTeacherList = new ArrayList<>();
                for (int i = 0; i < images.length; i++) {
                    if (images[i].contains("http://img.exam-app.example/")) {
                        mImgTeacherList.add(images[i]);
                    } else {
                        mImgTeacherList.add("http://img.exam-app.example/" + images[i]);
                    }
                }
                teacherGridView.setAdapter(new UploadImgAdapter(_mActivity, mImgTeacherList, new UploadImgAdapter.Callback() {
                    @Override
                    public void click(View view) {
                        // The tapped view's tag is UploadInfoEntity JSON, and its position selects
                        // the starting image in mImgTeacherList, which is passed to the viewer as
                        // JSON.
                        UploadInfoEntity entity = JsonMananger.jsonToBean((String) view.getTag(), UploadInfoEntity.class);
                        PhotoViewListActivity.launch(getActivity(), JsonMananger.beanToJson(mImgTeacherList), entity.getPosition());
                    }
                }, true));
            } else {
                teacherGridView.setVisibility(View.GONE);
            }


            if (TUtils.isValue(result.getTotalOpinion())) {
                LLGeneralComment.setVisibility(View.VISIBLE);
                htmlView(tvGeneralComment, result.getTotalOpinion());
            } else {
                LLGeneralComment.setVisibility(View.GONE);
            }
        }
        // The comment area always shows its empty state and hides the more button. setData does
        // not load comments.
        mNoneCommentLayout.setVisibility(View.VISIBLE);
        mCommentMoreView.setVisibility(View.GONE);
        // Only a refetch after login reaches this block with needSend true. It posts
        // ZhenTiGoToRgpgEvent only for status 3, carrying whether the intelligent analysis and the
        // marking opinion have content.
        if (needSend) {
            if (result.getStatus() == 3) {
                boolean analysis = TUtils.isValue(result.getIntelligenceAnalysis());//智能分析是否有内容
                boolean opinion = TUtils.isValue(result.getMarkingOpinion());//批改明细是否有内容
                ZhenTiGoToRgpgEvent event = new ZhenTiGoToRgpgEvent(analysis, opinion,
                        result.getPaperRecordId());
                EventBus.getDefault().post(event);
            }
        }

        ((SLZhenTiLastActivity) _mActivity).setStatus(result.getStatus());
        // The host activity must be SLZhenTiLastActivity, or the cast above fails. The activity
        // gets the status before initStatus locks or unlocks the inputs.
        initStatus(result.getStatus());
    }

    /**
     * 根据status位置管理
     * 待批改和已批，是否可以编辑
     *
     * @param status
     */
    private void initStatus(int status) {
        // Statuses 2 and 3 make the answer read-only, hide the photo count and set the adapter's
        // del flag to true. Any other value re-enables input, such as the 1 that changeTextSize
        // passes after clearing. The photo row hides only in the locked state when there are no
        // images.
        if (status == 2 || status == 3) {
            //待批改或已批

            llProposal.setVisibility(View.VISIBLE);
            ViewUtil.setEditTextEnable(R.id.shenlun_special_answer_et, answerEt, false);
            imgCountView.setVisibility(View.GONE);
            mUploadImgAdapter.setIsDelFlag(true);
            mUploadImgAdapter.notifyDataSetChanged();
            if (mImgList.isEmpty()) {
                llUserAnwerPhoto.setVisibility(View.GONE);
            } else {
                llUserAnwerPhoto.setVisibility(View.VISIBLE);
            }

        } else {
            //未批改

            llProposal.setVisibility(View.GONE);
            ViewUtil.setEditTextEnable(R.id.shenlun_special_answer_et, answerEt, true);
            llUserAnwerPhoto.setVisibility(View.VISIBLE);
            imgCountView.setVisibility(View.VISIBLE);
            mUploadImgAdapter.setIsDelFlag(false);
            mUploadImgAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 更新字体大小
     *
     * @param textType 字体类型 1、2、3 依次增大
     */
    private void setMyTextSize(int textType) {

        // Sizes rise by 2 per type. For type 2 the question is 14, the answer 13 and the reference
        // answer 12. The analysis text stays at 10 for all three types, and any other value
        // changes nothing.
        if (textType == 1) {
            paperContentTv.setTextSize(12);//原文
            paperRequireTv.setTextSize(12);
            answerEt.setTextSize(11);
            mAnswerContent.setTextSize(10);
            shenlunSpecialAnalysisContent.setTextSize(10);


        } else if (textType == 2) {
            paperContentTv.setTextSize(14);
            paperRequireTv.setTextSize(14);
            answerEt.setTextSize(13);
            mAnswerContent.setTextSize(12);
            shenlunSpecialAnalysisContent.setTextSize(10);

        } else if (textType == 3) {
            paperContentTv.setTextSize(16);
            paperRequireTv.setTextSize(16);
            answerEt.setTextSize(15);
            mAnswerContent.setTextSize(14);
            shenlunSpecialAnalysisContent.setTextSize(10);
        }
    }

    /**
     * html must not be null. A closing span right after a full-width opening parenthesis is
     * removed, so （</span>3） becomes （3）. The text is then rendered through ViewUtil.setHtml with
     * LinkMovementMethod so that links respond to taps.
     */
    public void htmlView(TextView text, String html) {
        //去掉"（"后紧跟的</span>
        String fixHtml = html.replace("（</span>", "（");
        text.setMovementMethod(LinkMovementMethod.getInstance());
        ViewUtil.setHtml(_mActivity, fixHtml, text);
    }

    /**
     * The text size comes from the persisted TEXT_TYPE, with a default of 2. The adapter is
     * created only once and given mImgList, and every change to that list in this class is
     * followed by notifyDataSetChanged.
     */
    @Override
    public void initView() {
        setMyTextSize((int) SPUtil.getNotDelete(_mActivity, APPConstant.TEXT_TYPE, 2));
        if (!TUtils.isNotEmpty(mUploadImgAdapter)) {
            mUploadImgAdapter = new UploadImgAdapter(_mActivity, mImgList, new UploadImgAdapter.Callback() {
                @Override
                public void click(View view) {
                    doClickTakePhoto(view);
                }
            }, false);
            answerGridView.setAdapter(mUploadImgAdapter);
        }
        answerEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint toggles on every change, including the echo made while isFirst is set.
                if (!TextUtils.isEmpty(String.valueOf(s))) {
                    answerHintTv.setVisibility(View.GONE);
                } else {
                    answerHintTv.setVisibility(View.VISIBLE);
                }
                if (isFirst) {
                    return;
                }
                // Within the limit, the counter updates and the change is reported. Beyond it, the
                // text is cut to mStringNum. For example, pasting 305 characters with a limit of
                // 300 keeps the first 300, and that setText re-enters this method at length 300,
                // which updates the counter and calls isChange.
                if (s.length() <= mStringNum) {
                    answerNumTv.setText(String.format("%s/%s", s.length(), mStringNum));
                    isChange();
                } else {
                    ToastUtil.showShortToast(getActivity(), "输入字数长度大于限制字数长度");
                    String s1 = String.valueOf(s);
                    answerEt.setText(s1.subSequence(0, mStringNum));
                    // Puts the cursor back at the end after the text is replaced.
                    answerEt.setSelection(answerEt.getText().length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 点击拍照
     *
     * @param view
     */
    private void doClickTakePhoto(View view) {
        // The cell's tag is UploadInfoEntity JSON holding an action and a position. add logs an
        // analytics event and goes through the permission check, del removes that position and
        // reports a change, and view opens the full-screen viewer. Any other action is ignored.
        UploadInfoEntity entity = JsonMananger.jsonToBean((String) view.getTag(), UploadInfoEntity.class);
        switch (entity.getAction()) {
            case "add":
                MobclickAgent.onEvent(_mActivity, "a_da_ti_post_photo");
                queryPermission();
                break;
            case "del":
                if (mImgList.size() != 0) {
                    mImgList.remove(entity.getPosition());
                }
                mUploadImgAdapter.notifyDataSetChanged();
                imgCountView.setText(Html.fromHtml("已添加 <font color='#ce3b3b'>" + (mUploadImgAdapter.getCount() - 1) + "</font> 张，还可以添加 " + (4 - (mUploadImgAdapter.getCount() - 1)) + " 张。"));
                isChange();
                break;
            case "view":
                PhotoViewListActivity.launch(getActivity(), JsonMananger.beanToJson(mImgList), entity.getPosition());
                break;
        }
    }

    /**
     * 检查权限后选择图片
     */
    public void queryPermission() {
        // The source dialog opens only when both camera and storage write permissions are granted.
        // Otherwise both are requested through the activity, so the permission result goes to the
        // activity rather than to this fragment.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            showPhotoDiaglog();
            return;
        }
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CAMERA_CODE);

    }

    /**
     * Item 0 picks a new jpg path named by the current time in the external cache dir and keeps it
     * in mFilePath for onActivityResult. Item 1 opens the album with a copy of the current list
     * and a limit of 4. The dialog closes after either choice.
     */
    private void showPhotoDiaglog() {
        final String[] stringItems = {"拍照", "手机相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), stringItems, null);
        dialog.title("请选择获取照片的方式").titleTextSize_SP(14.5f).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    mFilePath = getActivity().getExternalCacheDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
                    PhotoUtil.takePhoto(SLZhenTiLastFragment.this, mFilePath, REQUESTTAKE);
                } else if (position == 1) {
                    ArrayList<String> temp = new ArrayList<>();
                    temp.addAll(mImgList);
                    PhotoUtil.openAlbumSelectPhotos(SLZhenTiLastFragment.this, temp, 4, REQUESTALL);
                }
                dialog.superDismiss();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks change nothing. Album results are appended to mImgList and a
        // camera result adds mFilePath. Both then refresh the grid, report a change, send new
        // local photos for recognition through postPhoto and update the count text.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUESTALL) {
            if (mImgList != null) {
                mImgList.addAll(PhotoUtil.albumPhotos(getActivity(), data));
                mUploadImgAdapter.notifyDataSetChanged();
                isChange();
                //本地图片
                postPhoto();
            }
            imgCountView.setText(Html.fromHtml("已添加 <font color='#ce3b3b'>" + (mUploadImgAdapter.getCount() - 1) + "</font> 张，还可以添加 " + (4 - (mUploadImgAdapter.getCount() - 1)) + " 张。"));
        }

        if (requestCode == REQUESTTAKE) {
            if (mImgList != null) {
                mImgList.add(mFilePath);
                mUploadImgAdapter.notifyDataSetChanged();
                isChange();
                //本地图片
                postPhoto();
            }
            imgCountView.setText(Html.fromHtml("已添加 <font color='#ce3b3b'>" + (mUploadImgAdapter.getCount() - 1) + "</font> 张，还可以添加 " + (4 - (mUploadImgAdapter.getCount() - 1)) + " 张。"));
        }
    }

    @Override
    @OnClick({R.id.shenlun_zhenti_sysAnswer_layout, R.id.shenlun_special_vip_sysAnswer_layout, R.id.shenlun_zhenti_comment_btn
            , R.id.shenlun_special_analysis_layout, R.id.shenlun_special_standard_layout
            , R.id.shenlun_special_vip_sysAnswer_content_to_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shenlun_zhenti_sysAnswer_layout:
                //展示解析
                showAnalysis();
                break;
            case R.id.shenlun_special_analysis_layout:
                //展示高分解析
                analysisAction();
                break;
            case R.id.shenlun_special_standard_layout:
                //展示评分标准
                standardAction();
                break;
            case R.id.shenlun_special_vip_sysAnswer_content_to_video:
                //跳转播放解析视频
                if (videoUrl != null && videoUrl.length() > 0) {
                    MyJZVideoPlayerStandard.startFullscreenDirectly(_mActivity, MyJZVideoPlayerStandard.class
                            , videoUrl, "解析");
                } else {
                    ToastUtil.showShortToast(getActivity(), "未获取到视频Url");
                }
                break;
            case R.id.shenlun_special_vip_sysAnswer_layout:
                videoAction();
                break;
            case R.id.shenlun_zhenti_comment_btn:
                //发表评论
                showCommentDialog();
                break;
        }
    }

    /**
     * All eight login-checked wrappers follow this pattern. They build a JoinPoint from the static
     * descriptor with this as the target, pack this and that JoinPoint into the closure's state,
     * and pass the linked closure to CheckLoginAspect.weaveJoinPoint. The work itself happens in
     * the matching static Impl method, which the closure's run calls.
     */
    private void showAnalysis() {
        try {
            JoinPoint joinPoint = Factory.makeJP(showAnalysisPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.weaveJoinPoint(new ShowAnalysisClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow is declared to return RuntimeException only so that this statement compiles
            // as a throw. It never returns, and it rethrows any Throwable unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Toggles the reference answer based on its current visibility. Expanding tags the header
     * sticky, sets the notice text and shows the up arrow. Collapsing clears the tag and the
     * notice and shows the down arrow.
     */
    static final void showAnalysisImpl(SLZhenTiLastFragment fragment, JoinPoint joinPoint) {
        if (fragment.mAnswerContent.getVisibility() == View.VISIBLE) {
            fragment.mAnswerContent.setVisibility(View.GONE);
            fragment.mAnswerLayout.setTag("");
            fragment.mAnswerNotice.setText("");
            fragment.mAnswerTitleImgView.setImageResource(R.drawable.material_icon_down);
        } else {
            fragment.mAnswerContent.setVisibility(View.VISIBLE);
            fragment.mAnswerLayout.setTag("sticky");
            fragment.mAnswerNotice.setText("收起");
            fragment.mAnswerTitleImgView.setImageResource(R.drawable.material_icon_up);
        }
    }

    private void videoAction() {
        try {
            JoinPoint joinPoint = Factory.makeJP(videoActionPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.weaveJoinPoint(new VideoActionClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The same toggle for the VIP video panel, but only when mVipStatus is true. Otherwise
     * VipDialog is shown and the panel stays as it was.
     */
    static final void videoActionImpl(SLZhenTiLastFragment fragment, JoinPoint joinPoint) {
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

    private void analysisAction() {
        try {
            JoinPoint joinPoint = Factory.makeJP(analysisActionPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.weaveJoinPoint(new AnalysisActionClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The same VIP-gated toggle, applied to the high-score analysis panel.
     */
    static final void analysisActionImpl(SLZhenTiLastFragment fragment, JoinPoint joinPoint) {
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

    private void standardAction() {
        try {
            JoinPoint joinPoint = Factory.makeJP(standardActionPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.weaveJoinPoint(new StandardActionClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The same VIP-gated toggle, applied to the scoring standard panel.
     */
    static final void standardActionImpl(SLZhenTiLastFragment fragment, JoinPoint joinPoint) {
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
     * 上传照拍
     */
    private void postPhoto() {
        // Uploads every entry without the image host prefix that was not sent before and sends
        // each result for text recognition. The recognized characters are appended to the answer.
        // For example, 290 existing characters plus 20 recognized, with a limit of 300, keeps the
        // first 300. Entries stay local in mImgList.
        final List<String> temp = new ArrayList<>();
        // Checking mRecognizedList keeps a photo that is still local from being sent again when
        // another photo is added later.
        for (int i = 0; i < mImgList.size(); i++) {
            if (!mImgList.get(i).startsWith("http://img.exam-app.example/") && !mRecognizedList.contains(mImgList.get(i))) {
                temp.add(mImgList.get(i));
            }
        }
        final int size = temp.size();
        if (size == 0) {
            return;
        }
        // Paths are marked before the upload starts, so a failed upload is not retried by later
        // calls.
        mRecognizedList.addAll(temp);
        mLoadingDialog.show(getActivity(), "正在识别图片文字");
        final List<String> tempList = new ArrayList<>();
        CompressHelper.starCompressImgs(getActivity(), temp, new CompressHelper.CompressCallBack() {
            @Override
            public void getFile(File file) {
                ImageUtil.uploadImage(file.getAbsolutePath(), new JsonCallBack() {
                    @Override
                    public void onSuccess(String imageUrl) {
                        // The progress text counts from the list size before this result is added,
                        // so the first success shows 1 of size.
                        mLoadingDialog.show(getActivity(), String.format("正在识别(%d/%d)", tempList.size() + 1, size));
                        tempList.add(imageUrl);
                        if (!imageUrl.contains("http://img.exam-app.example/"))
                            imageUrl = "http://img.exam-app.example/" + imageUrl;
                        CharactersRecognitionBean bean = new CharactersRecognitionBean();
                        bean.setImages(imageUrl);
                        if (TUtils.isValue(imageUrl)) {
                            new MyHttpUtil<CharacterRecognitionEntity>("https://www.exam-app.example/practice/api/sl/exam/charactersRecognition") {
                                @Override
                                public void onDataSuccess(CharacterRecognitionEntity bean) {
                                    if (TUtils.isNotEmpty(bean) && TUtils.isNotEmpty(bean.getResult())) {
                                        // setText here fires the answer watcher, which reports the
                                        // change once isFirst is false.
                                        String s = answerEt.getText().toString().trim() + bean.getResult().getCharacters();
                                        if (s.length() > mStringNum) {
                                            answerEt.setText(s.substring(0, mStringNum));
                                        } else {
                                            answerEt.setText(s);
                                        }
                                    }
                                }

                                @Override
                                public void onComplete(boolean isSuccess) {
                                    super.onComplete(isSuccess);
                                    mLoadingDialog.cancel();
                                }
                            }.doPost(JsonMananger.beanToJson(bean));
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        mLoadingDialog.cancel();
                    }
                });
            }
        });
    }

    /**
     * 上传本地图片后保存答案
     */
    private void savePhotoAnswer(final boolean commitFlag) {
        // Uploads every local path in mImgList, ignoring mRecognizedList, so photos already sent
        // for recognition are uploaded again. The save starts once the successes equal the local
        // count, for example after the third of 3. A single failure means this batch never saves.
        // With no local photos, the answer saves at once.
        final List<String> temp = new ArrayList<>();
        for (int i = 0; i < mImgList.size(); i++) {
            if (!mImgList.get(i).startsWith("http://img.exam-app.example/")) {
                temp.add(mImgList.get(i));
            }
        }
        final int size = temp.size();
        if (size == 0) {
            //可以直接提交真实数据
            saveQuestionAnswer(commitFlag);
        } else {
            // Cleared here so that saveQuestionAnswer receives only the names from this batch.
            mQNList.clear();
            mLoadingDialog.show(getActivity(), "正在压缩图片");
            final List<String> tempList = new ArrayList<>();
            CompressHelper.starCompressImgs(getActivity(), temp, new CompressHelper.CompressCallBack() {
                @Override
                public void getFile(File file) {
                    ImageUtil.uploadImage(file.getAbsolutePath(), new JsonCallBack() {
                        @Override
                        public void onSuccess(String imageUrl) {
                            tempList.add(imageUrl);
                            mQNList.add(imageUrl);
                            mLoadingDialog.show(getActivity(), String.format("正在上传图片(%d/%d)", tempList.size(), size));
                            if (size == tempList.size()) {
                                mLoadingDialog.cancel();
                                saveQuestionAnswer(commitFlag);
                            }
                        }

                        @Override
                        public void onFailed(Exception e) {
                            mLoadingDialog.cancel();
                            ToastUtil.showShortToast(_mActivity, "图片上传失败，答案未保存");
                        }
                    });
                }
            });
        }

    }

    /**
     * 保存真实数据
     */
    private void saveQuestionAnswer(boolean commitFlag) {
        //已上传的图片
        ArrayList<String> mSaveList = getLegalImgs();
        //本次上传的图片
        mSaveList.addAll(mQNList);
        //去重
        ArrayList<String> removeRepeatSet = new ArrayList<>(new TreeSet<String>(mSaveList));
        saveChange(answerEt.getText().toString().trim(), removeRepeatSet, commitFlag);
    }

    /**
     * 同步答案
     *
     * @param content     填写内容
     * @param images      图片集合
     * @param commitFlag
     */
    private void saveChange(String content, ArrayList<String> images, boolean commitFlag) {
        // Images are joined with commas, so [a.jpg, b.jpg] becomes a.jpg,b.jpg. Only when
        // commitFlag is false does this post the bean, clear isChangeFlag and post a
        // SyncAnswerEvent with the true flag. That event carries mImgList as it stands, which may
        // still hold local paths. With commitFlag true nothing is posted.
        PaperSyncBean syncBean = new PaperSyncBean();
        syncBean.setPaperId(paperId);
        syncBean.setEssayQuestionId(essayQuestionId);
        syncBean.setUserAnswer(content);
        syncBean.setType(recordType);
        String imgUrls = "";
        for (int i = 0; i < images.size(); i++) {
            if (imgUrls.length() > 0) imgUrls += ",";
            imgUrls += images.get(i);
        }
        syncBean.setUserImages(imgUrls);

        if (!commitFlag) {
            EventBus.getDefault().post(syncBean);
            isChangeFlag = false;

            SyncAnswerEvent syncAnswerEvent = new SyncAnswerEvent(essayQuestionId, content, mImgList, true);
            EventBus.getDefault().post(syncAnswerEvent);
        }

    }

    /**
     * 退出等 手动保存
     *
     * @param saveActionEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void saveData(SaveActionEvent saveActionEvent) {
        // Only the fragment whose essayQuestionId matches the event acts. It records outFlag, then
        // saves with commitFlag false, which is what makes saveChange post the sync.
        if (saveActionEvent.getQuestionId() == essayQuestionId) {
            outFlag = saveActionEvent.isOutFlag();
            savePhotoAnswer(false);
        }
    }


    /**
     * 1-3 更换字体大小  4 清空作答  5 清空作答并更换试卷  6 已批状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTextSize(ZhenTiTextSizeEvent event) {

        // Any value up to 3, including 0 or a negative number, goes to setMyTextSize, which
        // ignores everything but 1 to 3.
        if (event.getTestSize() <= 3) {
            setMyTextSize(event.getTestSize());
        } else if (event.getTestSize() == 4) {
            //清空数据
            mImgList.clear();
            mUploadImgAdapter.notifyDataSetChanged();
            // Clearing the text passes through the answer watcher, which calls isChange when
            // isFirst is false. initStatus(1) then re-enables editing.
            answerEt.setText("");
            imgCountView.setText(Html.fromHtml("已添加 <font color='#ce3b3b'>" + 0 + "</font> 张，还可以添加 " + (4 - (0)) + " 张。"));
            initStatus(1);
        } else if (event.getTestSize() == 5) {
            mImgList.clear();
            mUploadImgAdapter.notifyDataSetChanged();
            answerEt.setText("");
            imgCountView.setText(Html.fromHtml("已添加 <font color='#ce3b3b'>" + 0 + "</font> 张，还可以添加 " + (4 - (0)) + " 张。"));
            initStatus(1);
            // Type 5 also switches paperId, so the next getNewData call loads from the new paper.
            paperId = event.getPaperId();
        } else if (event.getTestSize() == 6) {
            //已批
            initStatus(2);
        }
    }

    /**
     * 获得合法的图片集合 网络图片去掉域名前缀，排除本地路径
     */
    private ArrayList<String> getLegalImgs() {
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < mImgList.size(); i++) {
            // Entries with the host prefix are cut down to bare names, and paths that start with
            // /storage are dropped. Anything else passes through unchanged, so the prefix followed
            // by x.jpg becomes x.jpg.
            if (mImgList.get(i).startsWith("http://img.exam-app.example/")) {//网络图片 裁减 文件名
                images.add(mImgList.get(i).replace("http://img.exam-app.example/", ""));
            } else if (!mImgList.get(i).startsWith("/storage")) {
                images.add(mImgList.get(i));
            }
        }
        return images;
    }

    /**
     * 标记内容已修改并发送通知
     */
    private void isChange() {
        // Each call posts two IsContentChangeEvents. The first flags the question as changed. The
        // second carries a preview: the trimmed text if there is any, otherwise the first image
        // entry, otherwise an empty string.
        if (!isChangeFlag) {
            isChangeFlag = true;
        }
        EventBus.getDefault().post(new IsContentChangeEvent(essayQuestionId, true));

        if (TUtils.isValue(answerEt.getText().toString().trim())) {
            //有文字
            EventBus.getDefault().post(new IsContentChangeEvent(true, essayQuestionId, answerEt.getText().toString().trim()));
        } else if (mImgList.size() > 0) {
            //有图
            EventBus.getDefault().post(new IsContentChangeEvent(true, essayQuestionId, mImgList.get(0)));
        } else {
            //都没有
            EventBus.getDefault().post(new IsContentChangeEvent(true, essayQuestionId, ""));
        }


    }

    @Override
    public void getData() {
        // Loads with needSend false, so setData posts no ZhenTiGoToRgpgEvent on this path.
        getNewData(false);  //需重新设置内容
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_slzhen_ti_last;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in createFragment, so events stop reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    private void configVipContent(String videoUrl, String analysis, String standard) {
        // Panel visibility depends only on content, not on mVipStatus, which the toggles check
        // later. A video url needs more than 5 characters, while analysis and standard only need
        // to be non-empty and are rendered through htmlView.
        if (videoUrl != null && videoUrl.length() > 5) {
            shadowLayoutVideo.setVisibility(View.VISIBLE);
        } else {
            shadowLayoutVideo.setVisibility(View.GONE);
        }
        if (analysis != null && analysis.length() > 0) {
            shadowLayoutAnalysis.setVisibility(View.VISIBLE);
            htmlView(shenlunSpecialAnalysisContent, analysis);
        } else {
            shadowLayoutAnalysis.setVisibility(View.GONE);
        }
        if (standard != null && standard.length() > 0) {
            shadowLayoutStandard.setVisibility(View.VISIBLE);
            htmlView(shenlunSpecialStandardContent, standard);
        } else {
            shadowLayoutStandard.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化评论
     */
    private void initExpandableListView(final List<CommentsDTOList> commentsDTOList) {
        // The praise callback looks up the comment id in the list captured when the adapter was
        // created. If the comment is already praised it calls deletePraise, otherwise doPraise.
        if (!TUtils.isNotEmpty(mAdapter)) {
            mAdapter = new CommentExpandAdapter(getActivity(), commentsDTOList, new CommentReplyListenner() {
                @Override
                public void onReply(int position) {
                    showReplyDialog(position);
                }

                @Override
                public void onPraise(int position, boolean isPraised) {
                    if (isPraised) {
                        deletePraise(position, commentsDTOList.get(position).getId());
                    } else {
                        doPraise(position, commentsDTOList.get(position).getId());
                    }
                }
            });
        }
        expandableListView.setAdapter(mAdapter);
    }

    /**
     * 点赞
     */
    private void doPraise(int position, String commentId) {
        try {
            // The position is boxed for both the JoinPoint arguments and the closure state, and
            // DoPraiseClosure unboxes it from the same slot.
            JoinPoint joinPoint = Factory.makeJP(doPraisePart, this, this, Conversions.intObject(position), commentId);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] args = {this, Conversions.intObject(position), commentId, joinPoint};
            aspect.weaveJoinPoint(new DoPraiseClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * POSTs to the comment's praises path. On status 200 the comment at position is marked praised
     * and its count rises by one, for example from 4 to 5, and the adapter is refreshed. The
     * loading dialog closes either way. position must index both the adapter and commentsDTOList.
     */
    static final void doPraiseImpl(final SLZhenTiLastFragment fragment, final int position, String commentId, JoinPoint joinPoint) {
        fragment.mLoadingDialog.show(fragment.getActivity());
        new MyHttpUtil<SimpleResponBean>("https://www.exam-app.example/practice/api/comment/comments/" + commentId + "/praises") {
            @Override
            public void onDataSuccess(SimpleResponBean bean) {
                if (bean.getStatus() == 200) {
                    fragment.mSLZhentiFragmentBean.getResult().getCommentsDTOList().get(position).setPraise(true);
                    fragment.mSLZhentiFragmentBean.getResult().getCommentsDTOList().get(position).setPraiseNumber(fragment.mSLZhentiFragmentBean.getResult().getCommentsDTOList().get(position).getPraiseNumber() + 1);
                    Toast.makeText(fragment.getActivity(), "已点赞", Toast.LENGTH_SHORT).show();
                    fragment.mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onComplete(boolean isSuccess) {
                super.onComplete(isSuccess);
                fragment.mLoadingDialog.cancel();
            }
        }.doPost();
    }

    /**
     * 对作文发布评论
     */
    private void showCommentDialog() {
        try {
            JoinPoint joinPoint = Factory.makeJP(showCommentDialogPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.weaveJoinPoint(new ShowCommentDialogClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void showCommentDialogImpl(final SLZhenTiLastFragment fragment, JoinPoint joinPoint) {
        // Builds a new sheet each time. BottomSheetBehavior is looked up from the view's parent,
        // which exists only after setContentView. The content is measured without constraints and
        // its height is used as the peek height, so the whole input shows at once.
        fragment.mBottomSheetDialog = new BottomSheetDialog(fragment.getActivity());
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.comment_dialog_layout, null);
        final EditText et = view.findViewById(R.id.dialog_comment_et);
        final Button bt = view.findViewById(R.id.dialog_comment_bt);
        fragment.mBottomSheetDialog.setContentView(view);

        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that is empty after trimming shows a toast and keeps the sheet open.
                // Otherwise the sheet closes and a CommentPostBean holding the literal 05, the
                // question id and the text is posted as JSON.
                String s = et.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    fragment.mBottomSheetDialog.dismiss();
                    CommentPostBean commentPostBean = new CommentPostBean("05", fragment.essayQuestionId, s);
                    String content = JSON.toJSONString(commentPostBean);
                    fragment.mLoadingDialog.show(fragment.getActivity());

                    new MyHttpUtil<SimpleResponBean>("https://www.exam-app.example/practice/api/comment/comments") {
                        @Override
                        public void onDataSuccess(SimpleResponBean bean) {
                            if (bean.getStatus() == 200) {
                                Toast.makeText(fragment.getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onComplete(boolean isSuccess) {
                            super.onComplete(isSuccess);
                            fragment.mLoadingDialog.cancel();
                        }
                    }.doPost(content);
                } else {
                    Toast.makeText(fragment.getActivity(), "评论内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change, including deleting back to empty, recolors the button, and nothing
                // resets the color.
                bt.setBackgroundColor(Color.parseColor("#FFB568"));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        fragment.mBottomSheetDialog.show();


    }

    /**
     * 撤销对作文的点赞
     */
    private void deletePraise(int position, String commentId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(deletePraisePart, this, this, Conversions.intObject(position), commentId);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] args = {this, Conversions.intObject(position), commentId, joinPoint};
            aspect.weaveJoinPoint(new DeletePraiseClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Mirrors doPraiseImpl but sends a DELETE to the same praises path. On status 200 it clears
     * the praised flag and lowers the count by one, for example from 5 to 4.
     */
    static final void deletePraiseImpl(final SLZhenTiLastFragment fragment, final int position, String id, JoinPoint joinPoint) {
        fragment.mLoadingDialog.show(fragment.getActivity());

        new MyHttpUtil<SimpleResponBean>("https://www.exam-app.example/practice/api/comment/comments/" + id + "/praises") {
            @Override
            public void onDataSuccess(SimpleResponBean bean) {
                if (bean.getStatus() == 200) {
                    fragment.mSLZhentiFragmentBean.getResult().getCommentsDTOList().get(position).setPraise(false);
                    fragment.mSLZhentiFragmentBean.getResult().getCommentsDTOList().get(position).setPraiseNumber(fragment.mSLZhentiFragmentBean.getResult().getCommentsDTOList().get(position).getPraiseNumber() - 1);
                    Toast.makeText(fragment.getActivity(), "取消点赞", Toast.LENGTH_SHORT).show();
                    fragment.mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onComplete(boolean isSuccess) {
                super.onComplete(isSuccess);
                fragment.mLoadingDialog.cancel();
            }
        }.doDelete();
    }

    /**
     * 对评论的回复
     */
    private void showReplyDialog(int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(showReplyDialogPart, this, this, Conversions.intObject(position));
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] args = {this, Conversions.intObject(position), joinPoint};
            aspect.weaveJoinPoint(new ShowReplyDialogClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void showReplyDialogImpl(final SLZhenTiLastFragment fragment, final int position, JoinPoint joinPoint) {
        fragment.mBottomSheetDialog = new BottomSheetDialog(fragment.getActivity());
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.comment_dialog_layout, null);
        final EditText et = view.findViewById(R.id.dialog_comment_et);
        final Button bt = view.findViewById(R.id.dialog_comment_bt);
        // The hint names the author of the comment at position. It is read before the sheet opens,
        // so commentsDTOList must already contain that position. Unlike the comment sheet, this
        // sheet sets no peek height.
        et.setHint("回复 " + fragment.mSLZhentiFragmentBean.getResult().getCommentsDTOList().get(position).getUser().getNickname() + " 的评论:");
        fragment.mBottomSheetDialog.setContentView(view);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = et.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    fragment.mBottomSheetDialog.dismiss();
                    CommentReplyBean commentReplyBean = new CommentReplyBean(s);
                    String content = JSON.toJSONString(commentReplyBean);
                    // The reply is sent only when the comment list is non-empty, and it is posted
                    // as JSON to that comment's path.
                    if (fragment.mSLZhentiFragmentBean.getResult().getCommentsDTOList() != null && fragment.mSLZhentiFragmentBean.getResult().getCommentsDTOList().size() > 0) {
                        fragment.mLoadingDialog.show(fragment.getActivity());
                        new MyHttpUtil<SimpleResponBean>("https://www.exam-app.example/practice/api/comment/comments/" + fragment.mSLZhentiFragmentBean.getResult().getCommentsDTOList().get(position).getId()) {
                            @Override
                            public void onDataSuccess(SimpleResponBean bean) {
                                if (bean.getStatus() == 200) {
                                    Toast.makeText(fragment.getActivity(), "回复成功", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onComplete(boolean isSuccess) {
                                super.onComplete(isSuccess);
                                fragment.mLoadingDialog.cancel();
                            }
                        }.doPost(content);
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), "回复内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bt.setBackgroundColor(Color.parseColor("#FFB568"));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        fragment.mBottomSheetDialog.show();
    }

    /**
     * 原样抛出切面中的异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so any Throwable, checked exceptions
        // included, is thrown as is without wrapping. The RuntimeException return type lets
        // callers write throw rethrow(t).
        throw (T) thrown;
    }


}
