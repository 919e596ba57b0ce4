/*
 * Runs a past-paper essay exam screen, with source materials in a top pager and one answer page
 * per question in a bottom pager. getData loads the paper by paper id (request 1) or by record id
 * (request 3), and either response triggers a materials request (request 2) that fills the top
 * pager. Answer pages report edits, answers and save replies over EventBus, and this class keeps
 * them in shared maps and lists. Submitting saves any changed questions with one PUT and then
 * opens SLZhenTiCommitActivity, whose result comes back as a CommitSuccessEvent. The status field
 * sets the submit button's label and whether the study timer runs, and the timer's seconds are
 * uploaded once when the user leaves. The save, commit, answer and download actions go through
 * CheckLoginAspect before their bodies run.
 */
package com.zaltavan.dratatro.app.shenlun.ZhenTi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.aspectj.CheckLoginAspect;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.qualatec.commonlibrary.widget.DragView;
import com.qualatec.commonlibrary.widget.popup.AnswerNoticePop;
import com.qualatec.commonlibrary.widget.popup.SubjectSetPop;
import com.qualatec.commonlibrary.widget.qmui.QMUITabSegment;
import com.zaltavan.dratatro.APPConstant;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLCommitSuccessActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.fragment.MaterialContentFragment;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.fragment.SLZhenTiLastFragment;
import com.zaltavan.dratatro.app.shenlun.bean.PaperSyncBean;
import com.zaltavan.dratatro.app.shenlun.bean.SLMaterialListBean;
import com.zaltavan.dratatro.app.shenlun.bean.SLZhentiQuestionListBean;
import com.zaltavan.dratatro.app.shenlun.bean.SLZhentiQuestionListRecordBean;
import com.zaltavan.dratatro.app.shenlun.bean.SyncToCommitBean;
import com.zaltavan.dratatro.app.shenlun.event.ChangePositionEvent;
import com.zaltavan.dratatro.app.shenlun.event.CommitSuccessEvent;
import com.zaltavan.dratatro.app.shenlun.event.IsContentChangeEvent;
import com.zaltavan.dratatro.app.shenlun.event.ListUpdateEvent;
import com.zaltavan.dratatro.app.shenlun.event.SaveActionEvent;
import com.zaltavan.dratatro.app.shenlun.event.SyncAnswerEvent;
import com.zaltavan.dratatro.app.shenlun.widget.AiConfirmDialog;
import com.zaltavan.dratatro.app.shenlun.widget.SLExamOutDialog;
import com.zaltavan.dratatro.app.dratezo.bean.MaterialPostBean;
import com.zaltavan.dratatro.app.dratezo.widget.OnZhenTiListDialogListenner;
import com.zaltavan.dratatro.base.BaseHttpActivity;
import com.zaltavan.dratatro.entity.PlanAgainTestEntity;
import com.zaltavan.dratatro.entity.RgpgEntity;
import com.zaltavan.dratatro.entity.TimerSaveEntity;
import com.zaltavan.dratatro.event.ZhenTiGoToRgpgEvent;
import com.zaltavan.dratatro.event.ZhenTiTextSizeEvent;
import com.zaltavan.dratatro.utils.StringUtil;
import com.zaltavan.dratatro.widget.DialogHelper;
import com.zaltavan.dratatro.zHttp.MyHttpUtil;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through the launch and launchFromRecord helpers, which differ only in which Intent extras
 * they set. createActivity reads every extra with a default, so any missing extra falls back to 0,
 * false or recordType 1.
 */
public class SLZhenTiLastActivity extends BaseHttpActivity {

    /**
     * Extra key for recordType. The value goes into the paper request path and into each question
     * fragment, and value 3 also hides the submit button once the status is 2 or 3.
     */
    public static final String RECORDD_TYPE = "recordType";
    /**
     * Extra key for goneBtn. When it is true, initView hides the submit button and setStatus
     * returns at once, so the label and the timer never change.
     */
    public static final String GONE_BTN = "gone_btn";
    private static final String IS_STEP = "isStep";
    @BindView(R.id.tabSegment_top)
    QMUITabSegment tabSegmentTop;
    @BindView(R.id.tabSegment_bottom)
    QMUITabSegment tabSegmentBottom;
    @BindView(R.id.viewpager_top)
    ViewPager viewpagerTop;
    @BindView(R.id.viewpager_bottom)
    ViewPager viewpagerBottom;
    @BindView(R.id.ll_rgpg)
    LinearLayout LLRgpg;
    @BindView(R.id.shenlun_special_wantanswer_btn)
    TextView shenlunSpecialWantanswerBtn;
    @BindView(R.id.dv_time)
    DragView dvTime;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.iv_header_right)
    ImageView shareBtn;
    /**
     * Set only through setStatus, or directly in fromCommit before calling it.
     */
    private int status;//首先获取状态,状态改变在setStatus中
    /**
     * 0 means no paper id was passed, and getData then falls back to paperRecordId. A record
     * response or a retest response can overwrite it later, and the commit, collection and timer
     * calls all use the current value.
     */
    long paperId;
    /**
     * Used only when paperId is 0, to load a saved record (request 3) and as the share id.
     */
    private long paperRecordId;
    /**
     * Seconds counted by mRunnable while isTiming is true. saveTimer uploads it only once it
     * reaches 15.
     */
    private long learnTime = 0;
    private int recordType;
    /**
     * saveTimer clears this before its upload, so the duration is sent at most once per screen,
     * even if the back path runs several times.
     */
    private boolean saveOnce = true;//是否保存时长
    /**
     * Ticks once a second and always reposts itself, even while isTiming is false. Pausing stops
     * counting, not the loop. learnTime is in seconds. The loop ends only through removeCallbacks
     * (in setStatus and onDestroy).
     */
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            if (isTiming) {
                learnTime += 1;
                dvTime.setText(formatTime(learnTime));
            }
            mHandler.postDelayed(mRunnable, 1000);
        }
    };
    /**
     * Set true in onResume and false in onPause. The timer loop keeps posting either way, so
     * counting simply resumes when the screen comes back.
     */
    private boolean isTiming;
    private SubjectSetPop mSubjectSetPop;

    private ArrayList<Fragment> TopFragment = new ArrayList<>();//申论顶部碎片
    private ArrayList<Fragment> bottomFragment = new ArrayList<>();//申论底部碎片
    /**
     * Holds the flag from the latest non-answer IsContentChangeEvent. While it is true, pressing
     * back shows the exit dialog instead of leaving straight away.
     */
    private boolean isChangeFlag = false;
    /**
     * Filled only from the paper response (request 1). downLoadBody copies it to the clipboard.
     */
    private String pdfADD;//题目地址
    /**
     * Counts the PaperSyncBean replies received since the last PUT. getFragmentAnswer sends the
     * PUT when this count equals mChangeIdList.size() and then sets it back to 0.
     */
    private int saveActionCount = 0;
    /**
     * Latch read by setStatus. While it is true, further setStatus calls are ignored.
     */
    private boolean isSetStatus = false;
    /**
     * Set by saveZhenTiBody and read after the PUT succeeds: true closes the screen, false goes on
     * to doCommit(true).
     */
    private boolean isSave;
    /**
     * -1 until a paper or record response arrives. addCollection sends a PUT for 0 and a DELETE
     * for 1, and does nothing for any other value.
     */
    private int collectionStatus = -1;
    /**
     * Holds one entry per question in server order, rebuilt on each paper or record response.
     * wantAnswer swaps entries in place, and doCommitBody sends the whole list in
     * SyncToCommitBean.
     */
    private ArrayList<SyncAnswerEvent> mAnswerList = new ArrayList<>();
    /**
     * Holds the latest PaperSyncBean per question id for the pending PUT. A second reply for the
     * same id overwrites the first rather than adding a row.
     */
    private Map<Long, PaperSyncBean> mPushList = new HashMap<>();
    /**
     * Maps each question id to its current answer text. It is seeded with "" and updated by
     * contentChange, and submitting uses it to check that at least one answer is non-empty.
     */
    private Map<Long, String> mAnswerMap = new HashMap<>();
    /**
     * May hold the same id several times, because every edit appends its id. saveZhenTiBody
     * removes duplicates before any save is requested.
     */
    private ArrayList<Long> mChangeIdList = new ArrayList<>();//item改变的id集合

    public static final String PAPER_ID = "paperId";
    private static final String PLAN_ID = "planId";
    public static String SHENLUN_ZHENTI_PAPERRECORDID = "shenlun_zhenti_paperid_record";
    public static String SHENLUN_PRACTICE_TASK_ID = "taskID";
    /**
     * When both taskID and planId are non-zero, doCommitBody uses the plan variants of the commit
     * launch. A retest under isStep replaces both values with the ones the server returns.
     */
    long taskID;
    long planId;
    private boolean isStep = false;
    /**
     * Holds one RgpgEntity per ZhenTiGoToRgpgEvent, capped at the number of question pages.
     * doCommitBody(false) reads the commit id from the first entry.
     */
    private ArrayList<RgpgEntity> entityList = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this screen. setStatus and onDestroy remove
     * mRunnable from it to stop the timer loop.
     */
    private static Handler mHandler = new Handler();
    /**
     * Once set by showRGPG, it stays true for the life of the screen.
     */
    private boolean showRgpg = false;

    private boolean goneBtn = false;

    // 以下方法的执行经由登录检查切面 CheckLoginAspect 处理
    private static JoinPoint.StaticPart wantAnswerJoinPoint;
    private static JoinPoint.StaticPart saveZhenTiJoinPoint;
    private static JoinPoint.StaticPart doCommitJoinPoint;
    private static JoinPoint.StaticPart downLoadJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Builds each static part once, when the class loads. Each one describes a private
        // method's execution, and the matching wrapper passes it to CheckLoginAspect through
        // Factory.makeJP.
        Factory factory = new Factory("SLZhenTiLastActivity.java", SLZhenTiLastActivity.class);
        wantAnswerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "doWantAnswerAction",
                "com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity", "", "", "", "void"), 344);
        saveZhenTiJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "saveZhenTi", "com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity",
                "boolean", "outFlag", "", "void"), 405);
        doCommitJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "doCommit", "com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity",
                "boolean", "normal", "", "void"), 426);
        downLoadJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "downLoad", "com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity",
                "", "", "", "void"), 848);
    }

    /**
     * 跳转
     */
    public static void launch(Activity activity, long paperId, int recordType) {
        // Leaves GONE_BTN unset, so goneBtn reads as false and the submit button stays visible.
        Intent intent = new Intent(activity, SLZhenTiLastActivity.class);
        intent.putExtra(PAPER_ID, paperId);
        intent.putExtra(RECORDD_TYPE, recordType);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, long paperId, int recordType,boolean goneBtn) {
        Intent intent = new Intent(activity, SLZhenTiLastActivity.class);
        intent.putExtra(PAPER_ID, paperId);
        intent.putExtra(RECORDD_TYPE, recordType);
        intent.putExtra(GONE_BTN, goneBtn);
        activity.startActivity(intent);
    }

    /**
     * 我的任务进入
     */
    public static void launch(Activity activity, long paperId, int recordType, long planId, long taskID, boolean isStep) {
        // Used for plan tasks. isStep together with non-zero planId and taskID later makes a
        // retest fetch a new task instead of reloading the same paper.
        Intent intent = new Intent(activity, SLZhenTiLastActivity.class);
        intent.putExtra(PAPER_ID, paperId);
        intent.putExtra(RECORDD_TYPE, recordType);
        intent.putExtra(PLAN_ID, planId);
        intent.putExtra(SHENLUN_PRACTICE_TASK_ID, taskID);
        intent.putExtra(IS_STEP, isStep);
        activity.startActivity(intent);
    }

    /**
     * 我的记录进入
     */
    public static void launchFromRecord(Activity activity, long paperRecordId, int recordType) {
        // Sets no paper id, so paperId reads as 0 and getData loads the record (request 3)
        // instead.
        Intent intent = new Intent(activity, SLZhenTiLastActivity.class);
        intent.putExtra(SHENLUN_ZHENTI_PAPERRECORDID, paperRecordId);
        intent.putExtra(RECORDD_TYPE, recordType);
        activity.startActivity(intent);
    }

    /**
     * 我的记录进入
     */
    public static void launchFromRecord(Activity activity, long paperRecordId, int recordType, boolean goneBtn) {
        Intent intent = new Intent(activity, SLZhenTiLastActivity.class);
        intent.putExtra(SHENLUN_ZHENTI_PAPERRECORDID, paperRecordId);
        intent.putExtra(RECORDD_TYPE, recordType);
        intent.putExtra(GONE_BTN, goneBtn);
        activity.startActivity(intent);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // The timer loop never stops while paused, so setting this flag is all it takes to resume
        // counting.
        isTiming = true;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_slzhen_ti_last;
    }

    public void setLLRgpg(boolean show) {
        LLRgpg.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setStatus(int status) {
        if (goneBtn){
            return;
        }
        // One-shot latch: only the first call after isSetStatus was cleared takes effect. Callers
        // that really change state (doWantAnswerActionBody, fromCommit) reset the latch first.
        // goneBtn exits before the latch is set.
        if (isSetStatus) {
            return;
        }
        isSetStatus = true;
        this.status = status;
        // The value picks the button label: 1 and any unlisted value show the submit text. Status
        // 3 also hides the manual-grading bar.
        if (status == 1) {
            shenlunSpecialWantanswerBtn.setText("交卷");
        } else if (status == 2) {
            shenlunSpecialWantanswerBtn.setText("批改中");
        } else if (status == 3) {
            shenlunSpecialWantanswerBtn.setText("重新作答");
            setLLRgpg(false);
        } else if (status == 4) {
            shenlunSpecialWantanswerBtn.setText("待修改");
        } else {
            shenlunSpecialWantanswerBtn.setText("交卷");
        }
        // At status 2 or 3 the timer is stopped and hidden. At any other status the timer starts,
        // either at once or after the notice pop is dismissed, unless the user chose to stop
        // seeing the notice.
        if (status == 2 || status == 3) {
            if (recordType == 3){
                shenlunSpecialWantanswerBtn.setVisibility(View.GONE);
            }

            mHandler.removeCallbacks(mRunnable);
            dvTime.setVisibility(View.GONE);
        } else {
            boolean notice = (boolean) SPUtil.getNotDelete(this, "notice", false);
            if (!notice) {
                new AnswerNoticePop(this, new AnswerNoticePop.DoNotTip() {
                    @Override
                    public void dis() {
                        dvTime.setVisibility(View.VISIBLE);
                        // Calling run() directly counts one second right away when isTiming is
                        // true, and then starts the self-reposting loop.
                        mRunnable.run();
                    }

                    @Override
                    public void check() {
                        SPUtil.putNotDelete(SLZhenTiLastActivity.this, "notice", true);
                    }
                }).show();
            } else {
                dvTime.setVisibility(View.VISIBLE);
                mRunnable.run();
            }
        }
        // The button is disabled only at status 2, so a status 3 screen can still be tapped to
        // start a retest.
        shenlunSpecialWantanswerBtn.setEnabled(status != 2);
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        // A 0 from these reads means the extra was absent. getData and the commit paths test those
        // zeros to pick a branch.
        paperId = getIntent().getLongExtra(PAPER_ID, 0);
        recordType = getIntent().getIntExtra(RECORDD_TYPE, 1);
        paperRecordId = getIntent().getLongExtra(SHENLUN_ZHENTI_PAPERRECORDID, 0);
        taskID = getIntent().getLongExtra(SHENLUN_PRACTICE_TASK_ID, 0);
        planId = getIntent().getLongExtra(PLAN_ID, 0);
        goneBtn = getIntent().getBooleanExtra(GONE_BTN, false);
        isStep = getIntent().getBooleanExtra(IS_STEP, false);
        // Registered here and unregistered in onDestroy. Because contentChange is a sticky
        // subscriber, the last posted IsContentChangeEvent is delivered as soon as registration
        // happens.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        // The top tabs scroll because materials can be many, while the question tabs share a fixed
        // width.
        tabSegmentTop.setMode(QMUITabSegment.MODE_SCROLLABLE);
        tabSegmentBottom.setMode(QMUITabSegment.MODE_FIXED);
        ViewUtil.setCommonTab(this, tabSegmentTop);
        ViewUtil.setCommonTab(this, tabSegmentBottom);
        if (goneBtn){
            shenlunSpecialWantanswerBtn.setVisibility(View.GONE);
        }else {
            shenlunSpecialWantanswerBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getData() {
        // paperId wins when both ids are set, and when both are 0 nothing is requested. The first
        // argument is the request code that onSuccess uses to route the reply.
        if (paperId != 0) {
            doGet(1, "https://api.exam-site.example/practice/api/sl/exam/" + paperId + "/" + recordType + "/paper");
        } else if (paperRecordId != 0) {
            // Hidden with INVISIBLE rather than GONE, so the header layout keeps its spacing.
            shareBtn.setVisibility(View.INVISIBLE);
            doGet(3, "https://api.exam-site.example/practice/api/sl/exam/" + paperRecordId + "/paperEssayQuestion/records");
        }
    }

    /**
     * Wraps doWantAnswerActionBody in an AroundClosure and hands it to CheckLoginAspect, which
     * decides whether the closure's run, and so the body, executes. Any Throwable from the aspect
     * is rethrown unchanged through sneakyThrow.
     */
    private void doWantAnswerAction() {
        try {
            JoinPoint point = Factory.makeJP(wantAnswerJoinPoint, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            aspect.weaveJoinPoint(new AroundClosure(new Object[]{this, point}) {
                @Override
                public Object run(Object[] args) {
                    ((SLZhenTiLastActivity) state[0]).doWantAnswerActionBody();
                    return null;
                }
            }.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void doWantAnswerActionBody() {
        // Status 3 is the finished state, so the button starts a retest here instead of
        // submitting.
        if (status == 3) {
            isSetStatus = false;
            setLLRgpg(false);
            setStatus(1);
            // On the plan path, the server returns a new task, plan and paper id, which are stored
            // and posted as a ZhenTiTextSizeEvent with code 5. Otherwise the paper is requested
            // again with record type 5 in the path, and success posts code 4.
            if (isStep&& taskID!=0&&planId!=0){
                showLodingDialog();
                MyHttpUtil utils = new MyHttpUtil<PlanAgainTestEntity>("https://api.exam-site.example/practice/api/sl/learning/" + planId + "/" + taskID + "/taskExam?relationType=2") {
                    @Override
                    public void onDataSuccess(PlanAgainTestEntity mPlanAgainTestEntity) {
                        if (TUtils.isNotEmpty(mPlanAgainTestEntity) && TUtils.isNotEmpty(mPlanAgainTestEntity.getResult()) ){
                            taskID = mPlanAgainTestEntity.getResult().getTaskId();
                            planId = mPlanAgainTestEntity.getResult().getPlanId();
                            paperId = mPlanAgainTestEntity.getResult().getRelationId();
                            EventBus.getDefault().post(new ZhenTiTextSizeEvent(5,paperId,planId,taskID));
                        }
                    }

                    @Override
                    public void onComplete(boolean success) {
                        super.onComplete(success);
                        dismissLodingDialog();
                    }
                };
                utils.doGet();
            }else {
                MyHttpUtil utils = new MyHttpUtil<String>("https://api.exam-site.example/practice/api/sl/exam/" + paperId + "/5/paper") {
                    @Override
                    public void onDataSuccess(String data) {
                        EventBus.getDefault().post(new ZhenTiTextSizeEvent(4));
                    }
                };
                utils.doGet();
            }
        } else {
            // Counts questions with a non-empty answer. mAnswerMap starts with "" for every
            // question (see onSuccess), so nothing answered gives 0.
            int isHaveAnswer = 0;
            for (Long questionId : mAnswerMap.keySet()) {
                if (TUtils.isValue(mAnswerMap.get(questionId))) {
                    isHaveAnswer++;
                }
            }
            if (isHaveAnswer == 0) {
                ToastUtil.showLongToast(this, "请先作答");
            } else {
                MobclickAgent.onEvent(this, "a_da_ti_submit_answer");
                showLodingDialog("正在保存");
                // Unsaved edits are saved first with isSave false, and the PUT success in
                // getFragmentAnswer then commits. With nothing pending, the commit happens
                // directly. Either way doCommitBody or onDataFailed closes the loading dialog.
                if (mChangeIdList.size() != 0) {
                    saveZhenTi(false);
                } else {
                    doCommit(true);
                }
            }
        }
    }

    /**
     * Same aspect wrapping as doWantAnswerAction. The boolean is boxed into the closure state and
     * unboxed for saveZhenTiBody.
     */
    private void saveZhenTi(boolean isSave) {
        try {
            JoinPoint point = Factory.makeJP(saveZhenTiJoinPoint, this, this, Conversions.booleanObject(isSave));
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            aspect.weaveJoinPoint(new AroundClosure(new Object[]{this, Conversions.booleanObject(isSave), point}) {
                @Override
                public Object run(Object[] args) {
                    ((SLZhenTiLastActivity) state[0]).saveZhenTiBody(Conversions.booleanValue(state[1]));
                    return null;
                }
            }.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void saveZhenTiBody(boolean isSave) {
        // Stored in a field because the decision is made later, when getFragmentAnswer's PUT
        // succeeds.
        this.isSave = isSave;
        // contentChange appends the same question id on every edit, so duplicates are removed here
        // while first-seen order is kept. For example, [7, 9, 7] becomes [7, 9]: two
        // SaveActionEvents are posted and the PUT waits for two replies. Without this step the
        // count in getFragmentAnswer could never reach the list size.
        LinkedHashSet<Long> removeSet = new LinkedHashSet<>();
        removeSet.addAll(mChangeIdList);
        mChangeIdList.clear();
        mChangeIdList.addAll(removeSet);
        // One SaveActionEvent goes out per distinct id. getFragmentAnswer waits for exactly that
        // many PaperSyncBean events before it sends the PUT.
        for (int i = 0; i < mChangeIdList.size(); i++) {
            EventBus.getDefault().post(new SaveActionEvent(mChangeIdList.get(i), isSave));
        }
    }

    /**
     * Same aspect wrapping as the other actions. isBack selects which commit launch doCommitBody
     * uses.
     */
    private void doCommit(boolean isBack) {
        try {
            JoinPoint point = Factory.makeJP(doCommitJoinPoint, this, this, Conversions.booleanObject(isBack));
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            aspect.weaveJoinPoint(new AroundClosure(new Object[]{this, Conversions.booleanObject(isBack), point}) {
                @Override
                public Object run(Object[] args) {
                    ((SLZhenTiLastActivity) state[0]).doCommitBody(Conversions.booleanValue(state[1]));
                    return null;
                }
            }.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void doCommitBody(boolean isBack) {
        // Clears all pending-save state first, so a save started after returning from the commit
        // screen begins from empty lists and a zero count.
        dismissLodingDialog();
        mChangeIdList.clear();
        isChangeFlag = false;
        saveActionCount = 0;
        mPushList.clear();
        // status == 4 marks the submission as a revision, and mAnswerList carries the synced
        // answers for every question.
        SyncToCommitBean syncToCommitBean = new SyncToCommitBean(paperId, status == 4, mAnswerList);
        // true comes from the submit path, false from the manual-grading button, and only the
        // false path passes the first entity's commit id along.
        if (isBack) {
            if (planId != 0&&taskID!=0) {
                SLZhenTiCommitActivity.launch(this, JsonMananger.beanToJson(syncToCommitBean), recordType, planId,taskID);
            } else {
                SLZhenTiCommitActivity.launch(this, JsonMananger.beanToJson(syncToCommitBean), recordType);
            }
        } else {
            if (planId != 0&&taskID!=0) {
                SLZhenTiCommitActivity.launch(this, JsonMananger.beanToJson(syncToCommitBean), recordType, planId,taskID,entityList.get(0).getCommitSuccessID());
            } else {
                SLZhenTiCommitActivity.launch(this, JsonMananger.beanToJson(syncToCommitBean), recordType,entityList.get(0).getCommitSuccessID());
            }
        }
    }

    @Subscribe
    public void showRGPG(ZhenTiGoToRgpgEvent event) {
        // Waits until one entity per question page has arrived. For example, with 3 pages the bar
        // is decided only on the third event, and later events are dropped.
        if (entityList.size() < bottomFragment.size()) {
            entityList.add(new RgpgEntity(event.isJieXi(), event.isPiGai(),event.getCommitSuccessID()));
        }
        if (entityList.size() >= bottomFragment.size()) {
            // Reading entities in order, the first one with piGai hides the bar and returns at
            // once. If none has piGai, the bar shows when any entity had jieXi. An empty page list
            // skips the loop and applies showRgpg directly.
            for (RgpgEntity entity : entityList) {
                if (entity.isPiGai()) {
                    setLLRgpg(false);
                    return;
                }
                if (entity.isJieXi()) {
                    showRgpg = true;
                }
            }
            setLLRgpg(showRgpg);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void contentChange(IsContentChangeEvent event) {
        // Delivered on the main thread. An answer event only updates mAnswerMap, while a change
        // event records the flag and, when it is true, appends the question id for the next save.
        dismissLodingDialog();
        if (event.isAnswerChange()) {
            mAnswerMap.put(event.getQuestionId(), event.getUserAnswer());
        } else {
            isChangeFlag = event.isChangeFlag();
            if (event.isChangeFlag()) {
                mChangeIdList.add(event.getQuestionId());
            }
        }
    }

    @Subscribe
    public void getFragmentAnswer(PaperSyncBean answerEvent) {
        // Has no thread mode, so it runs on the posting thread. Example: with mChangeIdList [7,
        // 9], the first reply sets the count to 1, and the second makes it 2 and sends the PUT.
        saveActionCount += 1;
        mPushList.put(answerEvent.getEssayQuestionId(), answerEvent);
        if (saveActionCount == mChangeIdList.size()) {
            saveActionCount = 0;
            ArrayList<PaperSyncBean> saveList = new ArrayList<>();
            for (Long questionId : mPushList.keySet()) {//过滤出要保存到服务器的答案
                // Answers that fail TUtils.isValue are left out of the request. If 7 holds text
                // and 9 is empty, only 7 is sent.
                if (TUtils.isValue(mPushList.get(questionId).getUserAnswer())) {
                    saveList.add(mPushList.get(questionId));
                }
            }
            String param = JSON.toJSONString(saveList);
            MyHttpUtil utils = new MyHttpUtil<String>("https://api.exam-site.example/practice/api/sl/exam/paper/essayQuestion/answerV2") {
                @Override
                public void onDataSuccess(String data) {
                    ToastUtil.showShortToast(SLZhenTiLastActivity.this, "保存成功");
                    // The ListUpdateEvent is posted before the screen either closes or goes on to
                    // commit.
                    EventBus.getDefault().post(new ListUpdateEvent(1));
                    if (isSave) {
                        finish();
                    } else {
                        doCommit(true);
                    }
                }

                @Override
                public void onDataFailed(Exception e) {
                    // Closes the loading dialog that doWantAnswerActionBody opened. mPushList
                    // keeps its entries, while the count was already set back to 0 before the PUT.
                    super.onDataFailed(e);
                    dismissLodingDialog();
                    ToastUtil.showShortToast(SLZhenTiLastActivity.this, "请求错误,请重试");
                }
            };
            utils.doPut(param);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wantAnswer(SyncAnswerEvent answerEvent) {
        // Replaces the entry whose question id matches. An event with an id that is not on the
        // loaded paper changes nothing, so the list keeps its size and order.
        for (int i = 0; i < mAnswerList.size(); i++) {
            if (answerEvent.getQuestionId() == mAnswerList.get(i).getQuestionId()) {
                mAnswerList.set(i, answerEvent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePositionFromCommit(ChangePositionEvent event) {
        // Lets the commit screen jump the question pager to a given page.
        viewpagerBottom.setCurrentItem(event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromCommit(CommitSuccessEvent commitSuccessEvent) {
        // A success with a record id branches on intelligenceStatus: 1 opens the success page and
        // closes this screen, 2 shows the AI dialog and moves to status 2, and any other value
        // does nothing. A failure closes this screen, and a success with record id 0 only shows a
        // toast.
        if (commitSuccessEvent.isSuccess()&& commitSuccessEvent.getRecordId() != 0) {
            if(commitSuccessEvent.getIntelligenceStatus()==1){
                SLCommitSuccessActivity.launchFromPaper(this, true,
                        3, commitSuccessEvent.getRecordId(), true);
                saveTimer();
                finish();
            }else if(commitSuccessEvent.getIntelligenceStatus()==2){
                new AiConfirmDialog(this).show();
                status =2;
                // The latch is cleared so this forced move to status 2 takes effect, which
                // relabels and disables the button and stops the timer.
                isSetStatus = false;
                setStatus(status);
                EventBus.getDefault().post(new ZhenTiTextSizeEvent(6));
            }
        } else if(!commitSuccessEvent.isSuccess()){
            saveTimer();
            finish();
        }else {
            ToastUtil.showShortToast(this,"未获取记录ID");
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // For a paper response, every question-indexed structure is cleared and rebuilt in server
        // order: one tab, one SyncAnswerEvent, one "" answer and one fragment per question. The
        // materials request follows afterwards.
        if (requestCode == 1) {
            SLZhentiQuestionListBean bean = JSON.parseObject(result, SLZhentiQuestionListBean.class);
            if (TUtils.isNotEmpty(bean) && TUtils.isNotEmpty(bean.getResult())) {
                collectionStatus = bean.getResult().getCollectionStatus();
                bottomFragment.clear();
                mAnswerList.clear();
                mAnswerMap.clear();
                tabSegmentBottom.reset();
                pdfADD = bean.getResult().getPdfADD();
                for (SLZhentiQuestionListBean.ResultBean resultBean : bean.getResult().getSlExamPaperEssayQuestionList()) {
                    mAnswerList.add(new SyncAnswerEvent(resultBean.getEssayQuestionId(), resultBean.getEssayQuestionNum()));
                    mAnswerMap.put(resultBean.getEssayQuestionId(), "");
                    tabSegmentBottom.addTab(new QMUITabSegment.Tab(resultBean.getEssayQuestionNum()));
                    bottomFragment.add(SLZhenTiLastFragment.getInstance(recordType,bean.getResult().getPaperId(),resultBean.getEssayQuestionId()));
                }
                initViewPagerData(viewpagerBottom, bottomFragment, tabSegmentBottom);
                sendTitleData(bean.getResult().getMaterialIds());
            }
        }
        // Rebuilds the top pager with one tab and one content fragment per material, in server
        // order.
        if (requestCode == 2) {
            SLMaterialListBean materialBean = JsonMananger.jsonToBean(result, SLMaterialListBean.class);
            if (TUtils.isNotEmpty(materialBean) && TUtils.isNotEmpty(materialBean.getResult())) {
                TopFragment.clear();
                tabSegmentTop.reset();
                for (SLMaterialListBean.ResultBean resultBean : materialBean.getResult()) {
                    tabSegmentTop.addTab(new QMUITabSegment.Tab(resultBean.getTitle(), true, true));
                    TopFragment.add(MaterialContentFragment.getInstance(resultBean.getContent()));
                }
                initViewPagerData(viewpagerTop, TopFragment, tabSegmentTop);
            }
        }

        // For a record response, paperId is taken from the reply, so commit, collection and timer
        // calls use the real paper. A question with a non-zero record id opens its saved record
        // with the paper score, and any other question opens a blank answer page. pdfADD is not
        // set on this path.
        if (requestCode == 3) {
            SLZhentiQuestionListRecordBean bean = JSON.parseObject(result, SLZhentiQuestionListRecordBean.class);
            if (TUtils.isNotEmpty(bean) && TUtils.isNotEmpty(bean.getResult())) {
                collectionStatus = bean.getResult().getCollectionStatus();
                paperId = bean.getResult().getPaperId();
                bottomFragment.clear();
                mAnswerList.clear();
                mAnswerMap.clear();
                tabSegmentBottom.reset();
                for (SLZhentiQuestionListRecordBean.ResultBean.PaperEssayQuestionListItem resultBean : bean.getResult().getSlExamPaperEssayQuestionListDTO()) {
                    //获取列表数据
                    mAnswerList.add(new SyncAnswerEvent(resultBean.getEssayQuestionId(), resultBean.getEssayQuestionNum()));
                    mAnswerMap.put(resultBean.getEssayQuestionId(), "");
                    tabSegmentBottom.addTab(new QMUITabSegment.Tab(resultBean.getEssayQuestionNum()));
                    if (resultBean.getPaperEssayQuestionRecordId()!=0){
                        bottomFragment.add(SLZhenTiLastFragment.getInstanceRecord(resultBean.getPaperEssayQuestionRecordId(),bean.getResult().getScore()));
                    }else {
                        bottomFragment.add(SLZhenTiLastFragment.getInstance(recordType,bean.getResult().getPaperId(),resultBean.getEssayQuestionId()));
                    }
                }
                initViewPagerData(viewpagerBottom, bottomFragment, tabSegmentBottom);
                sendTitleData(bean.getResult().getMaterialIds());
            }
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPagerData(final ViewPager pager, final ArrayList<Fragment> fragmentslist, QMUITabSegment segment) {

        // A new adapter is built on every load, so it replaces the old pages. Titles are left
        // empty because the tabs were already added by hand before this call.
        FragmentStatePagerAdapter adpter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentslist.get(position);
            }

            @Override
            public int getCount() {
                return fragmentslist == null ? 0 : fragmentslist.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        };
        pager.setAdapter(adpter);
        // A limit equal to the page count keeps every page alive, so unsaved answer text survives
        // swiping between questions.
        pager.setOffscreenPageLimit(fragmentslist.size());

        segment.setDefaultNormalColor(getResources().getColor(R.color.text_home_gray_min));
        segment.setDefaultSelectedColor(getResources().getColor(R.color.text_color_red_new));
        segment.setHasIndicator(true);
        segment.setIndicatorPosition(false);
        segment.setIndicatorWidthAdjustContent(false);
        segment.setupWithViewPager(pager, false);
        segment.notifyDataChanged();
    }

    //请求标题数据
    private void sendTitleData(String ids) {
        // Sends the response's material id string, wrapped in MaterialPostBean, as the body of
        // request 2.
        doPost(2, "https://api.exam-site.example/practice/api/sl/exam/materials", JSON.toJSONString(new MaterialPostBean(ids)));
    }

    @Override
    public void onPause() {
        // Stops all video playback and pauses the timer count.
        super.onPause();
        Jzvd.releaseAllVideos();
        isTiming = false;
    }

    @Override
    public void onBackPressedSupport() {
        // When Jzvd.backPress() returns true, this press has been handled for the video player, so
        // the exit logic below is skipped.
        if (Jzvd.backPress()) {//监听到视频全屏时优先处理关闭视频逻辑，不处理返回逻辑
            return;
        }
        // With unsaved edits, the preview choice leaves without saving. The other choice resets
        // the pending-save state and saves with isSave true, so a successful PUT closes the
        // screen.
        if (isChangeFlag) {
            new SLExamOutDialog(this, new OnZhenTiListDialogListenner() {
                @Override
                public void onPreviewClick() {
                    saveTimer();
                    finish();
                }

                @Override
                public void onAgainClick() {
                    saveTimer();
                    saveActionCount = 0;
                    mPushList.clear();
                    isChangeFlag = false;
                    saveZhenTi(true);
                }
            }).show();
        } else {
            saveTimer();
            super.onBackPressedSupport();
        }
    }

    //保存时长
    private void saveTimer() {
        // Example: at 14 seconds nothing is sent. At 15 seconds while logged in with status 1, the
        // duration is posted once and saveOnce blocks any later upload.
        if (saveOnce && MyApplication.isLogin() && learnTime >= 15) {//答题时长>=15s并且是登录状态
            if (status == 2 || status == 3) {//为交卷状态不统计时长,为退卷状态不统计时长
                return;
            }
            saveOnce = false;
            TimerSaveEntity timerSaveEntity = new TimerSaveEntity();
            // The paper id is sent as a string. The relation and test types are fixed values for
            // this screen.
            timerSaveEntity.setRelationId(paperId + "");
            timerSaveEntity.setRelationType(1);
            timerSaveEntity.setTestType(2);
            timerSaveEntity.setDuration(learnTime);
            String param = JsonMananger.beanToJson(timerSaveEntity);
            MyHttpUtil mMyHttpUtil = new MyHttpUtil<String>("https://api.exam-site.example/practice/api/statistics/duration/upload") {
                @Override
                public void onDataSuccess(String data) {
                }
            };
            mMyHttpUtil.doPost(param);
        }
    }

    @OnClick({R.id.rl_left, R.id.iv_header_right2, R.id.shenlun_special_wantanswer_btn, R.id.tv_rgpg, R.id.iv_header_right})
    public void onViewClicked(View view) {
        // One handler covers the back, settings, submit, manual-grading and share views.
        switch (view.getId()) {
            case R.id.rl_left:
                onBackPressedSupport();
                break;
            case R.id.iv_header_right:
                MobclickAgent.onEvent(this, "a_da_ti_share_btn");
                // Shares the paper id when one is set, and otherwise the record id.
                if (paperId != 0) {
                    showShareInfo(shareBtn, "5", paperId + "");
                } else if (paperRecordId != 0) {
                    showShareInfo(shareBtn, "5", paperRecordId + "");
                }
                break;
            case R.id.iv_header_right2:
                // The pop is created once and reused. The text size is read only when it is
                // created, with 2 as the default, while the collection status is refreshed on
                // every open.
                if (mSubjectSetPop == null) {
                    mSubjectSetPop = new SubjectSetPop(this, initPopListener());
                    mSubjectSetPop.setTextType((Integer) SPUtil.getNotDelete(this, APPConstant.TEXT_TYPE, 2));
                }
                mSubjectSetPop.setCollectionStatus(collectionStatus);
                mSubjectSetPop.showPopupWindow(R.id.iv_header_right2);
                break;
            case R.id.shenlun_special_wantanswer_btn:
                doWantAnswerAction();
                break;
            case R.id.tv_rgpg:
                MobclickAgent.onEvent(this, "a_da_ti_discontent_to_manual");
                // Commits with isBack false, which passes the first grading entity's commit id.
                doCommit(false);
                break;
            default:
                break;
        }
    }

    private View.OnClickListener[] initPopListener() {
        // The listeners sit in fixed positions: 0 toggles collection, 1 downloads, 2 closes the
        // pop, and 3 to 5 set text sizes 1 to 3.
        View.OnClickListener[] listeners = new View.OnClickListener[]{
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addCollection();
                        mSubjectSetPop.dismiss();
                    }
                },
                new View.OnClickListener() {//下载
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(SLZhenTiLastActivity.this, "a_da_ti_down_load");
                        mSubjectSetPop.dismiss();
                        downLoad();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSubjectSetPop.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each size choice is saved under TEXT_TYPE, broadcast to the pages and
                        // mirrored in the pop. 2 is also the default read in onViewClicked.
                        SPUtil.putNotDelete(SLZhenTiLastActivity.this, APPConstant.TEXT_TYPE, 1);
                        EventBus.getDefault().post(new ZhenTiTextSizeEvent(1));
                        mSubjectSetPop.setTextType(1);
                        mSubjectSetPop.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPUtil.putNotDelete(SLZhenTiLastActivity.this, APPConstant.TEXT_TYPE, 2);
                        EventBus.getDefault().post(new ZhenTiTextSizeEvent(2));
                        mSubjectSetPop.setTextType(2);
                        mSubjectSetPop.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPUtil.putNotDelete(SLZhenTiLastActivity.this, APPConstant.TEXT_TYPE, 3);
                        EventBus.getDefault().post(new ZhenTiTextSizeEvent(3));
                        mSubjectSetPop.setTextType(3);
                        mSubjectSetPop.dismiss();
                    }
                },
        };
        return listeners;
    }

    /**
     * 添加收藏
     */
    public void addCollection() {
        // Uses the current paperId. The status flips and the pop updates only on success, and
        // failures are ignored silently.
        if (collectionStatus == 0) {
            new HttpUtil().doPut("https://api.exam-site.example/practice/api/sl/exam/collection/" + paperId + "/01", new JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    collectionStatus = 1;
                    mSubjectSetPop.setCollectionStatus(collectionStatus);
                    ToastUtils.showLongToast(SLZhenTiLastActivity.this, "成功收藏");
                }

                @Override
                public void onFailed(Exception e) {
                }
            });
        } else if (collectionStatus == 1) {
            new HttpUtil().doDelete("https://api.exam-site.example/practice/api/sl/exam/collection/" + paperId + "/01", new JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    collectionStatus = 0;
                    mSubjectSetPop.setCollectionStatus(collectionStatus);
                    ToastUtils.showLongToast(SLZhenTiLastActivity.this, "取消收藏");
                }

                @Override
                public void onFailed(Exception e) {
                }
            });
        }
    }

    private void downLoad() {
        try {
            JoinPoint point = Factory.makeJP(downLoadJoinPoint, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            aspect.weaveJoinPoint(new AroundClosure(new Object[]{this, point}) {
                @Override
                public Object run(Object[] args) {
                    ((SLZhenTiLastActivity) state[0]).downLoadBody();
                    return null;
                }
            }.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void downLoadBody() {
        // A null value or one of two characters or fewer counts as no address.
        if (pdfADD != null && pdfADD.length() > 2) {
            StringUtil.copyToClipBoard(this, pdfADD);
            DialogHelper.alertNormalDialog(this, "题目地址已复制到剪切板，请粘贴到浏览器下载", Arrays.asList("确定"), null);
        } else {
            ToastUtil.showShortToast(this, "该题无下载地址");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscribers, dismisses a showing pop and stops the timer loop, so the
        // static handler stops reposting mRunnable after this screen is gone.
        EventBus.getDefault().unregister(this);
        if (TUtils.isNotEmpty(mSubjectSetPop)) {
            if (mSubjectSetPop.isShowing()) {
                mSubjectSetPop.dismiss();
            }
            mSubjectSetPop = null;
        }
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    private String formatTime(long time) {
        // Splits seconds into hours, minutes and seconds. For example, 3725 seconds becomes
        // 01:02:05.
        int second = (int) (time % 60);
        long minTime = time / 60;
        int minute = (int) (minTime % 60);
        long hourTime = minTime / 60;
        long hour = hourTime % 60;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }


    @Override
    public boolean openToolbar() {
        return false;
    }

    // 原样重新抛出切面执行中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
