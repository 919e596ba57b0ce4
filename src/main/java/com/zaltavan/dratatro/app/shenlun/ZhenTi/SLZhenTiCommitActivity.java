/*
 * Lets a user send an answered essay paper for correction. It reads a serialized answer sheet from
 * the intent, shows the paper's question cards and fetches the voucher balance. On the submit
 * button it runs the answered-all, free, VIP and balance checks before posting. commit,
 * doSubmitAction and both payment methods hand a closure to CheckLoginAspect, so each matching
 * Body method runs through that aspect's advice. intelligenceStatus selects the correction mode
 * and mHaveNum holds the balance, while isSmart2Manual and commitSuccessID switch submission to
 * converting an earlier record. Results leave as EventBus events, and the screen closes after a
 * successful request.
 */
package com.zaltavan.dratatro.app.shenlun.ZhenTi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.aspectj.CheckLoginAspect;
import com.qualatec.commonlibrary.base.Base2Activity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.widget.PayEvent;
import com.qualatec.commonlibrary.widget.dialog.BaseTwoBtnDialog;
import com.flyco.animation.Attention.Swing;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.zaltavan.dratatro.APPConstant;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.order.OrderDetailActivity;
import com.zaltavan.dratatro.app.shenlun.adapter.SLZhenTiCardAdapter;
import com.zaltavan.dratatro.app.shenlun.bean.SLCommitBean;
import com.zaltavan.dratatro.app.shenlun.bean.SLSubmitRequestBean;
import com.zaltavan.dratatro.app.shenlun.bean.SLZhentiQuestionListBean;
import com.zaltavan.dratatro.app.shenlun.bean.SyncToCommitBean;
import com.zaltavan.dratatro.app.shenlun.event.ChangePositionEvent;
import com.zaltavan.dratatro.app.shenlun.event.CommitSuccessEvent;
import com.zaltavan.dratatro.app.shenlun.event.ListUpdateEvent;
import com.zaltavan.dratatro.app.shenlun.event.SLZhenTiManualWorkEvent;
import com.zaltavan.dratatro.app.shenlun.event.SyncAnswerEvent;
import com.zaltavan.dratatro.app.dratezo.widget.OnZhenTiListDialogListenner;
import com.zaltavan.dratatro.entity.ManualWorkEntity;
import com.zaltavan.dratatro.widget.CheckDialog;
import com.zaltavan.dratatro.zHttp.MyHttpUtil;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dratatro.zaltavan.com.xclibrary.friend.mvp.model.AccountEntity;
import dratatro.zaltavan.com.xclibrary.widget.dialog.VipDialog;

public class SLZhenTiCommitActivity extends Base2Activity {
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.shenlun_zhenti_commit_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.shenlun_zhenti_commit_to_teacher_et)
    EditText toTeacherEt;
    @BindView(R.id.tv_zhenti_commit_to_teacher_show_hint)
    TextView toTeacherHintTv;
    @BindView(R.id.shenlun_zhenti_commit_to_teacher_stringNum)
    TextView toTeacherNumTv;
    @BindView(R.id.tv_zhenti_commit_to_teacher_btn)
    TextView mCommitBtn;
    /**
     * Passed to the adapter in getData; getSaveInfo appends to it and then calls
     * notifyDataSetChanged.
     */
    ArrayList<SLZhentiQuestionListBean.ResultBean> mSaveDataList = new ArrayList<SLZhentiQuestionListBean.ResultBean>();
    SLZhenTiCardAdapter mAdapter;
    private static final String PLAN_ID = "planId";
    SyncToCommitBean mSyncToCommitBean;
    /**
     * Intent extra keys written by the launch overloads and read back in initView; when an extra
     * is missing, initView falls back to type 1 and zero ids.
     */
    private static String COMMIT_HASHMAP_JSONSTRING = "commit_hashmap_jsonstring";
    private static String COMMIT_HASHMAP_TYPE = "commit_hashmap_type";
    private static String COMMIT_SUCCESS_ID = "commitSuccessID";
    public static String SHENLUN_PRACTICE_TASK_ID = "taskID";
    HttpUtil httpUtil = new HttpUtil();
    String jsonString;
    private BaseTwoBtnDialog mDialog;
    /**
     * Voucher balance as text, replaced by getAccount. commitBody and doSmart2Rg parse it, so
     * until the first balance response arrives it counts as zero vouchers.
     */
    private String mHaveNum = "0";
    /**
     * Stays false until the first onResume, which skips the fetch because getData already requests
     * the balance; every later resume fetches it again.
     */
    private boolean isFirst = false;
    /**
     * Paper type from the intent, default 1; it goes into the paper URL and into the submit
     * request.
     */
    private int type = 1;
    /**
     * Taken from the answer sheet in getData. When true, the balance check and the voucher
     * confirmation are skipped.
     */
    private boolean freeCommitFlag = false;
    /**
     * Correction mode sent with a submission. The chooser dialog sets it to 1 or 2, and the
     * convert-to-manual paths force it to 1.
     */
    int intelligenceStatus = 1;
    /**
     * Maximum length of the message to the teacher, enforced by the text watcher in initView.
     */
    private int mStringNum = 300;

    // Join points used to route the guarded calls through the login check aspect
    private static JoinPoint.StaticPart COMMIT_POINT;
    private static JoinPoint.StaticPart SUBMIT_ACTION_POINT;
    private static JoinPoint.StaticPart PAYMENT_POINT;
    private static JoinPoint.StaticPart PAYMENT_RG_POINT;

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static initializer, so all four static parts exist before any instance
     * calls a guarded wrapper. Each one describes the execution of a no-argument void method of
     * this class.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SLZhenTiCommitActivity.java", SLZhenTiCommitActivity.class);
        COMMIT_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "commit", "com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiCommitActivity",
                        "", "", "", "void"), 350);
        SUBMIT_ACTION_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "doSubmitAction",
                        "com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiCommitActivity", "", "", "", "void"), 516);
        PAYMENT_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "doPaymentZhenti",
                        "com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiCommitActivity", "", "", "", "void"), 587);
        PAYMENT_RG_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "doPaymentZhentiRG",
                        "com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiCommitActivity", "", "", "", "void"), 596);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_shenlun_zhenti_commit;
    }

    /**
     * Starts the screen with only the serialized answer sheet; initView then uses type 1 and zero
     * plan, task and record ids.
     */
    public static void launch(Activity activity, String SLExamPaperDetailEntityString) {
        Intent intent = new Intent(activity, SLZhenTiCommitActivity.class);
        intent.putExtra(COMMIT_HASHMAP_JSONSTRING, SLExamPaperDetailEntityString);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, String SLExamPaperDetailEntityString, int type) {
        Intent intent = new Intent(activity, SLZhenTiCommitActivity.class);
        intent.putExtra(COMMIT_HASHMAP_JSONSTRING, SLExamPaperDetailEntityString);
        intent.putExtra(COMMIT_HASHMAP_TYPE, type);
        activity.startActivity(intent);
    }

    /**
     * Also passes a study plan and a task; doSubmitActionBody sends them only when both are
     * nonzero.
     */
    public static void launch(Activity activity, String SLExamPaperDetailEntityString, int type, long planId, long taskId) {
        Intent intent = new Intent(activity, SLZhenTiCommitActivity.class);
        intent.putExtra(COMMIT_HASHMAP_JSONSTRING, SLExamPaperDetailEntityString);
        intent.putExtra(COMMIT_HASHMAP_TYPE, type);
        intent.putExtra(SHENLUN_PRACTICE_TASK_ID, taskId);
        intent.putExtra(PLAN_ID, planId);
        activity.startActivity(intent);
    }

    /**
     * A nonzero commitSuccess makes initView set isSmart2Manual and the manual-correction header,
     * so the submit button goes to doSmart2Rg.
     */
    public static void launch(Activity activity, String SLExamPaperDetailEntityString, int type, long planId, long taskId, long commitSuccess) {
        Intent intent = new Intent(activity, SLZhenTiCommitActivity.class);
        intent.putExtra(COMMIT_HASHMAP_JSONSTRING, SLExamPaperDetailEntityString);
        intent.putExtra(COMMIT_HASHMAP_TYPE, type);
        intent.putExtra(SHENLUN_PRACTICE_TASK_ID, taskId);
        intent.putExtra(PLAN_ID, planId);
        intent.putExtra(COMMIT_SUCCESS_ID, commitSuccess);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, String SLExamPaperDetailEntityString, int type, long commitSuccess) {
        Intent intent = new Intent(activity, SLZhenTiCommitActivity.class);
        intent.putExtra(COMMIT_HASHMAP_JSONSTRING, SLExamPaperDetailEntityString);
        intent.putExtra(COMMIT_HASHMAP_TYPE, type);
        intent.putExtra(COMMIT_SUCCESS_ID, commitSuccess);
        activity.startActivity(intent);
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // The chooser is built once. Its buttons store the mode in intelligenceStatus before
        // calling commit, because commitBody branches on that value.
        if (!TUtils.isNotEmpty(mDialog)) {
            mDialog = new BaseTwoBtnDialog(SLZhenTiCommitActivity.this);
            mDialog.setData("提示", "请确定你想要提交批改的的方式", "智能批改", "人工批改");
            mDialog.setCheckListen(new BaseTwoBtnDialog.BaseDialogCheck() {
                @Override
                public void onRightCheck() {
                    // Mode 1 needs no VIP check; the chooser closes after commit returns.
                    intelligenceStatus = 1;
                    commit();
                    mDialog.disDialog();
                }

                @Override
                public void onLeftCheck() {
                    // Mode 2 requires the stored vip flag, read as false when absent; without it a
                    // VipDialog opens and the chooser stays on screen.
                    boolean isVip = (boolean) SPUtil.get(SLZhenTiCommitActivity.this, "vip", false);
                    if (isVip) {
                        intelligenceStatus = 2;
                        commit();
                        mDialog.disDialog();
                    } else {
                        new VipDialog(SLZhenTiCommitActivity.this, 1).show();
                    }
                }
            });
        }
        jsonString = getIntent().getStringExtra(COMMIT_HASHMAP_JSONSTRING);
        type = getIntent().getIntExtra(COMMIT_HASHMAP_TYPE, 1);
        // A nonzero record id means an earlier submission is being converted: the header changes
        // and the button later routes to doSmart2Rg.
        commitSuccessID = getIntent().getLongExtra(COMMIT_SUCCESS_ID, 0l);
        if (commitSuccessID != 0l) {
            isSmart2Manual = true;
            tvHeaderTitle.setText("提交人工批改");
        } else {
            tvHeaderTitle.setText("提交批改");
        }
        taskID = getIntent().getLongExtra(SHENLUN_PRACTICE_TASK_ID, 0l);
        planId = getIntent().getLongExtra(PLAN_ID, 0l);
        mRecyclerView.setNestedScrollingEnabled(false);

        EventBus.getDefault().register(this);
        // Shows the hint only while the box is empty and keeps the length counter current.
        toTeacherEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {

                if (!TextUtils.isEmpty(String.valueOf(str))) {
                    toTeacherHintTv.setVisibility(View.GONE);
                } else {
                    toTeacherHintTv.setVisibility(View.VISIBLE);
                }
                // Over the limit, for example after a paste that reaches 305 characters, the text
                // is cut to its first 300. setText fires this watcher again with 300 characters,
                // and that pass shows 300/300.
                if (str.length() <= mStringNum) {
                    toTeacherNumTv.setText(String.format("%s/%s", str.length(), mStringNum));//当前字数/总字数
                } else {
                    ToastUtil.showShortToast(SLZhenTiCommitActivity.this, "输入字数长度大于限制字数长度");
                    String s = String.valueOf(str);
                    //如果长度大于总字数
                    CharSequence newStr = s.subSequence(0, mStringNum);
                    toTeacherEt.setText(newStr);
                    toTeacherEt.setSelection(toTeacherEt.getText().length());//设置输入框光标在文字末尾
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private long planId;

    @Override
    public void getData() {
        // Relies on initView having stored jsonString. The parsed sheet supplies the paper id, the
        // free flag and the answer list.
        mSyncToCommitBean = JsonMananger.jsonToBean(jsonString, SyncToCommitBean.class);
        freeCommitFlag = mSyncToCommitBean.isFreeCommitFlag();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new SLZhenTiCardAdapter(SLZhenTiCommitActivity.this, mSaveDataList);
        mAdapter.setOnItemClickListener(new SLZhenTiCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a card posts its position to subscribers and closes this screen.
                EventBus.getDefault().post(new ChangePositionEvent(position));
                finish();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        getSaveInfo();
        // Requests the balance for account type 3; getAccount shows how the number enters the URL.
        getAccount(0x03);
        // Counts the entries whose answer passes TUtils.isValue and sets allAnswer once the count
        // reaches the list size. With 3 of 3 answered it is set on the last pass, 2 of 3 never
        // sets it, and an empty list leaves it false.
        int num = 0;
        for (SyncAnswerEvent s : mSyncToCommitBean.getmList()) {
            if (TUtils.isValue(s.getAnswerString())) {
                num = num + 1;
            }
            if (num == mSyncToCommitBean.getmList().size()) {
                allAnswer = true;
            }
        }
    }

    /**
     * Set only in getData; while false, the submit button first asks for confirmation through
     * CheckDialog.
     */
    private boolean allAnswer;//全部答题标志位

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            getAccount(0x03);
        }
        isFirst = true;
    }


    @OnClick({R.id.iv_header_left, R.id.tv_zhenti_commit_to_teacher_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_left:
                finish();
                break;
            case R.id.tv_zhenti_commit_to_teacher_btn:
                // Convert mode skips the answered-all check and goes straight to the voucher logic
                // in doSmart2Rg.
                if (!isSmart2Manual) {
                    if (allAnswer) {
                        // A free submission goes to doSubmit, which posts without a voucher
                        // prompt.
                        if (freeCommitFlag) {
                            doSubmit();
                        } else {
                            // With a stored record id the chooser is skipped and mode 1 is used.
                            if (commitSuccessID != 0) {
                                intelligenceStatus = 1;
                                commit();
                            } else {
                                mDialog.show();
                            }
                        }
                    } else {
                        // With unanswered questions, the same free, record and chooser choice runs
                        // only after the user confirms; the preview callback does nothing.
                        CheckDialog mCheckDialog = new CheckDialog(this, new OnZhenTiListDialogListenner() {
                            @Override
                            public void onAgainClick() {
                                if (freeCommitFlag) {
                                    doSubmit();
                                } else {
                                    if (commitSuccessID != 0) {
                                        intelligenceStatus = 1;
                                        commit();
                                    } else {
                                        mDialog.show();
                                    }
                                }
                            }

                            @Override
                            public void onPreviewClick() {
                            }
                        });
                        mCheckDialog.showDialog("还有未作答的题目,要继续上传批改吗?", "取消", "确定");
                    }
                } else {
                    doSmart2Rg();
                }
                break;
        }
    }

    /**
     * Wraps commitBody: it builds the join point for COMMIT_POINT and passes a closure to the
     * login aspect's around advice, which runs commitBody only if it proceeds.
     */
    private void commit() {
        try {
            JoinPoint joinPoint = Factory.makeJP(COMMIT_POINT, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            // Slot order must match what AjcClosure1.run reads: the activity in slot 0, the join
            // point in slot 1.
            Object[] state = {this, joinPoint};
            aspect.weaveJoinPoint(new SLZhenTiCommitActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown by the advice or the body leaves through rethrow unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Mode 1 uses up a voucher, so the balance is checked first. Mode 2 checks the vip flag again
     * and posts without a voucher prompt.
     */
    final void commitBody(JoinPoint joinPoint) {
        if (intelligenceStatus == 1) {
            // For example, mHaveNum "0" on a non-free sheet opens the payment prompt, while "2"
            // goes to doSubmit, which asks whether to use one of the 2.
            if (Integer.parseInt(mHaveNum) <= 0 && !freeCommitFlag) {
                final NormalDialog dialog = new NormalDialog(this);
                dialog.content("整卷批改券 批改次数不足")//
                        .contentTextSize(15f)
                        .style(NormalDialog.STYLE_TWO)//
                        .titleTextSize(23f)//
                        .btnText("取消", "去付款")//
                        .btnTextColor(Color.parseColor("#D4D4D4"), Color.parseColor("#409ED7"))//
                        .btnTextSize(16f, 16f)//
                        .showAnim(new Swing())//
                        .dismissAnim(new SlideBottomExit())//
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
                                // Nothing is submitted here; a submission follows only when
                                // onEventMainThread receives a PayEvent.
                                doPaymentZhenti();
                            }
                        });
            } else {
                doSubmit();
            }
        } else if (intelligenceStatus == 2) {
            // Mode 2 calls doSubmitAction directly and skips the voucher confirmation used in mode
            // 1.
            boolean isVip = (boolean) SPUtil.get(this, "vip", false);
            if (isVip) {
                doSubmitAction();
            } else {
                new VipDialog(SLZhenTiCommitActivity.this, 1).show();
            }
        }

    }

    /*** 获取试卷信息 ***/
    private void getSaveInfo() {
        // The loading dialog is dismissed on both success and failure.
        showLodingDialog();
        // The paper id from the answer sheet and the screen's type select which paper's questions
        // are fetched.
        httpUtil.doGet(this, "https://www.exam-practice.example/practice/api/sl/exam/" + mSyncToCommitBean.getPaperId() + "/" + type + "/paper", new JsonCallBack() {
            @Override
            public void onSuccess(String response) {
                Log.e("hello", response);
                dismissLodingDialog();
                SLZhentiQuestionListBean questionListBean = JSON.parseObject(response, SLZhentiQuestionListBean.class);
                // Cards are appended only when a result with at least one question arrives;
                // otherwise the list stays as it was.
                if (questionListBean.getResult() != null && questionListBean.getResult().getSlExamPaperEssayQuestionList().size() > 0) {
                    mSaveDataList.addAll(questionListBean.getResult().getSlExamPaperEssayQuestionList());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(Exception e) {
                dismissLodingDialog();
            }
        }, "gk132");
    }


    /**
     * Last step before posting in mode 1. A paid submission needs the user to confirm spending one
     * of the mHaveNum vouchers, while a free one posts at once.
     */
    private void doSubmit() {
        if (!freeCommitFlag) {
            final NormalDialog dialog = new NormalDialog(this);
            dialog.content("还有" + mHaveNum + "张整卷批改券，是否使用？")//
                    .contentTextSize(15f)
                    .style(NormalDialog.STYLE_TWO)//
                    .titleTextSize(23f)//
                    .btnText("取消", "使用")//
                    .btnTextColor(Color.parseColor("#D4D4D4"), Color.parseColor("#409ED7"))//
                    .btnTextSize(16f, 16f)//
                    .showAnim(new Swing())//
                    .dismissAnim(new SlideBottomExit())//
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
                            doSubmitAction();
                        }
                    });
        } else {
            doSubmitAction();
        }
    }

    /**
     * Convert-mode counterpart of commitBody's mode 1 branch. With no vouchers and a non-free
     * sheet it offers the manual-correction payment; otherwise it asks to use a voucher and then
     * calls doSubmitAction directly.
     */
    private void doSmart2Rg() {
        if (Integer.parseInt(mHaveNum) <= 0 && !freeCommitFlag) {
            final NormalDialog dialog = new NormalDialog(this);
            dialog.content("整卷批改券 批改次数不足")//
                    .contentTextSize(15f)
                    .style(NormalDialog.STYLE_TWO)//
                    .titleTextSize(23f)//
                    .btnText("取消", "去付款")//
                    .btnTextColor(Color.parseColor("#D4D4D4"), Color.parseColor("#409ED7"))//
                    .btnTextSize(16f, 16f)//
                    .showAnim(new Swing())//
                    .dismissAnim(new SlideBottomExit())//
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
                            doPaymentZhentiRG();
                        }
                    });
        } else {
            // Free sheets also reach this prompt, because only the other branch tests
            // freeCommitFlag.
            final NormalDialog dialog = new NormalDialog(this);
            dialog.content("还有" + mHaveNum + "张整卷批改券，是否使用？")//
                    .contentTextSize(15f)
                    .style(NormalDialog.STYLE_TWO)//
                    .titleTextSize(23f)//
                    .btnText("取消", "使用")//
                    .btnTextColor(Color.parseColor("#D4D4D4"), Color.parseColor("#409ED7"))//
                    .btnTextSize(16f, 16f)//
                    .showAnim(new Swing())//
                    .dismissAnim(new SlideBottomExit())//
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
                            doSubmitAction();
                        }
                    });
        }
    }

    /**
     * Login-guarded entry to doSubmitActionBody, built like commit but with SUBMIT_ACTION_POINT
     * and AjcClosure3.
     */
    public void doSubmitAction() {
        try {
            JoinPoint joinPoint = Factory.makeJP(SUBMIT_ACTION_POINT, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.weaveJoinPoint(new SLZhenTiCommitActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Practice task id from the intent, 0 when absent.
     */
    private long taskID;

    /**
     * Record id of an earlier submission, taken from the intent or from a successful submit
     * response; it is sent as recordId when converting to manual correction.
     */
    long commitSuccessID = 0;

    /**
     * Sends one of two requests depending on isSmart2Manual: a new paper submission with message,
     * type, mode and optional plan and task, or a manual-correction request for record
     * commitSuccessID.
     */
    final void doSubmitActionBody(JoinPoint joinPoint) {
        SLSubmitRequestBean bean = new SLSubmitRequestBean();
        // A message of only whitespace is sent as an empty string.
        if (toTeacherEt.getText().toString().trim().length() > 0) {
            bean.setUserMessage(toTeacherEt.getText().toString().trim());
        } else {
            bean.setUserMessage("");
        }
        bean.setType(type);
        bean.setIntelligenceStatus(intelligenceStatus);
        // Both ids must be nonzero: plan 5 with task 0 sends neither.
        if (planId != 0 && taskID != 0) {
            bean.setPlanId(planId);
            bean.setTaskId(taskID);
        }
        String json = JSON.toJSONString(bean);
        showLodingDialog();
        if (!isSmart2Manual) {
            httpUtil.doPost("https://www.exam-practice.example/practice/api/sl/exam/" + mSyncToCommitBean.getPaperId() + "/paper", json, new JsonCallBack() {
                @Override
                public void onSuccess(String response) {
                    dismissLodingDialog();
                    ToastUtil.showShortToast(SLZhenTiCommitActivity.this, "提交成功");
                    SLCommitBean mSLCommitBean = JsonMananger.jsonToBean(response, SLCommitBean.class);
                    // A nonzero result is the new record id. It is kept in commitSuccessID and
                    // attached to both events, while a missing or zero id posts only a list update
                    // without an id.
                    if (mSLCommitBean != null && mSLCommitBean.getResult() != 0l) {
                        commitSuccessID = mSLCommitBean.getResult();
                        if (intelligenceStatus == 1) {
                            // List update code 2 follows mode 1 and 3 follows mode 2. Receivers
                            // tell the correction kinds apart by this value.
                            EventBus.getDefault().post(new ListUpdateEvent(2, mSLCommitBean.getResult()));
                        } else {
                            EventBus.getDefault().post(new ListUpdateEvent(3, mSLCommitBean.getResult()));
                        }
                        EventBus.getDefault().post(new CommitSuccessEvent(true, mSLCommitBean.getResult(), intelligenceStatus));
                    } else {
                        if (intelligenceStatus == 1) {
                            EventBus.getDefault().post(new ListUpdateEvent(2));
                        } else {
                            EventBus.getDefault().post(new ListUpdateEvent(3));
                        }
                    }
                    // The screen closes after any successful response, even when no record id came
                    // back.
                    finish();
                }

                @Override
                public void onFailed(Exception e) {
                    // A failure only closes the loading dialog, so the user can retry from the
                    // same screen.
                    SLZhenTiCommitActivity.this.dismissLodingDialog();
                }
            }, "gk132");
        } else {
            // Conversion always reports mode 1, both in the events posted below and in any later
            // submission.
            intelligenceStatus = 1;
            ManualWorkEntity manualWorkEntity = new ManualWorkEntity();
            // Identifies the earlier record to convert; it holds 0 if no id was passed or
            // returned.
            manualWorkEntity.setRecordId(commitSuccessID);
            manualWorkEntity.setRecordType(2);
            new MyHttpUtil<SLCommitBean>("https://www.exam-practice.example/practice/api/sl/exam/artificial/correct") {
                @Override
                public void onDataSuccess(SLCommitBean result) {
                    if (result != null && result.getResult() != 0l) {
                        EventBus.getDefault().post(new ListUpdateEvent(2, result.getResult()));
                        EventBus.getDefault().post(new CommitSuccessEvent(true, result.getResult(), intelligenceStatus));
                    } else {
                        EventBus.getDefault().post(new ListUpdateEvent(2));
                    }
                    // Closes whether or not a record id came back; a failure leaves the screen
                    // open.
                    SLZhenTiCommitActivity.this.finish();
                }

                @Override
                public void onDataFailed(Exception e) {
                    SLZhenTiCommitActivity.this.dismissLodingDialog();
                }
            }.doPost(JsonMananger.beanToJson(manualWorkEntity));
        }
    }

    /**
     * True while submitting means converting an earlier record to manual correction. It is set
     * from the intent, from a PayEvent and from an SLZhenTiManualWorkEvent.
     */
    private boolean isSmart2Manual = false;

    /**
     * Login-guarded entry to doPaymentZhentiBody, using PAYMENT_POINT and AjcClosure5.
     */
    final void doPaymentZhenti() {
        try {
            JoinPoint joinPoint = Factory.makeJP(PAYMENT_POINT, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.weaveJoinPoint(new SLZhenTiCommitActivity$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Opens the order page to buy for this paper, passing the paper id as text together with
     * APPConstant.ORDER_TYPE_03.
     */
    final void doPaymentZhentiBody(JoinPoint joinPoint) {
        String ordertype = APPConstant.ORDER_TYPE_03;
        OrderDetailActivity.launch(this, "" + mSyncToCommitBean.getPaperId(), ordertype, "01", 1);
    }

    /*** 付款整卷人工批改券 ***/
    private void doPaymentZhentiRG() {
        // Login-guarded entry to doPaymentZhentiRGBody, using PAYMENT_RG_POINT and AjcClosure7.
        try {
            JoinPoint joinPoint = Factory.makeJP(PAYMENT_RG_POINT, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.weaveJoinPoint(new SLZhenTiCommitActivity$AjcClosure7(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Opens the same order page as doPaymentZhentiBody, with an extra true argument.
     */
    final void doPaymentZhentiRGBody(JoinPoint joinPoint) {
        String ordertype = APPConstant.ORDER_TYPE_03;
        OrderDetailActivity.launch(SLZhenTiCommitActivity.this, "" + mSyncToCommitBean.getPaperId(), ordertype, "01", 1, true);
    }

    /**
     * The parameter hides the field type and is appended after a literal 0, so getAccount(0x03)
     * requests account "03".
     */
    public void getAccount(int type) {
        httpUtil.doGet("https://www.exam-practice.example/app/v2/money/account/0" + type, new JsonCallBack() {
            @Override
            public void onSuccess(String response) {
                AccountEntity accountEntity = JsonMananger.jsonToBean(response, AccountEntity.class);
                if (accountEntity != null) {
                    // Stores the balance as text for the later parseInt checks; a null entity
                    // leaves the previous value.
                    mHaveNum = String.valueOf(accountEntity.getResult().getBalanceNum());
                }
            }

            // Failures are ignored, so the last known balance, initially "0", stays in use.
            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    /**
     * No thread mode is set, so EventBus delivers this on the posting thread whatever the name
     * says. It takes the event's convert flag and submits; when the flag is true it closes at once
     * without waiting for the response.
     */
    @Subscribe
    public void onEventMainThread(PayEvent payEvent) {
        isSmart2Manual = payEvent.isSmart();
        doSubmitAction();
        if (payEvent.isSmart()) {
            finish();
        }
    }

    /**
     * A finish event posts a non-success result with record 0 and closes. Any other event switches
     * to manual conversion in mode 1 and submits for commitSuccessID.
     */
    @Subscribe
    public void onManualWork(SLZhenTiManualWorkEvent manualWorkEvent) {
        if (manualWorkEvent.isFinish()) {
            EventBus.getDefault().post(new CommitSuccessEvent(false, 0l, intelligenceStatus));
            finish();
        } else {
            intelligenceStatus = 1;
            isSmart2Manual = true;
            doSubmitAction();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no event reaches the screen during teardown. The chooser built in
        // initView is closed if it is showing, then its reference is dropped.
        EventBus.getDefault().unregister(this);
        if (mDialog.isShowing()) {
            mDialog.disDialog();
        }
        mDialog = null;
        super.onDestroy();
    }

    // Rethrows any throwable unchanged, without wrapping checked ones
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the original throwable is thrown as it
        // is; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
