/*
 * Shows one essay practice question, loaded either by practice-question id or by an earlier answer
 * record, and runs an on-screen study timer. createActivity reads the intent extras and getData
 * sends GET request 1 (question) or 3 (record). onSuccess stores the question state, sets the
 * submit button through initBtn, loads the bottom SLSpecialLastFragment once, then posts request
 * 2, whose materials become tabs over a ViewPager. The activity and the answer fragment talk only
 * through EventBus: button clicks post SLSpecialBtnEvent codes, and SaveTimerEvent triggers the
 * study-duration upload or a finish. The download menu item goes through CheckLoginAspect before
 * performDownLoad runs.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice;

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
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.fragment.MaterialContentFragment;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.fragment.SLSpecialLastFragment;
import com.zaltavan.dratatro.app.shenlun.bean.SLMaterialListBean;
import com.zaltavan.dratatro.app.dratezo.bean.MaterialPostBean;
import com.zaltavan.dratatro.base.BaseHttpBackActivity;
import com.zaltavan.dratatro.entity.SLSpecialLastEntity;
import com.zaltavan.dratatro.entity.TimerSaveEntity;
import com.zaltavan.dratatro.event.SLSpecialBtnEvent;
import com.zaltavan.dratatro.event.SaveTimerEvent;
import com.zaltavan.dratatro.event.ZhenTiTextSizeEvent;
import com.zaltavan.dratatro.utils.StringUtil;
import com.zaltavan.dratatro.widget.DialogHelper;
import com.zaltavan.dratatro.zHttp.MyHttpUtil;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dratatro.zaltavan.com.xclibrary.friend.mvp.ui.activity.SeekHelpActivity;

/**
 * 申论专项练习页
 */
public class SLSpecialActivity extends BaseHttpBackActivity {

    /**
     * Intent extra keys shared by the launch helpers and createActivity. The string values, not
     * the field names, are what get stored, so changing a value breaks any code that still builds
     * intents with the old key.
     */
    public static String SHENLUN_PRACTICE_ID = "SHENLUN_PEATICE_ID";
    public static String SHENLUN_PRACTICE_TASK_ID = "taskID";
    public static String SHENLUN_PRACTICE_RECORD_ID = "SHENLUN_PEATICE_RECORD_ID";
    public static String SHENLUN_PRACTICE_CLICKRECORDFLAG = "SHENLUN_PEATICE_CLICKRECORDFLAG";
    public static String SHENLUN_PRACTICE_TITLE = "SHENLUN_PEATICE_TITLE";
    public static String SHENLUN_PRACTICE_FROMCOURSE = "SHENLUN_PEATICE_FROMCOURSE";
    public static String SHENLUN_PRACTICE_DIRECTFLAG = "SHENLUN_PEATICE_DIRECTFLAG";

    /**
     * Set only by the six-argument launchFromCourse; read in createActivity with a default of 0.
     */
    private static final String PLAN_ID = "planId";

    /**
     * 隐藏交卷按钮
     */
    public static final String GONE_BTN = "gone_btn";

    /**
     * Set only by the six-argument launchFromCourse; passed to the bottom fragment only when
     * taskID and planId are both positive.
     */
    private static final String IS_STEP = "isStep";

    // 下载方法的连接点，供登录检查切面使用
    private static JoinPoint.StaticPart DOWNLOAD_JOIN_POINT;

    static {
        // Built once when the class loads; downLoad combines this static description of downLoad's
        // execution with the current instance to make a full join point for the aspect.
        Factory factory = new Factory("SLSpecialActivity.java", SLSpecialActivity.class);
        DOWNLOAD_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "downLoad",
                        "com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity", "", "", "", "void"), 599);
    }

    /**
     * Row holding tv_rgpg. initBtn always hides it, and only a call to setLLRgpg(true) shows it
     * again.
     */
    @BindView(R.id.ll_rgpg)
    LinearLayout LLRgpg;

    /**
     * Only the question id is set, so type falls back to 1 and getData takes the practice-question
     * branch when the id is non-zero.
     */
    public static void launch(Activity activity, long practiceQuestionId) {
        Intent intent = new Intent(activity, SLSpecialActivity.class);
        intent.putExtra(SHENLUN_PRACTICE_ID, practiceQuestionId);
        activity.startActivity(intent);
    }

    /**
     * 隐藏交卷按钮
     */
    public static void launch(Activity activity, long practiceQuestionId, boolean goneBtn) {
        Intent intent = new Intent(activity, SLSpecialActivity.class);
        intent.putExtra(SHENLUN_PRACTICE_ID, practiceQuestionId);
        intent.putExtra(GONE_BTN, goneBtn);
        activity.startActivity(intent);
    }

    /**
     * fromCourse becomes type, which appears in the request-1 URL path and is passed to the bottom
     * fragment.
     */
    public static void launchFromCourse(Activity activity, long practiceQuestionId, int fromCourse) {
        Intent intent = new Intent(activity, SLSpecialActivity.class);
        intent.putExtra(SHENLUN_PRACTICE_ID, practiceQuestionId);
        intent.putExtra(SHENLUN_PRACTICE_FROMCOURSE, fromCourse);
        activity.startActivity(intent);
    }

    /**
     * taskID and planId must both be positive for onSuccess to choose the fragment factory that
     * also takes them and isStep.
     */
    public static void launchFromCourse(Activity activity, long practiceQuestionId, long taskID, long planId, int fromCourse, boolean isStep) {
        Intent intent = new Intent(activity, SLSpecialActivity.class);
        intent.putExtra(SHENLUN_PRACTICE_ID, practiceQuestionId);
        intent.putExtra(SHENLUN_PRACTICE_TASK_ID, taskID);
        intent.putExtra(PLAN_ID, planId);
        intent.putExtra(SHENLUN_PRACTICE_FROMCOURSE, fromCourse);
        intent.putExtra(IS_STEP, isStep);
        activity.startActivity(intent);

    }

    /**
     * The title is shown in the header; when it is absent, createActivity shows the default text
     * instead.
     */
    public static void launch(Activity activity, long practiceQuestionId, String practiceQuestionTitle) {
        Intent intent = new Intent(activity, SLSpecialActivity.class);
        intent.putExtra(SHENLUN_PRACTICE_ID, practiceQuestionId);
        intent.putExtra(SHENLUN_PRACTICE_TITLE, practiceQuestionTitle);
        activity.startActivity(intent);
    }

    /**
     * practiceQuestionId stays 0 here, so getData loads the record through request 3 and hides the
     * share button, and the help listener in slot 6 is not created.
     */
    public static void launchRecord(Activity activity, long recordId) {
        Intent intent = new Intent(activity, SLSpecialActivity.class);
        intent.putExtra(SHENLUN_PRACTICE_RECORD_ID, recordId);
        activity.startActivity(intent);
    }

    /**
     * 隐藏交卷按钮
     */
    public static void launchRecord(Activity activity, long recordId, boolean goneBtn) {
        Intent intent = new Intent(activity, SLSpecialActivity.class);
        intent.putExtra(SHENLUN_PRACTICE_RECORD_ID, recordId);
        intent.putExtra(GONE_BTN, goneBtn);
        activity.startActivity(intent);
    }

    /**
     * Draggable view showing the elapsed time. initBtn shows it for statuses other than 2 and 3
     * and hides it for those two.
     */
    @BindView(R.id.dv_time)
    DragView dvTime;

    @BindView(R.id.sls_viewpager_top)
    ViewPager slsViewpagerTop;
    //筛选素材分类
    @BindView(R.id.tabSegment_top)
    QMUITabSegment tabSegmentTop;
    @BindView(R.id.iv_header_right)
    ImageView shareBtn;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    //交卷提交按钮
    @BindView(R.id.shenlun_special_wantanswer_btn)
    TextView wantAnswerBtn;

    /**
     * One MaterialContentFragment per material, by tab index. It is cleared and refilled on every
     * request-2 response, and the pager adapter reads this same list.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private long practiceQuestionId;
    private String title;
    private SubjectSetPop mSubjectSetPop;

    // 来源类型
    private int type = 1;
    private long recordId;
    /**
     * Stays -1 until a question or record response arrives. addCollection treats 0 as not
     * collected and 1 as collected, and does nothing for any other value.
     */
    private int collectionStatus = -1;
    /**
     * Set only by the request-1 response, so it stays 0 when the page is opened from a record.
     */
    private long essayQuestionId;
    /**
     * Download address copied by performDownLoad, which accepts it only when it is longer than two
     * characters.
     */
    private String pdfADD;
    private long taskID;
    private long planId;

    /**
     * onResume and onPause flip isTiming, so the timer counts only while the page is in the
     * foreground. The runnable keeps rescheduling itself while paused; it just doesn't count.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isTiming = true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        isTiming = false;
    }

    private boolean isTiming;//是否计时
    /**
     * Seconds counted by mRunnable. saveTimer uploads it only once it reaches 15.
     */
    private long learnTime = 0;//学习时长（秒）
    private Handler mHandler = new Handler();
    /**
     * Each run adds one second when isTiming is set, refreshes the label and reposts itself 1000
     * ms later. Once started, it loops until removeCallbacks runs in initBtn (status 2 or 3) or in
     * onDestroy. For example, 75 counted ticks show 00:01:15.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (isTiming) {
                learnTime++;
                dvTime.setText(formatTime(learnTime));
            }
            mHandler.postDelayed(this, 1000);
        }
    };
    private boolean goneBtn = false;
    private boolean isStep = false;

    @Override
    public void createActivity(Bundle bundle) {
        // Registration here is paired with unregister in onDestroy; saveTimer only receives events
        // while the page is registered.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra(SHENLUN_PRACTICE_FROMCOURSE, 1);
        practiceQuestionId = getIntent().getLongExtra(SHENLUN_PRACTICE_ID, 0);
        recordId = getIntent().getLongExtra(SHENLUN_PRACTICE_RECORD_ID, 0);
        title = getIntent().getStringExtra(SHENLUN_PRACTICE_TITLE);
        taskID = getIntent().getLongExtra(SHENLUN_PRACTICE_TASK_ID, 0);
        planId = getIntent().getLongExtra(PLAN_ID, 0);
        goneBtn = getIntent().getBooleanExtra(GONE_BTN, false);
        isStep = getIntent().getBooleanExtra(IS_STEP, false);
        // When TUtils.isValue rejects the title, which covers record launches that pass no title,
        // the header falls back to the default label.
        if (TUtils.isValue(title)) {
            tvHeaderTitle.setText(title);

        } else {
            tvHeaderTitle.setText("专项练习");
        }
        ViewUtil.setCommonTab(this, tabSegmentTop);
    }

    @Override
    public void initView() {
        if (goneBtn) {
            wantAnswerBtn.setVisibility(View.GONE);
        } else {
            wantAnswerBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Responses are dispatched by request code. Codes 1 (question) and 3 (record) share the same
     * flow: store the state, set the button, load the bottom fragment, then post request 2 with
     * the material ids. Code 2 builds the material tabs.
     */
    @Override
    public void onSuccess(int requestCode, String body) {
        super.onSuccess(requestCode, body);
        if (requestCode == 1) {
            final SLSpecialLastEntity lastEntity = JsonMananger.jsonToBean(body, SLSpecialLastEntity.class);
            if (TUtils.isNotEmpty(lastEntity) && TUtils.isNotEmpty(lastEntity.getResult())) {
                collectionStatus = lastEntity.getResult().getCollectionStatus();
                essayQuestionId = lastEntity.getResult().getEssayQuestionId();
                pdfADD = lastEntity.getResult().getPdfAdd();
                questionTitle = lastEntity.getResult().getTitle();
                // initBtn runs before the fragment loads, so status and the timer are set before
                // the answer fragment can post any events.
                initBtn(lastEntity.getResult().getStatus());
                // This guard keeps the bottom fragment from being loaded twice if a response for
                // the same page arrives again.
                if (findFragment(SLSpecialLastFragment.class) == null) {
                    if (taskID > 0 && planId > 0) {
                        loadRootFragment(R.id.fl_bottom, SLSpecialLastFragment.getInstance(type, taskID, planId, lastEntity, isStep));
                    }else {
                        loadRootFragment(R.id.fl_bottom, SLSpecialLastFragment.getInstance(type, lastEntity));
                    }
                }
                // The materials request is chained here, so tabs appear only after request 1 or 3
                // has returned a non-empty result.
                doPost(2, "https://www.exam-app.example/practice/api/sl/exam/materials",
                        JSON.toJSONString(new MaterialPostBean(lastEntity.getResult().getMaterialIds())));
            }
        }
        if (requestCode == 2) {
            // The old pages and tabs are dropped first, so a repeated response replaces the tabs
            // instead of adding duplicates. If the list comes back empty, the tabs stay cleared.
            mFragments.clear();
            tabSegmentTop.reset();
            SLMaterialListBean listBean = JSON.parseObject(body, SLMaterialListBean.class);
            if (listBean != null && listBean.getResult().size() > 0) {
                for (int i = 0; i < listBean.getResult().size(); i++) {
                    // The tab title and the fragment content come from the same element, which
                    // keeps tab i bound to page i.
                    tabSegmentTop.addTab(new QMUITabSegment.Tab(listBean.getResult().get(i).getTitle(), true, true));
                    mFragments.add(MaterialContentFragment.getInstance(listBean.getResult().get(i).getContent()));
                }
                initViewPagerData(slsViewpagerTop, mFragments, tabSegmentTop);
            }
        }
        // Unlike request 1, this branch never sets essayQuestionId and always uses the
        // two-argument fragment factory.
        if (requestCode == 3) {
            final SLSpecialLastEntity lastEntity = JsonMananger.jsonToBean(body, SLSpecialLastEntity.class);
            if (TUtils.isNotEmpty(lastEntity) && TUtils.isNotEmpty(lastEntity.getResult())) {
                questionTitle = lastEntity.getResult().getTitle();
                collectionStatus = lastEntity.getResult().getCollectionStatus();
                pdfADD = lastEntity.getResult().getPdfAdd();
                initBtn(lastEntity.getResult().getStatus());
                if (findFragment(SLSpecialLastFragment.class) == null) {
                    loadRootFragment(R.id.fl_bottom, SLSpecialLastFragment.getInstance(type, lastEntity));
                }
                doPost(2, "https://www.exam-app.example/practice/api/sl/exam/materials",
                        JSON.toJSONString(new MaterialPostBean(lastEntity.getResult().getMaterialIds())));
            }
        }
    }

    /**
     * Sets the button label from status: 2 shows "批改中", 3 shows "重新作答", and 1, 4 and every other
     * value show "交卷". Statuses 2 and 3 stop and hide the timer; any other status starts it, after
     * the notice popup if that popup has not been turned off. The method always hides the rgpg row
     * and disables the button only for status 2.
     */
    private void initBtn(int status) {
        if (goneBtn) {
            return;
        }
        this.status = status;
        switch (status) {
            case 1:
                wantAnswerBtn.setText("交卷");
                break;
            case 2:
                wantAnswerBtn.setText("批改中");
                break;
            case 3:
                wantAnswerBtn.setText("重新作答");
                break;
            case 4:
                wantAnswerBtn.setText("交卷");
                break;
            default:
                wantAnswerBtn.setText("交卷");
        }


        if (status == 2 || status == 3) {
            mHandler.removeCallbacks(mRunnable);
            dvTime.setVisibility(View.GONE);
        } else {
            // The "notice" flag is stored by the popup's check callback. While it is false, the
            // timer starts only when the popup calls dis.
            boolean notice = (Boolean) SPUtil.getNotDelete(this, "notice", false);
            if (!notice) {
                new AnswerNoticePop(this,
                        new AnswerNoticePop.DoNotTip() {
                            @Override
                            public void dis() {
                                dvTime.setVisibility(View.VISIBLE);
                                // Calling run directly counts the first tick at once, if timing is
                                // on, and schedules the next tick.
                                mRunnable.run();
                            }

                            @Override
                            public void check() {
                                SPUtil.putNotDelete(SLSpecialActivity.this, "notice", true);
                            }
                        }
                ).show();
            } else {
                dvTime.setVisibility(View.VISIBLE);
                mRunnable.run();
            }
        }
        setLLRgpg(false);
        wantAnswerBtn.setEnabled(status != 2);
    }

    private int status;
    /**
     * Allows at most one duration upload for each activity instance.
     */
    private boolean saveOnce = true;
    /**
     * Empty until a question or record response arrives. While it is empty, the help menu item
     * only dismisses the popup.
     */
    private String questionTitle = "";//求助跳转时使用

    /**
     * When the event asks for manual grading, it is only forwarded as SLSpecialBtnEvent(3).
     * Otherwise the duration is uploaded once, if the user is logged in, the event requests
     * saving, at least 15 seconds were counted and the status is not 2 or 3. If any condition
     * fails, the page finishes or switches to status 2. For example, with learnTime 10 and
     * isFinish false, initBtn(2) stops the timer and disables the button.
     */
    @Subscribe
    public void saveTimer(SaveTimerEvent event) {
        if (!event.isGoManualWork()) {
            if (saveOnce && MyApplication.isLogin() && event.isSaveTimer() && learnTime >= 15 && status != 2 && status != 3) {
                saveOnce = false;
                TimerSaveEntity entity = new TimerSaveEntity();
                // For a page opened from a record, practiceQuestionId is 0, so the relation id
                // sent is "0".
                entity.setRelationId(practiceQuestionId + "");
                entity.setRelationType(1);
                entity.setTestType(1);
                entity.setDuration(learnTime);
                String json = JsonMananger.beanToJson(entity);
                new MyHttpUtil<String>("https://www.exam-app.example/practice/api/statistics/duration/upload") {
                    @Override
                    public void onDataSuccess(String json) {


                    }

                    @Override
                    public void onComplete(boolean success) {
                        // The finish waits for the upload to complete and runs whatever the
                        // success flag is, so the page is not closed while the request is still in
                        // flight.
                        super.onComplete(success);
                        if (event.isFinish()) {
                            SLSpecialActivity.this.finish();
                        }
                    }
                }.doPost(json);
            } else {
                if (event.isFinish()) {
                    finish();
                } else {
                    status = 2;
                    initBtn(2);
                }
            }
        } else {
            EventBus.getDefault().post(new SLSpecialBtnEvent(3));
        }

    }


    /**
     * A non-zero question id takes precedence over a record id. When both are 0, nothing is
     * requested and the page stays empty.
     */
    @Override
    public void getData() {
        if (practiceQuestionId != 0) {
            doGet(1, "https://www.exam-app.example/practice/api/sl/exam/" + practiceQuestionId + "/"
                    + type + "/essayQuestion");
        } else if (recordId != 0) {
            shareBtn.setVisibility(View.INVISIBLE);
            doGet(3, "https://www.exam-app.example/practice/api/sl/exam/" + recordId +
                    "/specialItemEssayQuestion/record");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_shenlun_special;
    }

    @Override
    public boolean openToolbar() {
        return false;
    }

    /**
     * The adapter reads the passed list on every call. The offscreen limit equals the page count,
     * so every material page stays alive while the user swipes. getPageTitle returns an empty
     * string; the visible labels are the tabs added before this method runs.
     */
    private void initViewPagerData(ViewPager viewpager, List<Fragment> mFragments, QMUITabSegment mTabSegment) {
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        });
        viewpager.setOffscreenPageLimit(mFragments.size());

        mTabSegment.setDefaultNormalColor(getResources().getColor(R.color.text_home_gray_min));
        mTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.text_color_red_new));
        mTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
        mTabSegment.setHasIndicator(true);
        mTabSegment.setIndicatorPosition(false);
        mTabSegment.setIndicatorWidthAdjustContent(false);
        mTabSegment.setupWithViewPager(viewpager, false);
        mTabSegment.notifyDataChanged();
    }

    /**
     * The submit button's action depends on status. Status 3 resets the page to 1, which restarts
     * the timer, and posts code 0. Status 4 posts code 2. Any other status posts code 1 as a
     * submit. tv_rgpg posts code 4. These codes are only meaningful to the event's subscribers.
     */
    @OnClick({R.id.rl_left, R.id.iv_header_right, R.id.iv_header_right2, R.id.shenlun_special_wantanswer_btn, R.id.tv_rgpg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                onBackPressedSupport();
                break;
            case R.id.iv_header_right:
                MobclickAgent.onEvent(this,"a_da_ti_share_btn");
                // The share id prefers the record id; if both ids are 0, nothing is shared.
                if (recordId != 0) {
                    showShareInfo(shareBtn, "4", recordId + "");
                } else if (practiceQuestionId != 0) {
                    showShareInfo(shareBtn, "4", practiceQuestionId + "");
                }
                break;
            case R.id.iv_header_right2:
                // The popup is created once, with the text size saved in preferences (default 2).
                // collectionStatus is pushed to it before every show, because it can change
                // between shows.
                if (mSubjectSetPop == null) {
                    mSubjectSetPop = new SubjectSetPop(this, initPopListener());
                    mSubjectSetPop.setTextType((Integer) SPUtil.getNotDelete(this, APPConstant.TEXT_TYPE, 2));
                }
                mSubjectSetPop.setCollectionStatus(collectionStatus);
                mSubjectSetPop.showPopupWindow(R.id.iv_header_right2);
                break;
            case R.id.shenlun_special_wantanswer_btn:
                if (status == 3) {
                    initBtn(1);
                    EventBus.getDefault().post(new SLSpecialBtnEvent(0));
                }else if (status == 4){
                    EventBus.getDefault().post(new SLSpecialBtnEvent(2));
                }else {
                    MobclickAgent.onEvent(this,"a_da_ti_submit_answer");
                    EventBus.getDefault().post(new SLSpecialBtnEvent(1));
                }
                break;
            case R.id.tv_rgpg:
                MobclickAgent.onEvent(this,"a_da_ti_discontent_to_manual");
                EventBus.getDefault().post(new SLSpecialBtnEvent(4));
                break;

        }
    }

    public void setLLRgpg(boolean visibility) {
        LLRgpg.setVisibility((visibility) ? View.VISIBLE : View.GONE);
    }

    /**
     * Toggles the collection with PUT when the status is 0 and DELETE when it is 1. Local state
     * and the popup change only in onSuccess, so a failed request leaves both as they were. While
     * the status is -1, nothing is sent.
     */
    public void addCollection() {
        if (collectionStatus == 0) {
            new HttpUtil().doPut("https://www.exam-app.example/practice/api/sl/exam/collection/" + essayQuestionId + "/" + "02", new JsonCallBack() {
                @Override
                public void onSuccess(String params) {
                    collectionStatus = 1;
                    if (mSubjectSetPop != null) {
                        mSubjectSetPop.setCollectionStatus(collectionStatus);
                    }
                    ToastUtils.showLongToast(SLSpecialActivity.this, "成功收藏");
                }

                @Override
                public void onFailed(Exception ex) {

                }
            });
        } else if (collectionStatus == 1) {
            new HttpUtil().doDelete("https://www.exam-app.example/practice/api/sl/exam/collection/" + essayQuestionId + "/02", new JsonCallBack() {
                @Override
                public void onSuccess(String params) {
                    collectionStatus = 0;
                    if (mSubjectSetPop != null) {
                        mSubjectSetPop.setCollectionStatus(collectionStatus);
                    }
                    ToastUtils.showLongToast(SLSpecialActivity.this, "取消收藏");
                }

                @Override
                public void onFailed(Exception ex) {

                }
            });
        }
    }

    /**
     * Slot index decides which popup item each listener serves. Slot 0 collects, 1 downloads, 2
     * only dismisses, 3 to 5 set text size 1 to 3, and 6 opens help.
     */
    private View.OnClickListener[] initPopListener() {
        View.OnClickListener[] listener = new View.OnClickListener[7];
        listener[0] = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCollection();
                mSubjectSetPop.dismiss();
            }
        };
        listener[1] = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSubjectSetPop.dismiss();
                MobclickAgent.onEvent(SLSpecialActivity.this,"a_da_ti_down_load");
                downLoad();
            }
        };
        listener[2] = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSubjectSetPop.dismiss();
            }
        };
        listener[3] = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slots 3 to 5 each save the size to preferences, broadcast it so open fragments
                // can resize, and update the popup's selection before dismissing.
                SPUtil.putNotDelete(SLSpecialActivity.this, APPConstant.TEXT_TYPE, 1);
                EventBus.getDefault().post(new ZhenTiTextSizeEvent(1));
                mSubjectSetPop.setTextType(1);
                mSubjectSetPop.dismiss();
            }
        };
        listener[4] = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtil.putNotDelete(SLSpecialActivity.this, APPConstant.TEXT_TYPE, 2);
                EventBus.getDefault().post(new ZhenTiTextSizeEvent(2));
                mSubjectSetPop.setTextType(2);
                mSubjectSetPop.dismiss();
            }
        };
        listener[5] = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtil.putNotDelete(SLSpecialActivity.this, APPConstant.TEXT_TYPE, 3);
                EventBus.getDefault().post(new ZhenTiTextSizeEvent(3));
                mSubjectSetPop.setTextType(3);
                mSubjectSetPop.dismiss();
            }
        };
        // For pages opened from a record, slot 6 stays null.
        if (practiceQuestionId != 0) {
            listener[6] = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TUtils.isValue(questionTitle)) {
                        SeekHelpActivity.Companion.launch(SLSpecialActivity.this, 0, practiceQuestionId, questionTitle);
                    }
                    mSubjectSetPop.dismiss();
                }
            };
        }
        return listener;
    }

    // 下载前经 CheckLoginAspect 做登录检查，通过后执行 performDownLoad
    private void downLoad() {
        // The closure state holds this activity and the join point, which DownLoadClosure.run
        // unpacks to call performDownLoad. Whether that body runs is decided by CheckLoginAspect.
        try {
            JoinPoint joinPoint = Factory.makeJP(DOWNLOAD_JOIN_POINT, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.weaveJoinPoint(new DownLoadClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from weaveJoinPoint escape this method, which declares no
            // checked exceptions.
            throw rethrow(throwable);
        }
    }

    /**
     * Static and package-visible so DownLoadClosure can call it with the activity passed as a
     * parameter. An address longer than two characters is copied to the clipboard and a dialog is
     * shown; null or anything shorter shows the "no download address" toast.
     */
    static final void performDownLoad(SLSpecialActivity activity, JoinPoint joinPoint) {
        String pdfADD = activity.pdfADD;
        if (pdfADD != null && pdfADD.length() > 2) {
            StringUtil.copyToClipBoard(activity, activity.pdfADD);
            DialogHelper.alertNormalDialog(activity, "题目地址已复制到剪切板，请粘贴到浏览器下载",
                    Arrays.asList(new String[]{"确定"}), null);
        } else {
            ToastUtil.showShortToast(activity, "该题无下载地址");
        }
    }

    /**
     * Splits the seconds into hours, minutes and seconds with two digits each. For example, 3725
     * gives 3725 % 60 = 5, 62 % 60 = 2 and 1 hour, so the result is "01:02:05".
     */
    private String formatTime(long time) {
        int timeSecond = (int) (time % 60);
        int timeMinute = (int) ((time / 60) % 60);
        int timeHour = (int) ((time / 60 / 60) % 60);
        return String.format("%02d:%02d:%02d", timeHour, timeMinute, timeSecond);
    }

    @Override
    protected void onDestroy() {
        // Stopping the runnable first keeps the self-posting loop from touching dvTime after the
        // views are gone. The popup is dismissed and released before the base class tears down the
        // page.
        mHandler.removeCallbacks(mRunnable);
        EventBus.getDefault().unregister(this);
        if (TUtils.isNotEmpty(mSubjectSetPop)) {
            if (mSubjectSetPop.isShowing()) {
                mSubjectSetPop.dismiss();
            }
            mSubjectSetPop = null;
        }
        super.onDestroy();
    }

    // 以非受检方式重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased, so the
        // original throwable propagates unchanged. The return type lets callers write "throw
        // rethrow(x)".
        throw (T) thrown;
    }
}
