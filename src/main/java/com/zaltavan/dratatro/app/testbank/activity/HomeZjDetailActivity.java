/*
 * Shows one whole exam paper's grading details, fetched by the sysId passed in the launching
 * intent, and drives its submission for grading. getData, and onResume on any resume after the
 * first, reload the paper through getZJDetail, which fills the question list shared with the
 * adapter and stores the record id, paper type, price and state that later steps read. Tapping the
 * submit view checks question states, then getAccount fetches the voucher balance and doPostAnswer
 * either submits with getCorrectionUpdate or saves with getCorrectionSave, which opens the order
 * detail screen. A PayEvent from the event bus resubmits through getCorrectionUpdate, and
 * onDestroy saves an unsent message while the state is 01.
 */
package com.zaltavan.dratatro.app.testbank.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.qualatec.commonlibrary.widget.PayEvent;
import com.flyco.animation.Attention.Swing;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.zaltavan.dratatro.APPConstant;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.order.OrderDetailActivity;
import com.zaltavan.dratatro.app.testbank.adapter.HomeZjDetailAdapter;
import com.zaltavan.dratatro.entity.RqCorrectionUpdateEntity;
import com.zaltavan.dratatro.entity.ZJDetailEntity;
import com.zaltavan.dratatro.utils.EventBusUtil;
import com.zaltavan.dratatro.widget.DialogHelper;
import com.zaltavan.dratatro.widget.ListViewForScrollView;
import com.zaltavan.dratatro.widget.dialog.PayBottomDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import dratatro.zaltavan.com.xclibrary.friend.mvp.model.AccountEntity;

public class HomeZjDetailActivity extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView  tvHeaderTitle;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    TextView tvZjDetailAnswer;//以下三项只由 HomeZjDetailActivity_ViewBinding 绑定
    LinearLayout llZjDetailAnswer;
    TextView tvPgHoldText;
    @BindView(R.id.iv_header_img)
    ImageView ivHeaderImg;
    @BindView(R.id.tv_header_txt)
    TextView  tvHeaderTxt;
    @BindView(R.id.tv_header_right)
    TextView  tvHeaderRight;
    @BindView(R.id.iv_header_share)
    ImageView ivHeaderShare;
    @BindView(R.id.iv_header_night)
    ImageView ivHeaderNight;
    @BindView(R.id.iv_header_tool)
    ImageView ivHeaderTool;
    @BindView(R.id.ll_header_content)
    LinearLayout llHeaderContent;
    /**
     * Paper id read from the launching intent; it ends the detail request path and is passed to
     * the answer and order screens. Every reload is skipped while it is empty.
     */
    private              String mSysId;
    @BindView(R.id.tv_zj_detail_title)
    TextView                                          tvZjDetailTitle;
    @BindView(R.id.ll_zj_detail_attention)
    LinearLayout                                      llZjDetailAttention;
    @BindView(R.id.tv_zj_detail_attention)
    TextView                                          tvZjDetailAttention;
    @BindView(R.id.wv_zj_detail_attention)
    WebView                                           wvZjDetailAttention;
    @BindView(R.id.ll_zj_detail_material)
    LinearLayout                                      llZjDetailMaterial;
    @BindView(R.id.tv_zj_detail_material)
    TextView                                          tvZjDetailMaterial;
    @BindView(R.id.wv_zj_detail_material)
    WebView                                           wvZjDetailMaterial;
    @BindView(R.id.ll_zj_detail_request)
    LinearLayout                                      llZjDetailRequest;
    @BindView(R.id.tv_zj_detail_request)
    TextView                                          tvZjDetailRequest;
    @BindView(R.id.wv_zj_detail_request)
    WebView                                           wvZjDetailRequest;
    @BindView(R.id.lv_home_zj_detail)
    ListViewForScrollView                             lvHomeZjDetail;
    @BindView(R.id.wv_zj_detail_pg)
    WebView                                           wvZjDetailPg;
    @BindView(R.id.et_zj_detail_message)
    EditText                                          etZjDetailMessage;
    @BindView(R.id.tv_zj_detail_pg)
    TextView                                          tvZjDetailPg;
    @BindView(R.id.tv_zj_detail_total)
    TextView                                          tvZjDetailTotal;
    @BindView(R.id.sv_zj_detail_content)
    ScrollView                                        svZjDetailContent;
    @BindView(R.id.fl_zj_detail)
    FrameLayout                                       flZjDetail;
    /**
     * Holds mPaperList itself rather than a copy, so each clear or addAll on that list must be
     * followed by notifyDataSetChanged for the rows to match.
     */
    HomeZjDetailAdapter mHomeZjDetailAdapter;

    /**
     * Intent extra key written by both launch overloads and read in createActivity.
     */
    public static final String SYSID = "sysId";

    @Override
    public void createActivity(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the PayEvent subscriber only receives
        // events during this activity's lifetime.
        EventBusUtil.register(this);
        mSysId = getIntent().getStringExtra(SYSID);
        // Defaults to false when the single-argument launch was used, since it puts no IS_MOCK
        // extra; doPostAnswer then goes through the voucher and payment dialogs.
        mIsMock = getIntent().getBooleanExtra(IS_MOCK, false);
    }

    @Override
    protected void onDestroy() {
        // A trimmed, non-blank message is saved on close only when the last loaded state is 01.
        // The check runs before unregistering and super.onDestroy, while the text field and mState
        // can still be read.
        if (!TextUtils.isEmpty(etZjDetailMessage.getText().toString().trim()) && "01".equals(mState)) {
            getCorrectionSave();
        }
        EventBusUtil.unRegister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(PayEvent payEvent) {
        // Setting the flag back to true makes the next onResume skip its reload, since a
        // successful getCorrectionUpdate already calls getZJDetail.
        isFirst = true;
        if (!TextUtils.isEmpty(mSysId)) {
            // Clearing empties the list view at once; it refills when the resubmission succeeds
            // and the paper is fetched again.
            if (mPaperList != null) {
                mPaperList.clear();
                mHomeZjDetailAdapter.notifyDataSetChanged();
            }
            // With no record id yet, meaning no detail has loaded successfully, the event clears
            // the list but submits nothing.
            if (mPaperRecordId != null) {
                getCorrectionUpdate();
            }
        }
    }

    @Override
    public void getData() {
        if (!TextUtils.isEmpty(mSysId)) {
            mPaperList.clear();
            getZJDetail(mSysId);
        }

    }

    private static final String IS_MOCK = "is_mock";
    private boolean mIsMock;
    /**
     * True until the first onResume finishes, so that resume does not repeat the load getData
     * starts. PayEvent resets it to skip one later resume reload.
     */
    private boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from another screen, such as the answer screen opened by a list tap, clears
        // the rows and fetches the paper again.
        if (!isFirst) {
            if (!TextUtils.isEmpty(mSysId)) {
                mPaperList.clear();
                mHomeZjDetailAdapter.notifyDataSetChanged();
                getZJDetail(mSysId);
            }
        }
        isFirst = false;
    }

    /**
     * Questions of the current paper in list-row order; the item click handler indexes it by row
     * position.
     */
    List<ZJDetailEntity.ResultBean.QuestionsBean> mPaperList = new ArrayList<>();

    @Override
    public void initView() {
        tvHeaderTitle.setText("整卷详情");
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mHomeZjDetailAdapter = new HomeZjDetailAdapter(this, mPaperList);
        lvHomeZjDetail.setAdapter(mHomeZjDetailAdapter);
        // Each of the three section headers toggles its WebView. Showing fades the view in from
        // alpha 0 to 1 over 900 ms, switches the label to collapse and greys the header. Hiding
        // sets it GONE and restores the white header and the view label.
        llZjDetailAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wvZjDetailAttention.getVisibility() == View.VISIBLE) {
                    wvZjDetailAttention.setVisibility(View.GONE);
                    tvZjDetailAttention.setText("查看 +");
                    llZjDetailAttention.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    wvZjDetailAttention.setVisibility(View.VISIBLE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(wvZjDetailAttention, "alpha", 0f, 1f);
                    animator.setDuration(900);
                    animator.start();
                    tvZjDetailAttention.setText("收起 -");
                    llZjDetailAttention.setBackgroundColor(Color.parseColor("#b5b5b5"));
                }
            }
        });
        llZjDetailMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wvZjDetailMaterial.getVisibility() == View.VISIBLE) {
                    wvZjDetailMaterial.setVisibility(View.GONE);
                    tvZjDetailMaterial.setText("查看 +");
                    llZjDetailMaterial.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    wvZjDetailMaterial.setVisibility(View.VISIBLE);
                    // This fade passes through the keyframes 0, 0.2, 0.5, 0.7 and 1 spread over
                    // the same 900 ms. A repeat count of 0 means it runs once.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(wvZjDetailMaterial, "alpha", 0f, 0.2f, 0.5f, 0.7f, 1f);
                    animator.setDuration(900);
                    animator.setRepeatCount(0);
                    animator.start();
                    tvZjDetailMaterial.setText("收起 -");
                    llZjDetailMaterial.setBackgroundColor(Color.parseColor("#b5b5b5"));
                }

            }
        });
        llZjDetailRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wvZjDetailRequest.getVisibility() == View.VISIBLE) {
                    wvZjDetailRequest.setVisibility(View.GONE);
                    tvZjDetailRequest.setText("查看 +");
                    llZjDetailRequest.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    wvZjDetailRequest.setVisibility(View.VISIBLE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(wvZjDetailRequest, "alpha", 0f, 1f);
                    animator.setDuration(900);
                    animator.start();
                    tvZjDetailRequest.setText("收起 -");
                    llZjDetailRequest.setBackgroundColor(Color.parseColor("#b5b5b5"));
                }

            }
        });
        lvHomeZjDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Opens the answer screen with the paper's sysId and the tapped question's essay
                // question id, taken from mPaperList at the clicked position.
                HomeZjAnswerActivity.launch(HomeZjDetailActivity.this, mSysId, mPaperList.get(position).getEssayQuestionId());
            }
        });
        tvZjDetailPg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Grading can be requested only if at least one question has state 01 or 04.
                // Otherwise a toast asks the user to answer first.
                boolean flag = false;
                for (int i = 0; i < mPaperList.size(); i++) {
                    if ("01".equals(mPaperList.get(i).getState()) || "04".equals(mPaperList.get(i).getState())) {
                        flag = true;
                    }
                }
                if (flag) {
                    // Any question in state 00 means answering is unfinished, so a dialog asks
                    // whether to submit anyway and only its submit button continues to getAccount.
                    // Example: states [01, 00, 04] lead to the dialog, [01, 04] go straight to
                    // getAccount, and [00, 00] lead to the toast.
                    boolean is_answerd = false;
                    for (int i = 0; i < mPaperList.size(); i++) {
                        if ("00".equals(mPaperList.get(i).getState())) {
                            is_answerd = true;
                        }
                    }
                    if (is_answerd) {
                        final NormalDialog dialog = new NormalDialog(HomeZjDetailActivity.this);
                        dialog.content("亲，作答未完成是否提交批改?")
                                .contentTextSize(15f)
                                .style(NormalDialog.STYLE_TWO)
                                .titleTextSize(23)
                                .btnText("取消", "提交")
                                .btnTextColor(Color.parseColor("#409ED7"), Color.parseColor("#409ED7"))
                                .btnTextSize(16f, 16f)
                                .showAnim(new Swing())
                                .dismissAnim(new SlideBottomExit())
                                .show();
                        dialog.setOnBtnClickL(
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.superDismiss();
                                    }
                                },
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.superDismiss();
                                        getAccount();
                                    }
                                }
                        );
                    } else {
                        getAccount();
                    }
                } else {
                    ToastUtil.showShortToast(HomeZjDetailActivity.this, "请先进行作答");
                }

            }
        });
    }

    /**
     * @desc 获取试卷详情数据
     */
    private void getZJDetail(String entityId) {
        // The loading dialog shown here is cancelled in both callbacks.
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.doGet("https://www.quizhost.example/app/v2/paper/examPaper/paper/correction/" + entityId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // The frame layout is hidden whenever a response arrives, including one that
                // parses to null.
                if (flZjDetail != null) {
                    flZjDetail.setVisibility(View.GONE);
                }
                // If parsing yields null, the list and stored fields keep their previous values,
                // but the adapter is still notified and the loading dialog closed.
                ZJDetailEntity bean = JsonMananger.jsonToBean(json, ZJDetailEntity.class);
                if (bean != null) {
                    // Clearing right before addAll means each response leaves exactly its own
                    // questions. Overlapping loads, such as a resume reload and the reload after a
                    // resubmission, cannot stack two copies.
                    mPaperList.clear();
                    tvZjDetailTitle.setText(bean.getResult().getPaperName());
                    // Kept for the price shown in doPostAnswer's dialogs.
                    price = bean.getResult().getPrice();
                    // The three section bodies get HTML with no base URL. They stay hidden until
                    // their header is tapped.
                    wvZjDetailAttention.loadDataWithBaseURL(null, bean.getResult().getAttentionMatter(), "text/html", "utf-8", null);
                    wvZjDetailMaterial.loadDataWithBaseURL(null, bean.getResult().getMaterial(), "text/html", "utf-8", null);
                    wvZjDetailRequest.loadDataWithBaseURL(null, bean.getResult().getAnswerRequests(), "text/html", "utf-8", null);
                    mPaperList.addAll(bean.getResult().getQuestions());
                    // The record id is required by getCorrectionUpdate and getCorrectionSave, and
                    // the paper type feeds getSubjectTypeStr. Before the first successful load the
                    // record id is null, so the PayEvent and voucher paths skip resubmission.
                    mPaperRecordId = bean.getResult().getPaperRecordId();
                    mSubjectType = bean.getResult().getPaperType();
                    // The grading opinion view is loaded only when the opinion is not the empty
                    // string, so an earlier opinion stays otherwise.
                    if (!"".equals(bean.getResult().getMarkingOpinion())) {
                        wvZjDetailPg.loadDataWithBaseURL(null, bean.getResult().getMarkingOpinion(), "text/html", "utf-8", null);
                    }
                    etZjDetailMessage.setText(bean.getResult().getUserMessage());
                    // The state sets the submit view. 02 disables it with a waiting message, 03
                    // shows the total score and a graded message and disables it, and 04 enables
                    // it as submit for grading. In 02 and 03 the message field is locked too. Any
                    // other state leaves both views as they were. Example: state 03 with score 85
                    // shows 总分：85 分, with 85 enlarged and red.
                    mState = bean.getResult().getState();
                    if ("02".equals(mState)) {
                        tvZjDetailPg.setText("试卷已提交，请耐心等待");
                        tvZjDetailPg.setEnabled(false);
                        etZjDetailMessage.setEnabled(false);
                        tvZjDetailPg.setBackgroundResource(R.drawable.shape_find_news);
                    } else if ("03".equals(mState)) {
                        tvZjDetailTotal.setText(Html.fromHtml(String.format("总分：<font color='#ce3b3b'><big size='18px'>%s</big></font> 分", bean.getResult().getMarkingScore())));
                        tvZjDetailPg.setText("试卷已批改");
                        tvZjDetailPg.setEnabled(false);
                        etZjDetailMessage.setEnabled(false);
                        tvZjDetailPg.setBackgroundResource(R.drawable.shape_find_news);
                    } else if ("04".equals(mState)) {
                        tvZjDetailPg.setText("提交批改");
                        tvZjDetailPg.setEnabled(true);
                        etZjDetailMessage.setEnabled(true);
                        tvZjDetailPg.setBackgroundResource(R.drawable.shape_login_tv);
                    }
                }
                // Notified outside the null check, so the list redraws after every successful
                // response.
                mHomeZjDetailAdapter.notifyDataSetChanged();
                mLoadingDialog.cancel();
            }

            @Override
            public void onFailed(Exception e) {
                flZjDetail.setVisibility(View.GONE);
                mLoadingDialog.cancel();
            }
        });
    }

    private String mPaperRecordId;

    /**
     * Submits the paper for grading. On success it reloads the paper, so state and submit view
     * update, and shows a one-button dialog saying teachers will grade within three working days.
     * Failure only closes the loading dialog.
     */
    private void getCorrectionUpdate() {
        RqCorrectionUpdateEntity updateEntity = new RqCorrectionUpdateEntity();
        updateEntity.setPaperRecordId(mPaperRecordId);
        updateEntity.setUserMessage(etZjDetailMessage.getText().toString().trim());
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> param = new HashMap<>();
        // The request bean is serialised to JSON, its bytes are Base64-encoded, and the result is
        // posted as the single form field encryptJson. getCorrectionSave builds the same payload.
        param.put("encryptJson", Base64.encode(JsonMananger.beanToJson(updateEntity).getBytes()));
        httpUtil.doPost("https://www.quizhost.example/app/v2/paper/examPaper/paper/correction/update", param, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                mLoadingDialog.cancel();
                getZJDetail(mSysId);
                final NormalDialog dialog = new NormalDialog(HomeZjDetailActivity.this);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.content("提交成功，我们的老师会在三个工作日内批改完成！")
                        .btnTextColor(Color.parseColor("#409ED7"))
                        .contentTextSize(15f)
                        .btnNum(1)
                        .btnText("确定")
                        .showAnim(new Swing())
                        .dismissAnim(new SlideBottomExit())
                        .show();
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }

    /**
     * Voucher count read by doPostAnswer. It is set only when getAccount's response type is 03 and
     * otherwise keeps its earlier value, 0 at first.
     */
    private int mAccountJuan;

    /**
     * Fetches the account balance for type 03. After a response that parses, doPostAnswer runs
     * whether or not the type matched. A null parse or a failure ends the flow after closing the
     * loading dialog.
     */
    public void getAccount() {
        mLoadingDialog.showLong(this);
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.doGet("https://www.quizhost.example/app/v2/money/account/03", new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                mLoadingDialog.cancel();
                AccountEntity entity = JsonMananger.jsonToBean(json, AccountEntity.class);
                if (entity != null) {
                    String type = entity.getResult().getType();
                    // Only type 03 updates the voucher count.
                    switch (type) {

                        case "03":
                            mAccountJuan = entity.getResult().getBalanceNum();
                            break;
                    }
                    doPostAnswer();
                }
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }


    //批改卷的支付类型，01：专项批改券（小作文），02：专项批改券（大作文），03：整卷批改券
    private String mSubjectType;
    /**
     * Per-use price from the detail response, shown with 元/次 (yuan per use) in the payment
     * dialogs.
     */
    private int    price;
    /**
     * Paper state from the last successful detail response; null before the first one.
     */
    private String mState;

    /**
     * Turns mSubjectType into the voucher name used in the dialogs. Any value other than 01 or 02,
     * null included, gives the whole-paper voucher name.
     */
    private String getSubjectTypeStr() {
        if ("01".equals(mSubjectType)) {
            return "专项批改券（小作文）";
        } else if ("02".equals(mSubjectType)) {
            return "专项批改券（大作文）";
        } else {
            return "整卷批改券";
        }
    }

    /**
     * 提交批改
     */
    private void doPostAnswer() {
        // A paper already in the waiting-update state is resubmitted directly, with no dialog.
        // Otherwise mock papers get a confirmation, and the rest get a voucher or payment choice
        // depending on mAccountJuan.
        if (APPConstant.RESPONSE_DISPLAY_STATE_WAITING_UPDATE.equals(mState)) {
            if (mPaperRecordId != null) {
                getCorrectionUpdate();
            }
        } else {
            // Mock papers use no voucher or payment. The left button does nothing, and only the
            // confirm button submits.
            if (mIsMock) {
                DialogHelper.alertNormalDialog(this, "提交后无法再修改，是否确认提交？", Arrays.asList("再等等", "确认提交"), new DialogHelper.OnItemClick() {
                    @Override
                    public void leftBtnClick() {

                    }

                    @Override
                    public void onOk() {
                        getCorrectionUpdate();
                    }
                });
            } else {
                // With vouchers, the dialog offers paying, which saves and then opens the order
                // detail, or using a voucher, which submits directly. Example: type 02, price 10
                // and 2 vouchers give 专项批改券（大作文）收费10元/次,您当前有2张专项批改券（大作文），是否使用？
                if (mAccountJuan > 0) {
                    final String subjectTypeStr = getSubjectTypeStr();
                    final NormalDialog dialog = new NormalDialog(HomeZjDetailActivity.this);
                    dialog.content(subjectTypeStr + "收费" + price + "元/次,您当前有" + mAccountJuan + "张" + subjectTypeStr + "，是否使用？")
                            .contentTextSize(15f)
                            .style(NormalDialog.STYLE_TWO)
                            .titleTextSize(23)
                            .btnText("去付款", "使用批改券")
                            .btnTextColor(Color.parseColor("#409ED7"), Color.parseColor("#409ED7"))
                            .btnTextSize(16f, 16f)
                            .showAnim(new Swing())
                            .dismissAnim(new SlideBottomExit())
                            .show();
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.superDismiss();
                                    getCorrectionSave();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.superDismiss();
                                    if (mPaperRecordId != null) {
                                        getCorrectionUpdate();
                                    }

                                }
                            }
                    );
                } else {
                    // With no vouchers, the dialog shows only the price; cancel closes it and pay
                    // saves the record before opening the order detail.
                    final NormalDialog dialog = new NormalDialog(HomeZjDetailActivity.this);
                    dialog.content(getSubjectTypeStr() + "收费" + price + "元/次")
                            .contentTextSize(15f)
                            .style(NormalDialog.STYLE_TWO)
                            .titleTextSize(23)
                            .btnText("取消", "去付款")
                            .btnTextColor(Color.parseColor("#D4D4D4"), Color.parseColor("#409ED7"))
                            .btnTextSize(16f, 16f)
                            .showAnim(new Swing())
                            .dismissAnim(new SlideBottomExit())
                            .show();
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.superDismiss();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.superDismiss();
                                    getCorrectionSave();
                                }
                            }
                    );
                }
            }
        }
    }

    /**
     * Shows the payment bottom sheet with this activity's loading dialog, passing the arguments
     * through in order and null in the sixth position.
     */
    private void alertPayment(int target, String type, final String patperRecordId, final String title, final String description) {
        new PayBottomDialog(this, true, mLoadingDialog, target, type, null, patperRecordId, title, description).show();
    }

    /**
     * Saves the record id and trimmed message to the save endpoint. Unlike getCorrectionUpdate, it
     * shows no loading dialog and ignores failure.
     */
    private void getCorrectionSave() {
        RqCorrectionUpdateEntity updateEntity = new RqCorrectionUpdateEntity();
        updateEntity.setPaperRecordId(mPaperRecordId);
        updateEntity.setUserMessage(etZjDetailMessage.getText().toString().trim());
        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> param = new HashMap<>();
        param.put("encryptJson", Base64.encode(JsonMananger.beanToJson(updateEntity).getBytes()));
        httpUtil.doPost("https://www.quizhost.example/app/v2/paper/examPaper/paper/correction/save", param, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // A successful save opens the order detail for this sysId with order type 03 and
                // "01" as the last argument, unless it was the save that onDestroy sent.
                if (!isDestroyed()) {
                    OrderDetailActivity.launch(HomeZjDetailActivity.this, mSysId, APPConstant.ORDER_TYPE_03, "01");
                }
            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home_zj_detail;
    }

    /**
     * Starts the screen for a paper without the mock flag, so submissions use the voucher and
     * payment dialogs.
     */
    public static void launch(Activity activity, String sysId) {
        Intent intent = new Intent(activity, HomeZjDetailActivity.class);
        intent.putExtra(SYSID, sysId);
        activity.startActivity(intent);
    }

    /**
     * With isMock true, doPostAnswer replaces the voucher and payment dialogs with a single
     * confirmation before submitting.
     */
    public static void launch(Activity activity, String sysId, boolean isMock) {
        Intent intent = new Intent(activity, HomeZjDetailActivity.class);
        intent.putExtra(SYSID, sysId);
        intent.putExtra(IS_MOCK, isMock);
        activity.startActivity(intent);
    }
}
