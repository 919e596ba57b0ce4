/*
 * Shows the automatic grading result for one submitted answer record and sends the user on to the
 * next screen. createActivity reads the record, question and plan identifiers from the launch
 * Intent and registers on the EventBus. getData then requests the recognition report, which
 * onSuccess shows as score, stars and encouragement text, and separately loads the coupon balance
 * into mHaveNum. The buttons and the back key branch on recordType (1 goes to SLSpecialActivity, 2
 * to SLZhenTiLastActivity) and on whether a plan task is attached, posting an event before
 * launching the next screen and finishing. Any PayEvent received while registered also closes the
 * screen.
 */
package com.zaltavan.dratatro.app.smart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.widget.AutoStarHorizontalView;
import com.qualatec.commonlibrary.widget.PayEvent;
import com.flyco.animation.Attention.Swing;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.zaltavan.dratatro.APPConstant;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.order.OrderDetailActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.app.shenlun.event.SLZhenTiManualWorkEvent;
import com.zaltavan.dratatro.base.BaseHttpBackActivity;
import com.zaltavan.dratatro.entity.PlanAgainTestEntity;
import com.zaltavan.dratatro.entity.RecognitionReportEntity;
import com.zaltavan.dratatro.event.SaveTimerEvent;
import com.zaltavan.dratatro.zHttp.MyHttpUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dratatro.zaltavan.com.xclibrary.friend.mvp.model.AccountEntity;

public class SmartCorrectResultActivity extends BaseHttpBackActivity{
    /**
     * Intent extra keys written by the launch overloads and read back in createActivity; a key
     * changed on one side only would make createActivity fall back to its defaults.
     */
    private static final String RECORD_TYPE = "recordType";
    private static final String COMMIT_SUCCESS_ID = "commitSuccessID";
    private static final String PRACTICE_QUESTION_ID = "practiceQuestionId";
    private static final String ESSAY_TYPE = "essayType";
    private static final String PLAN_ID = "planId";
    public static String SHENLUN_PRACTICE_TASK_ID = "taskID";
    private static final String IS_STEP = "isStep";
    private static final String TYPE = "type";

    @BindView(R.id.tv_rgpg)
    TextView tvRgpg;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.ashv_smart)
    AutoStarHorizontalView ashvSmart;
    @BindView(R.id.tv_evaluate_detail)
    TextView tvEvaluateDetail;

    /**
     * Only 1 and 2 drive a branch; any other value, including the default 0, leaves the buttons
     * and back key doing nothing beyond finishing or closing.
     */
    private int recordType;
    long commitSuccessID = 0;//答题记录id
    long practiceQuestionId = 0;//训练题id
    private int essayType;//1-专项小题 2-专项大作文 3-整卷
    private long taskID;//学习计划任务id
    private long planId;//学习计划id
    /**
     * Set only by the second launch overload and read with default 1; it is passed on only in the
     * no-plan branches.
     */
    private int type;
    /**
     * Coupon balance kept as text and read with Integer.parseInt, starting at "0", so a click
     * before getAccount returns takes the not-enough-coupons path.
     */
    private String mHaveNum = "0";
    /**
     * Set to true on the first manual-grading click and never reset, then passed to
     * OrderDetailActivity from doPayment.
     */
    private boolean isSmart2Manual = false;
    private boolean isStep = false;

    /**
     * Leaves type, taskID and planId unset, so createActivity reads type as 1 and both ids as 0,
     * which selects the no-plan branches.
     */
    public static void launch(Activity activity, int recordType, long practiceQuestionId, long commitSuccessID, int essayType) {
        Intent intent = new Intent(activity, SmartCorrectResultActivity.class);
        intent.putExtra(RECORD_TYPE, recordType);
        intent.putExtra(COMMIT_SUCCESS_ID, commitSuccessID);
        intent.putExtra(PRACTICE_QUESTION_ID, practiceQuestionId);
        intent.putExtra(ESSAY_TYPE, essayType);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, int recordType, long practiceQuestionId, long commitSuccessID, int essayType, int type) {
        Intent intent = new Intent(activity, SmartCorrectResultActivity.class);
        intent.putExtra(RECORD_TYPE, recordType);
        intent.putExtra(COMMIT_SUCCESS_ID, commitSuccessID);
        intent.putExtra(PRACTICE_QUESTION_ID, practiceQuestionId);
        intent.putExtra(ESSAY_TYPE, essayType);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    /**
     * Sets the plan and task ids but not type, which then reads as 1; both ids must be nonzero for
     * the plan branches to run.
     */
    public static void launch(Activity activity, int recordType, long practiceQuestionId, long commitSuccessID, int essayType, long planId, long taskID, boolean isStep) {
        Intent intent = new Intent(activity, SmartCorrectResultActivity.class);
        intent.putExtra(RECORD_TYPE, recordType);
        intent.putExtra(COMMIT_SUCCESS_ID, commitSuccessID);
        intent.putExtra(PRACTICE_QUESTION_ID, practiceQuestionId);
        intent.putExtra(ESSAY_TYPE, essayType);
        intent.putExtra(SHENLUN_PRACTICE_TASK_ID, taskID);
        intent.putExtra(PLAN_ID, planId);
        intent.putExtra(IS_STEP, isStep);
        activity.startActivity(intent);
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        setTitleText("", "智能批改结果", "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmartCorrectResultActivity.this.onBackPressedSupport();
            }
        }, null, 0, 0);

        recordType = getIntent().getIntExtra(RECORD_TYPE, 0);
        commitSuccessID = getIntent().getLongExtra(COMMIT_SUCCESS_ID, 0);
        practiceQuestionId = getIntent().getLongExtra(PRACTICE_QUESTION_ID, 0);
        // Defaults to 1 when absent, so getData then asks for account type 2.
        essayType = getIntent().getIntExtra(ESSAY_TYPE, 1);
        taskID = getIntent().getLongExtra(SHENLUN_PRACTICE_TASK_ID, 0);
        planId = getIntent().getLongExtra(PLAN_ID, 0);
        type = getIntent().getIntExtra(TYPE, 1);
        isStep = getIntent().getBooleanExtra(IS_STEP, false);

        // Registration must stay paired with the unregister in onDestroy; it is what lets
        // onEventMainThread receive PayEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getData() {
        // Request code 1; onSuccess parses every result as a report without checking responseCode,
        // which holds because this is the only doGet call in the class.
        doGet(1, "https://www.exam-prep.example/practice/api/sl/exam/recognitionReport?recordId=" + commitSuccessID + "&recordType=" + recordType);
        // Maps essayType to the account code 1→2, 2→4, 3→3; for any other value no balance is
        // fetched and mHaveNum stays "0".
        if (essayType == 1) {
            getAccount(2);
        } else if (essayType == 2) {
            getAccount(4);
        } else if (essayType == 3) {
            getAccount(3);
        }
    }

    @Override
    public void onSuccess(int responseCode, String result) {
        super.onSuccess(responseCode, result);
        RecognitionReportEntity entity = JsonMananger.jsonToBean(result, RecognitionReportEntity.class);
        // An empty parse or empty result leaves the layout's own text and stars in place.
        if (TUtils.isNotEmpty(entity) && TUtils.isNotEmpty(entity.getResult())) {
            RecognitionReportEntity.ResultBean bean = entity.getResult();
            // Concatenation turns the score into a CharSequence, so a numeric score is never taken
            // as a string resource id by setText.
            tvScore.setText(bean.getMarkingScore() + "");
            ashvSmart.setStar(bean.getStar());
            tvEvaluateDetail.setText(bean.getEncourage());
        }
    }

    @Override
    @OnClick({R.id.tv_rgpg, R.id.tv_submit, R.id.tv_again})
    public void onClick(View view) {
        // Three views route here through the bindings: manual grading, view details and try again.
        switch (view.getId()) {
            case R.id.tv_rgpg:
                MobclickAgent.onEvent(this, "a_da_ti_discontent_to_manual");
                isSmart2Manual = true;
                // With a balance of, say, "3", the dialog offers to spend one of the 3 coupons;
                // with "0" it falls to the payment prompt below.
                if (Integer.parseInt(mHaveNum) > 0) {
                    String subjectTypeStr = "";
                    // Any essayType other than 1 to 3 leaves the label empty in the dialog text.
                    if (essayType == 1) {
                        subjectTypeStr = "专项小题";
                    } else if (essayType == 2) {
                        subjectTypeStr = "专项大作文";
                    } else if (essayType == 3) {
                        subjectTypeStr = "整卷";
                    }
                    final NormalDialog dialog = new NormalDialog(SmartCorrectResultActivity.this);
                    dialog.content("还有" + mHaveNum + "张" + subjectTypeStr + "批改券，是否使用？")//
                            .contentTextSize(15f)
                            .style(NormalDialog.STYLE_TWO)
                            .titleTextSize(23f)
                            .btnText("取消", "使用")
                            .btnTextColor(Color.parseColor("#D4D4D4"), Color.parseColor("#409ED7"))
                            .btnTextSize(16f, 16f)
                            .showAnim(new Swing())
                            .dismissAnim(new SlideBottomExit())
                            .show();
                    // The first listener only dismisses; the second uses a coupon.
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
                                    // Using a coupon only posts an event for the screen underneath
                                    // and finishes; nothing is launched from here.
                                    if (recordType==1) {
                                        EventBus.getDefault().post(new SaveTimerEvent(true, true, false));
                                    } else if (recordType == 2) {
                                        EventBus.getDefault().post(new SLZhenTiManualWorkEvent(false));
                                    }
                                    finish();
                                }
                            });
                } else {
                    // Labels come from getSubjectTypeStr, where any essayType other than 1 or 2
                    // gets the whole-paper coupon label.
                    final NormalDialog dialog = new NormalDialog(SmartCorrectResultActivity.this);
                    dialog.content(getSubjectTypeStr(essayType) + " 批改次数不足")//
                            .contentTextSize(15f)
                            .style(NormalDialog.STYLE_TWO)
                            .titleTextSize(23f)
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
                                    doPayment(essayType);
                                }
                            });
                }
                break;
            case R.id.tv_submit:
                MobclickAgent.onEvent(this, "a_da_ti_check_detail");
                // Both record types post their event, then launch the answer screen; finish runs
                // for any recordType, so an unknown one just closes.
                if (recordType == 1) {
                    EventBus.getDefault().post(new SaveTimerEvent(true, false, false));
                    // A zero in either id means no plan: the plain launch gets type, while the
                    // plan launch gets the fixed mode 3 (or 4 for the paper screen) and isStep.
                    if (taskID == 0 || planId == 0) {
                        SLSpecialActivity.launchFromCourse(SmartCorrectResultActivity.this, practiceQuestionId, type);
                    } else {
                        SLSpecialActivity.launchFromCourse(SmartCorrectResultActivity.this, practiceQuestionId, taskID, planId, 3, isStep);
                    }
                } else if (recordType == 2) {
                    EventBus.getDefault().post(new SLZhenTiManualWorkEvent(true));
                    if (taskID == 0 || planId == 0) {
                        SLZhenTiLastActivity.launch(SmartCorrectResultActivity.this, practiceQuestionId, type);
                    } else {
                        SLZhenTiLastActivity.launch(SmartCorrectResultActivity.this, practiceQuestionId, 4, planId, taskID, isStep);
                    }
                }
                finish();
                break;
            case R.id.tv_again:
                // For recordType 1, no plan launches and finishes at once; a plan without isStep
                // does the same with the plan ids; a plan with isStep first asks the server for
                // the task's exam.
                if (recordType == 1) {
                    EventBus.getDefault().post(new SaveTimerEvent(true, false, false));
                    if (taskID == 0 || planId == 0) {
                        SLSpecialActivity.launchFromCourse(SmartCorrectResultActivity.this, practiceQuestionId, type);
                        finish();
                    } else {
                        if (isStep) {
                            // The loading dialog is dismissed and the screen finished in
                            // onComplete, not in onDataSuccess, so both happen after the request
                            // ends.
                            showLodingDialog();
                            new MyHttpUtil<PlanAgainTestEntity>("https://www.exam-prep.example/practice/api/sl/learning/" + planId + "/" + taskID + "/taskExam?relationType=1") {
                                @Override
                                public void onDataSuccess(PlanAgainTestEntity planAgainTestEntity) {
                                    if (TUtils.isNotEmpty(planAgainTestEntity) && TUtils.isNotEmpty(planAgainTestEntity.getResult())) {
                                        // The fields are overwritten before launching, so the next
                                        // screen gets the server's task, plan and question ids
                                        // rather than the ones this screen was opened with.
                                        taskID = planAgainTestEntity.getResult().getTaskId();
                                        planId = planAgainTestEntity.getResult().getPlanId();
                                        practiceQuestionId = planAgainTestEntity.getResult().getRelationId();
                                        SLSpecialActivity.launchFromCourse(SmartCorrectResultActivity.this, practiceQuestionId, taskID, planId, 3, isStep);
                                    }
                                }

                                @Override
                                public void onComplete(boolean b) {
                                    super.onComplete(b);
                                    dismissLodingDialog();
                                    finish();
                                }
                            }.doGet();
                        } else {
                            SLSpecialActivity.launchFromCourse(SmartCorrectResultActivity.this, practiceQuestionId, taskID, planId, 3, isStep);
                            finish();
                        }
                    }
                } else if (recordType == 2) {
                    EventBus.getDefault().post(new SLZhenTiManualWorkEvent(true));
                    // The paper request must succeed before anything launches; if onDataSuccess is
                    // not called, this screen stays open, and no loading dialog is shown.
                    if (taskID == 0 || planId == 0) { //进入整卷批改
                        new MyHttpUtil<String>("https://www.exam-prep.example/practice/api/sl/exam/" + practiceQuestionId + "/5/paper") {
                            @Override
                            public void onDataSuccess(String str) {
                                SLZhenTiLastActivity.launch(SmartCorrectResultActivity.this, practiceQuestionId, type);
                                finish();
                            }
                        }.doGet();
                    } else {
                        if (isStep) {
                            showLodingDialog();
                            // Same as the recordType 1 flow but with relationType 2, launching
                            // SLZhenTiLastActivity in mode 4.
                            new MyHttpUtil<PlanAgainTestEntity>("https://www.exam-prep.example/practice/api/sl/learning/" + planId + "/" + taskID + "/taskExam?relationType=2") {
                                @Override
                                public void onDataSuccess(PlanAgainTestEntity planAgainTestEntity) {
                                    if (TUtils.isNotEmpty(planAgainTestEntity) && TUtils.isNotEmpty(planAgainTestEntity.getResult())) {
                                        taskID = planAgainTestEntity.getResult().getTaskId();
                                        planId = planAgainTestEntity.getResult().getPlanId();
                                        practiceQuestionId = planAgainTestEntity.getResult().getRelationId();
                                        SLZhenTiLastActivity.launch(SmartCorrectResultActivity.this, practiceQuestionId, 4, planId, taskID, isStep);
                                    }
                                }

                                @Override
                                public void onComplete(boolean b) {
                                    super.onComplete(b);
                                    dismissLodingDialog();
                                    finish();
                                }
                            }.doGet();
                        } else {
                            SLZhenTiLastActivity.launch(SmartCorrectResultActivity.this, practiceQuestionId, 4, planId, taskID, isStep);
                            finish();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Maps subjectType 1→ORDER_TYPE_02, 2→ORDER_TYPE_07, 3→ORDER_TYPE_03; the order screen opens
     * only while the inherited myShake flag is false.
     */
    private void doPayment(int subjectType) {
        String orderType = null;
        if (subjectType == 1) {
            orderType = APPConstant.ORDER_TYPE_02;
        } else if (subjectType == 2) {
            orderType = APPConstant.ORDER_TYPE_07;
        } else if (subjectType == 3) {
            orderType = APPConstant.ORDER_TYPE_03;
        }
        if (!myShake) {
            MobclickAgent.onEvent(this, "a_da_ti_go_to_buy_coupon");
            OrderDetailActivity.launch(SmartCorrectResultActivity.this, practiceQuestionId + "", orderType, "01", 1, isSmart2Manual);
        }
    }

    /**
     * 获取钱包账户的余额。
     */
    public void getAccount(int type) {
        // Skipped when not logged in, leaving mHaveNum at "0"; type is appended after a literal 0,
        // so 4 yields the path segment "04".
        if (MyApplication.isLogin())
            new MyHttpUtil<AccountEntity>("https://www.exam-prep.example/app/v2/money/account/0" + type) {
                @Override
                public void onDataSuccess(AccountEntity entity) {
                    if (TUtils.isNotEmpty(entity)&&TUtils.isNotEmpty(entity.getResult())) {
                        // Set asynchronously after getData, so it holds the real balance only once
                        // this callback has run.
                        mHaveNum = String.valueOf(entity.getResult().getBalanceNum());
                    }
                }
            }.doGet();
    }

    /**
     * 返回键处理。
     */
    @Override
    public void onBackPressedSupport() {
        // Toolbar back and the system back both land here: the matching event is posted and the
        // record view for commitSuccessID is opened before super closes this screen.
        if (recordType == 1) {
            EventBus.getDefault().post(new SaveTimerEvent(true, false, false));
            SLSpecialActivity.launchRecord(SmartCorrectResultActivity.this, commitSuccessID);
        } else if (recordType == 2) {
            EventBus.getDefault().post(new SLZhenTiManualWorkEvent(true));
            SLZhenTiLastActivity.launchFromRecord(SmartCorrectResultActivity.this, commitSuccessID, 1);
        }
        super.onBackPressedSupport();
    }

    /**
     * Closes the screen when a PayEvent is posted, for example after the order flow opened from
     * doPayment.
     */
    @Subscribe
    public void onEventMainThread(PayEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_smart_correct_result;
    }

    /**
     * Nothing to set up; the bound views are only filled from onSuccess.
     */
    @Override
    public void initView() {

    }

    /**
     * The title bar comes from setTitleText in createActivity instead.
     */
    @Override
    public boolean openToolbar() {
        return false;
    }

    /**
     * Any value other than 1 or 2, including 0, returns the whole-paper coupon label.
     */
    private String getSubjectTypeStr(int type) {
        if (type == 1)
            return "专项批改券（小作文）";
        else if (type == 2)
            return "专项批改券（大作文）";
        else
            return "整卷批改券";
    }
}
