/*
 * Loads a set of practice questions from the server and shows them one per page in a ViewPager,
 * with a Chronometer timing the current question. initView reads the launch extras and registers
 * with EventBus. getData uses typeId and errorOrCollectFlag to choose an endpoint, builds the
 * matching pager adapter, and installs a page listener that saves the elapsed time of the page
 * being left and restores or resumes the timer on the page entered. Answer selections arrive as
 * NoticeMainPageEvent; autoChangePage stores them in mListBean and userAnswerList and submits them
 * through syncAnswer. The toolbar buttons act on the current page, and mListBean, userAnswerList,
 * lastPageNum and mCollectFlag are shared by all of these paths.
 */
package com.zaltavan.dratatro.app.dratezo.train.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.Base2Activity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ShareEntity;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.qualatec.commonlibrary.widget.ShareDialog;
import com.flyco.animation.Attention.Swing;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.dratezo.AnswerUtil;
import com.zaltavan.dratatro.app.dratezo.TimerGetTimeUtil;
import com.zaltavan.dratatro.app.dratezo.bean.PracticeAnswerSyncBean;
import com.zaltavan.dratatro.app.dratezo.bean.PracticeAnswerSyncListBean;
import com.zaltavan.dratatro.app.dratezo.bean.PracticeRecordBean;
import com.zaltavan.dratatro.app.dratezo.bean.SimpleResponBean;
import com.zaltavan.dratatro.app.dratezo.bean.SpecialPracticeBean;
import com.zaltavan.dratatro.app.dratezo.intf.OnTimeGetListenner;
import com.zaltavan.dratatro.app.dratezo.record.PracticeRecordAdapter;
import com.zaltavan.dratatro.app.dratezo.train.adapter.SpecialPracticeAdapter;
import com.zaltavan.dratatro.event.CardRefreshEvent;
import com.zaltavan.dratatro.event.NoticeMainPageEvent;
import com.zaltavan.dratatro.event.PracticeCardItemEvent;
import com.zaltavan.dratatro.event.PracticeCardRestOrContinueEvent;
import com.zaltavan.dratatro.utils.StatusbarUtils;
import com.zaltavan.dratatro.widget.dialog.DrawViewDialog;
import com.zaltavan.dratatro.widget.dialog.ExamMoreDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专项练习界面
 */
public class SpecialPracticeActivity extends Base2Activity implements View.OnClickListener, OnTimeGetListenner {

    /**
     * Header, pager and toolbar views bound from the activity_xc_practice layout; the chronometer
     * shows the seconds spent on the current question.
     */
    @BindView(R.id.iv_practice_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_practice_title)
    TextView tvExamTitle;
    @BindView(R.id.iv_practice_more)
    ImageView ivExamMore;
    @BindView(R.id.tv_practice_no)
    TextView tvExamNum;
    @BindView(R.id.vp_practice_content)
    ViewPager vpExamContent;
    @BindView(R.id.iv_practice_draw_view)
    ImageView ivExamDrawView;
    @BindView(R.id.iv_practice_card)
    ImageView ivCard;
    @BindView(R.id.iv_practice_favo)
    ImageView favoBtn;
    @BindView(R.id.iv_practice_share)
    ImageView shareBtn;
    @BindView(R.id.tv_practice_time_circle)
    Chronometer tvPracticeTime;
    private SpecialPracticeAdapter mExamPageAdapter;
    /**
     * Question list from the practice endpoints. Only the record modes 3 and 4 fill
     * mPracticeRecordBean instead, so this stays null when only those modes have loaded. Each
     * item's userAnswer and answerTime decide on page changes whether the timer is frozen or
     * resumed.
     */
    SpecialPracticeBean mListBean;
    /**
     * Favorite state of the shown question. onClick passes it to collect as the cancel argument,
     * so true means the next tap removes the favorite.
     */
    private boolean mCollectFlag = false;
    /**
     * Intent extra keys written by the launch methods and read back in initView.
     */
    private static final String TYPEID = "typeId";
    private static final String ERRORORCOLLECTFLAG = "errorOrCollectFlag";
    private static final String ERRORORCOLLECTTYPEID = "errorOrCollectTypeId";
    private static final String ERRORORCOLLECTJUMPNUM = "errorOrCollectJumpNum";
    private static final String QUESTIONID = "questionId";
    /**
     * Index of the last selected page, set to the opening page on each load.
     */
    private int lastPageNum = 0;
    /**
     * Kept so that a repeated getData removes the previous listener before adding a new one.
     * Otherwise two listeners would each save times and move the label.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private int mCurrentExamTime = 0;
    private DrawViewDialog drawViewDialog;

    /**
     * One-based question number to resume at. After the first successful load it is reset to 0, so
     * a reload through PracticeCardRestOrContinueEvent starts at the first page.
     */
    int errorOrCollectJumpNum = 0;

    /**
     * One slot per question, filled with empty beans after each load and replaced at the page
     * index when that question is answered. The indexes must match the pager positions.
     */
    ArrayList<PracticeAnswerSyncBean> userAnswerList = new ArrayList<>();
    /**
     * Wrapper that is serialized to JSON and passed to the answer card screen.
     */
    PracticeAnswerSyncListBean mSyncListBean = new PracticeAnswerSyncListBean();

    /**
     * When non-empty, selects the special-practice endpoint and takes precedence over
     * errorOrCollectFlag in getData and autoChangePage.
     */
    String typeId = "";

    //0 从能力训练快速练习界面跳转,1 从错题消灭界面跳转,2 从收藏界面跳转 3 从答题记录的个人记录 4 从答题记录的评论题
    int errorOrCollectFlag = 0;

    int errorOrCollectTypeid = 0;
    /**
     * Single question loaded in modes 3 and 4; used for favorite, draw and share in those modes.
     */
    PracticeRecordBean mPracticeRecordBean;

    /**
     * 用于从收藏或者错题页面跳转到该页面时,要显示并获取本题的answerId或者questionId
     */
    long questionRecordId = 0;
    /**
     * Shared client; requests made with this activity as the first argument are cancelled in
     * onDestroy.
     */
    HttpUtil httpUtil = new HttpUtil();

    /**
     * 传给SpecialPracticeAdapter的显示模式
     * 1 专项练习
     * 2 快速练习
     */
    int fragmentFlag = 0;

    /**
     * Special practice entry point. No flag extra is put, so the flag reads as 0, but the
     * non-empty typeId decides the endpoint anyway.
     */
    public static void launch(Activity activity, String typeId) {
        Intent intent = new Intent(activity, SpecialPracticeActivity.class);
        intent.putExtra(TYPEID, typeId);
        activity.startActivity(intent);
    }

    /**
     * activity = Activity
     * errorOrCollectFlag 从收藏或者错题进入为1或者2
     * questionId 相关题目的进入考试时记录的id
     */
    public static void launch(Activity activity, int errorOrCollectFlag, long questionId) {
        // Without a jump number the pager opens at the first question.
        Intent intent = new Intent(activity, SpecialPracticeActivity.class);

        intent.putExtra(ERRORORCOLLECTFLAG, errorOrCollectFlag);
        intent.putExtra(QUESTIONID, questionId);
        activity.startActivity(intent);
    }

    /**
     * jumpNum is one-based: getData shows that question, labels it "jumpNum/total" and toasts
     * where the user stopped last time.
     */
    public static void launch(Activity activity, int errorOrCollectFlag, long questionId, int jumpNum) {
        Intent intent = new Intent(activity, SpecialPracticeActivity.class);

        intent.putExtra(ERRORORCOLLECTFLAG, errorOrCollectFlag);
        intent.putExtra(QUESTIONID, questionId);
        intent.putExtra(ERRORORCOLLECTJUMPNUM, jumpNum);
        activity.startActivity(intent);
    }

    /**
     * With no extras, typeId is null and the flag is 0, so getData loads quick practice.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SpecialPracticeActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_xc_practice;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        //沉浸式状态栏
        StatusbarUtils.enableTranslucentStatusbar(this);
    }

    /**
     * Reads the launch extras into fields that getData depends on, so these reads must happen
     * before getData runs.
     */
    @Override
    public void initView() {
        // Widens the tap area of the small back and draw icons by the given margins through
        // ViewUtil.
        ViewUtil.expandViewTouchDelegate(ivHeaderBack,
                100, 100, 300, 100);
        ViewUtil.expandViewTouchDelegate(ivExamDrawView,
                50, 50, 50, 0);
        initListener();

        // Subscribes the annotated handlers below. The registration is released in onDestroy.
        EventBus.getDefault().register(this);
        typeId = getIntent().getStringExtra(TYPEID);
        errorOrCollectFlag = getIntent().getIntExtra(ERRORORCOLLECTFLAG, 0);
        errorOrCollectTypeid = getIntent().getIntExtra(ERRORORCOLLECTTYPEID, 0);
        errorOrCollectJumpNum = getIntent().getIntExtra(ERRORORCOLLECTJUMPNUM, 0);
        questionRecordId = getIntent().getLongExtra(QUESTIONID, 0);
    }

    private void initListener() {
        ivExamMore.setOnClickListener(this);
        ivHeaderBack.setOnClickListener(this);
        ivExamDrawView.setOnClickListener(this);
        ivCard.setOnClickListener(this);
        favoBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
    }

    /**
     * Example: an empty typeId with flag 1 and questionRecordId 42 requests the wrong-question
     * list for 42, turns the card icon into a delete icon and keeps fragmentFlag 0.
     */
    @Override
    public void getData() {
        String url = "";
        // Reset on every call because getData also runs again when the answer card asks to
        // continue.
        fragmentFlag = 0;
        // A non-empty typeId wins over every flag value. Flags outside 0 to 4 leave the url empty.
        if (!TextUtils.isEmpty(typeId)) {
            url = "https://www.exam-host.example/practice/api/xc/exam/" + typeId + "/questions";
            tvExamTitle.setText("专项练习");
            fragmentFlag = 1;
        } else {
            if (errorOrCollectFlag == 0) {
                tvExamTitle.setText("快速练习");
                fragmentFlag = 2;
                url = "https://www.exam-host.example/practice/api/xc/exam/quickPractice/questions";

            } else if (errorOrCollectFlag == 1) {
                url = "https://www.exam-host.example/practice/api/xc/exam/specialItem/wrong/" + questionRecordId + "/questions";
                ivCard.setImageResource(R.mipmap.icon_record_delete);
            } else if (errorOrCollectFlag == 2) {
                url = "https://www.exam-host.example/practice/api/xc/exam/specialItem/collection/" + questionRecordId + "/questions";
                ivCard.setVisibility(View.GONE);
            } else if (errorOrCollectFlag == 3) {
                // The record modes show a single finished question, so the timer, its frame, the
                // draw button and the card button are hidden.
                url = "https://www.exam-host.example/practice/api/xc/exam/practice/record/" + questionRecordId;
                tvExamTitle.setText("练习记录");
                ivExamDrawView.setVisibility(View.GONE);
                ivCard.setVisibility(View.GONE);
                tvPracticeTime.setVisibility(View.GONE);
                ((ImageView) findViewById(R.id.tv_practice_time_circle_outside)).setVisibility(View.GONE);
            }
            //专题评论相关
            else if (errorOrCollectFlag == 4) {
                url = "https://www.exam-host.example/practice/api/xc/exam/" + questionRecordId + "/question";
                tvExamTitle.setText("评论记录题");
                ivExamDrawView.setVisibility(View.GONE);
                ivCard.setVisibility(View.GONE);
                tvPracticeTime.setVisibility(View.GONE);
                ((ImageView) findViewById(R.id.tv_practice_time_circle_outside)).setVisibility(View.GONE);
            }
        }
        // Both callbacks dismiss this dialog.
        showLodingDialog();
        httpUtil.doGet(this, url, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                dismissLodingDialog();
                // Reset before the adapter is replaced so the first onPageSelected does not save a
                // time into an index from the previous list.
                lastPageNum = 0;
                // Same test as in onClick: with no typeId, modes 3 and 4 use the record adapter
                // and bean. The label is fixed at 1/1.
                if (TextUtils.isEmpty(typeId) && (errorOrCollectFlag == 3 || errorOrCollectFlag == 4)) {
                    PracticeRecordAdapter adapter = new PracticeRecordAdapter(getSupportFragmentManager());
                    vpExamContent.setAdapter(adapter);
                    mPracticeRecordBean = JsonMananger.jsonToBean(json, PracticeRecordBean.class);
                    // A missing result leaves the freshly set adapter empty and the timer
                    // untouched.
                    if (mPracticeRecordBean.getResult() == null) return;
                    adapter.setData(mPracticeRecordBean.getResult());
                    //页数
                    tvExamNum.setText("1/1");
                    adapter.notifyDataSetChanged();
                    // Sets the clock to the recorded answer time without starting it, so the value
                    // stays fixed.
                    setTimer(mPracticeRecordBean.getResult().getAnswerTime());
                } else {
                    // A new adapter on each load replaces all pages from an earlier load.
                    mExamPageAdapter = new SpecialPracticeAdapter(getSupportFragmentManager(), fragmentFlag);
                    vpExamContent.setAdapter(mExamPageAdapter);

                    mListBean = JsonMananger.jsonToBean(json, SpecialPracticeBean.class);
                    //防空列表
                    if (mListBean != null && mListBean.getResult() != null && mListBean.getResult().size() == 0) {
                        ToastUtil.showShortToast(SpecialPracticeActivity.this, "没有试题");
                        return;
                    }

                    //防空
                    if (mListBean == null || mListBean.getResult() == null) {
                        return;
                    }
                    mExamPageAdapter.setData(mListBean.getResult());

                    //页数
                    if (errorOrCollectJumpNum > 0) {
                        tvExamNum.setText(errorOrCollectJumpNum + "/" + mListBean.getResult().size());
                        vpExamContent.setCurrentItem(errorOrCollectJumpNum - 1);
                        ToastUtil.showShortToast(SpecialPracticeActivity.this, "上次做到第" + errorOrCollectJumpNum + "题");
                        errorOrCollectJumpNum = 0;
                    } else {
                        tvExamNum.setText("1" + "/" + mListBean.getResult().size());
                        // errorOrCollectJumpNum is 0 on this branch, so this selects the first
                        // page.
                        vpExamContent.setCurrentItem(errorOrCollectJumpNum);
                    }

                    mExamPageAdapter.notifyDataSetChanged();
                    // Math.min keeps the index within the question list when the pager reports a
                    // position past the last question, so setFavoIconState can read the list.
                    lastPageNum = Math.min(vpExamContent.getCurrentItem(), mListBean.getResult().size() - 1);
                    setFavoIconState(lastPageNum);

                    // Drops the listener from a previous load before the new one is created.
                    if (mPageChangeListener != null) {
                        vpExamContent.removeOnPageChangeListener(mPageChangeListener);
                    }
                    mPageChangeListener = new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Leaving a page saves its running time only while it is unanswered.
                            // Answered questions keep the time frozen by autoChangePage. The size
                            // check skips an index that no longer exists after removeError.
                            if (lastPageNum >= 0 && lastPageNum != position && lastPageNum < mListBean.getResult().size()) {
                                //只有没有答案的时候才获取计时时间
                                if (mListBean.getResult().get(lastPageNum).getUserAnswer() == null) {
                                    mListBean.getResult().get(lastPageNum).setAnswerTime(getTime());
                                }
                            }
                            // Positions past the list update nothing, and lastPageNum keeps the
                            // last question.
                            if (position < mListBean.getResult().size()) {
                                tvExamNum.setText((position + 1) + "/" + mListBean.getResult().size());
                                // An answered page shows its stored time and stops the clock. An
                                // unanswered page resumes from its stored time: a question left at
                                // 12 seconds calls startTimer(12) and continues from 00:12.
                                if (mListBean.getResult().get(position).getUserAnswer() != null
                                        && mListBean.getResult().get(position).getUserAnswer().length() > 0) {
                                    setTimer(mListBean.getResult().get(position).getAnswerTime());
                                    tvPracticeTime.stop();
                                } else {
                                    startTimer(mListBean.getResult().get(position).getAnswerTime());
                                }
                                lastPageNum = position;
                                setFavoIconState(position);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    };
                    vpExamContent.addOnPageChangeListener(mPageChangeListener);

                    // Rebuilt on every load so that slot i always belongs to page i.
                    userAnswerList.clear();
                    for (int i = 0; i < mListBean.getResult().size(); i++) {
                        PracticeAnswerSyncBean answerSyncBean = new PracticeAnswerSyncBean();
                        userAnswerList.add(answerSyncBean);
                    }
                    //监听完成之后计时器开始计时
                    startTimer(0);
                }
            }

            @Override
            public void onFailed(Exception e) {
                dismissLodingDialog();
            }
        }, "gk132");
    }

    //选项点击事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void autoChangePage(NoticeMainPageEvent event) {
        /**
         * 以下这段代码可能需要修改,当前做法是:在本次event里取出来值后,直接去获取该item的值,判断副接口调用正确与否之前,已经把当前item的值修改了
         * 这样的做法可能会导致问题:当前题的val修改了,但是副接口调用失败了.导致答案提交失败
         */

        final int currentIndex = vpExamContent.getCurrentItem();
        if (currentIndex < mListBean.getResult().size()) {
            // Stopping here freezes the answered question's time. onPageSelected restarts the
            // clock only on unanswered pages.
            int answerTime = getTimeAndStop();
            String userAnswer = AnswerUtil.answerArrayToString(event.getCurrentSelection());
            // Pairs the correct option with the user's answer for the answer card, replacing the
            // empty placeholder at this index.
            PracticeAnswerSyncBean tempSyncAnswerBean = new PracticeAnswerSyncBean(mListBean.getResult().get(currentIndex).getCorrectOption(), userAnswer);
            userAnswerList.set(currentIndex, tempSyncAnswerBean);
            mListBean.getResult().get(currentIndex).setUserAnswer(userAnswer);
            mListBean.getResult().get(currentIndex).setAnswerTime(answerTime);

            //如果从专项练习跳转传递的typeid不为"",则直接根据typeid存储
            if (!TextUtils.isEmpty(typeId)) {
                syncAnswer("" + event.getQuestionId(), userAnswer, answerTime, event.getTypeId());
            } else {
                //从错题和收藏跳转,则typeid那一项记录收藏或错题批次号
                if (errorOrCollectFlag == 1 || errorOrCollectFlag == 2) {
                    syncAnswer("" + event.getQuestionId(), userAnswer, answerTime, questionRecordId);
                }
                //其余情况使用事件中的typeId
                else {
                    syncAnswer("" + event.getQuestionId(), userAnswer, answerTime, event.getTypeId());
                }

            }

            //是否需要自动翻页
            if (event.isAutoChangePage()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vpExamContent.setCurrentItem(currentIndex + 1);
                    }
                }, 300);
            }
            // Answering the last question in quick practice posts CardRefreshEvent(true).
            if (currentIndex == mListBean.getResult().size() - 1) {
                if (errorOrCollectFlag == 0) {
                    EventBus.getDefault().post(new CardRefreshEvent(true));
                }
            }

        }
    }

    /**
     * A collectionStatus of 1 means favorited, and any other value shows the empty icon; collect
     * stores 1 or 2. position must be a valid index into mListBean's result.
     */
    private void setFavoIconState(int position) {
        if (mListBean.getResult().get(position).getCollectionStatus() == 1) {
            mCollectFlag = true;
            favoBtn.setImageResource(R.mipmap.icon_xc_exam_fav_sel);
        } else {
            mCollectFlag = false;
            favoBtn.setImageResource(R.mipmap.icon_xc_exam_fav_nor);
        }
    }

    /**
     * The answer card picked a question index, and the pager jumps to it. Without a thread mode,
     * EventBus delivers this on the posting thread.
     */
    @Subscribe
    public void onEventMainThread(PracticeCardItemEvent event) {
        int currentItem = event.getCurrentItem();
        vpExamContent.setCurrentItem(currentItem);
    }

    /**
     * The answer card either closes this screen or reloads. A reload rebuilds the adapter, the
     * page listener and the answer slots from scratch.
     */
    @Subscribe
    public void onEventMainThread(PracticeCardRestOrContinueEvent event) {
        if (event.isRestFlag()) {
            finish();
        } else {
            getData();
        }

    }

    /**
     * cancel true sends a DELETE and false sends a PUT for the same question path. Only a status
     * of 200 changes the flag, the icon and the cached collectionStatus (1 favorited, 2 not),
     * which keeps setFavoIconState right when the user pages back. Any other status or a failure
     * only closes the dialog.
     */
    private void collect(long questionId, boolean cancel) {
        if (cancel == false) {
            showLodingDialog("正在收藏");
            httpUtil.doPut("https://www.exam-host.example/practice/api/xc/exam/specialItem/collection/" + questionId, new JsonCallBack() {
                @Override
                public void onSuccess(final String json) {
                    dismissLodingDialog();

                    SimpleResponBean favoResult = JsonMananger.jsonToBean(json
                            , SimpleResponBean.class);
                    if (favoResult.getStatus() == 200) {
                        mCollectFlag = true;
                        ToastUtil.showShortToast(SpecialPracticeActivity.this, "收藏成功");
                        favoBtn.setImageResource(R.mipmap.icon_xc_exam_fav_sel);
                        /**
                         * 如果是通过第一个方法拿到得数据
                         * 答案列表
                         * 如果是通过第二个报告拿到得数据
                         * 这是个单数据
                         */
                        if (mListBean != null) {
                            // mListBean is checked first, so when both beans exist the list entry
                            // of the current page is the one updated.
                            mListBean.getResult().get(vpExamContent.getCurrentItem()).setCollectionStatus(((byte) 1));
                        } else if (mPracticeRecordBean != null) {
                            mPracticeRecordBean.getResult().setCollectionStatus(((byte) 1));
                        }
                    }
                }

                @Override
                public void onFailed(Exception e) {
                    dismissLodingDialog();
                }

            }, "gk132");
        } else {
            showLodingDialog("移除收藏");
            httpUtil.doDelete("https://www.exam-host.example/practice/api/xc/exam/specialItem/collection/" + questionId, new JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    dismissLodingDialog();
                    SimpleResponBean result = JsonMananger.jsonToBean(json
                            , SimpleResponBean.class);
                    if (result.getStatus() == 200) {
                        mCollectFlag = false;
                        ToastUtil.showShortToast(SpecialPracticeActivity.this, "取消收藏");
                        favoBtn.setImageResource(R.mipmap.icon_xc_exam_fav_nor);
                        if (mListBean != null) {
                            mListBean.getResult().get(vpExamContent.getCurrentItem()).setCollectionStatus(((byte) 2));
                        } else if (mPracticeRecordBean != null) {
                            mPracticeRecordBean.getResult().setCollectionStatus(((byte) 2));
                        }
                    }
                }

                @Override
                public void onFailed(Exception e) {
                    dismissLodingDialog();
                }

            }, "gk132");
        }
    }

    /**
     * Returns the field itself rather than a copy, so callers see later answers and the clear done
     * on reload.
     */
    public ArrayList<PracticeAnswerSyncBean> getAnswerListFromActivity() {
        return this.userAnswerList;
    }


    //跳至答题卡界面
    private void goToExamCard() {

        ToastUtil.showShortToast(this, "答题卡");
        mSyncListBean.setAnswerist(userAnswerList);
        /**
         * 专项练习和错题,收藏界面,点击是不同的跳转传值
         */
        if (TextUtils.isEmpty(typeId)) {
            PracticeCardActivity.launch(this, JSON.toJSONString(mSyncListBean), 1);
        } else {
            PracticeCardActivity.launch(this, JSON.toJSONString(mSyncListBean), 0);
        }
    }

    /**
     * @param time
     * 计时
     */
    public void startTimer(int time) {
        setTimer(time);
        tvPracticeTime.start();
    }


    /**
     * @param time
     * 设置计时
     */
    public void setTimer(int time) {
        tvPracticeTime.setBase(SystemClock.elapsedRealtime() - time * 1000);
    }


    /**
     * @return
     * 会停止计时
     */
    public int getTimeAndStop() {
        tvPracticeTime.stop();
        return TimerGetTimeUtil.getChronometerSeconds(tvPracticeTime);
    }


    /**
     * @return
     * 不会停止计时
     */
    public int getTime() {
        return TimerGetTimeUtil.getChronometerSeconds(tvPracticeTime);
    }

    /**
     * OnTimeGetListenner callback; it reads the clock without stopping it.
     */
    @Override
    public int getTimeFromActivity() {
        return getTime();
    }

    /**
     * Sends one answer as form parameters by PUT. type is errorOrCollectFlag + 1, so modes 0 to 4
     * become 1 to 5. currentQuestionNum is the one-based pager position at send time, which can
     * differ from the answered question if the page has already changed. The result is only
     * logged, and nothing is retried.
     */
    private void syncAnswer(String questionId, String userAnswer, int answerTime, long typeId) {
        Map<String, String> params = new HashMap<>();
        params.put("questionId", questionId);
        params.put("userAnswer", userAnswer);
        params.put("answerTime", String.valueOf(answerTime));
        params.put("typeId", Long.toString(typeId));
        params.put("type", Integer.toString(errorOrCollectFlag + 1));
        params.put("currentQuestionNum", Integer.toString(vpExamContent.getCurrentItem() + 1));
        httpUtil.doPut("https://www.exam-host.example/practice/api/xc/exam/practice/submitAnswer", params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                Log.e("hello", json);
            }

            @Override
            public void onFailed(Exception e) {
                Log.e("hello", e.toString());
            }
        }, "gk132");
    }

    /**
     * Every button except back and more acts on the question at the current pager position.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_practice_header_back:
                finish();
                break;
            case R.id.iv_practice_more://弹出更多菜单
                new ExamMoreDialog(this).gravity(Gravity.BOTTOM).anchorView(ivExamMore)
                        .showAnim(null).dismissAnim(null).show();
                break;
            case R.id.iv_practice_card:
                // The card button opens the answer card in quick practice and deletes the current
                // question from the wrong list in mode 1. In other modes it does nothing.
                if (vpExamContent.getCurrentItem() < mListBean.getResult().size()) {
                    if (errorOrCollectFlag == 0) {
                        goToExamCard();
                    } else if (errorOrCollectFlag == 1) {
                        int currentItemNum = vpExamContent.getCurrentItem();
                        removeError(currentItemNum, mListBean.getResult().get(currentItemNum).getId());
                    }
                } else {
                    ToastUtil.showShortToast(this, "当前为答题卡页面");
                }

                break;
            case R.id.iv_practice_draw_view:
                if (vpExamContent.getCurrentItem() < mListBean.getResult().size()) {
                    String drawParams = "";
                    // Same test as in getData: the list modes take the id from the current list
                    // item, and the record modes take it from the single record.
                    if (!TextUtils.isEmpty(typeId) || (errorOrCollectFlag != 3 && errorOrCollectFlag != 4)) {
                        drawParams = mListBean.getResult().get(vpExamContent.getCurrentItem()).getId() + "";
                    } else {
                        drawParams = mPracticeRecordBean.getResult().getId() + "";
                    }

                    drawViewDialog = new DrawViewDialog(this, drawParams);
                    drawViewDialog.superShow();
                } else {
                    ToastUtil.showShortToast(this, "当前为答题卡页面");
                }

                break;
            case R.id.iv_practice_share:
                if (!TextUtils.isEmpty(typeId) || (errorOrCollectFlag != 3 && errorOrCollectFlag != 4)) {
                    if (mListBean != null && mListBean.getResult() != null
                            && vpExamContent.getCurrentItem() < mListBean.getResult().size()) {
                        getShareInfo(shareBtn, "1", mListBean.getResult().get(vpExamContent.getCurrentItem()).getId() + "");
                    }
                } else {
                    getShareInfo(shareBtn, "1", mPracticeRecordBean.getResult().getId() + "");
                }

                break;
            case R.id.iv_practice_favo:

                // When a list is loaded, modes 3 and 4 still favorite the record question. When
                // only a record is loaded, that record is used directly. mCollectFlag decides
                // between adding and removing the favorite.
                if (mListBean != null) {
                    if (vpExamContent.getCurrentItem() < mListBean.getResult().size()) {
                        if (errorOrCollectFlag == 3 || errorOrCollectFlag == 4) {
                            if (mPracticeRecordBean != null) {
                                collect(mPracticeRecordBean.getResult().getId(), mCollectFlag);
                            }
                        } else {
                            collect(mListBean.getResult().get(vpExamContent.getCurrentItem()).getId(), mCollectFlag);
                        }


                    } else {
                        ToastUtil.showShortToast(this, "当前为答题卡页面");
                    }
                } else if (mPracticeRecordBean != null) {
                    collect(mPracticeRecordBean.getResult().getId(), mCollectFlag);
                }
                break;
        }
    }

    /**
     * Fetches the title, content, url and icon for the given type and id and opens a ShareDialog
     * anchored at view with a swing animation. A failure shows nothing.
     */
    private void getShareInfo(final View view, String type, String id) {
        new HttpUtil().doGet("https://www.exam-host.example/app/common/share/" + type + "/" + id, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                ShareEntity shareEntity = JsonMananger.jsonToBean(json
                        , ShareEntity.class);
                if (shareEntity != null) {
                    new ShareDialog(SpecialPracticeActivity.this, view, shareEntity.getResult().getTitle(),
                            shareEntity.getResult().getContent(), shareEntity.getResult().getUrl(), shareEntity.getResult().getIconImg()).showAnim(new Swing()).show();
                }
            }

            @Override
            public void onFailed(Exception e) {

            }
        });
    }

    /**
     * currentNum is the page index captured at tap time. On status 200 that question leaves the
     * list and the adapter is refreshed. The label then uses whatever position the pager reports
     * after the refresh, and the total drops by one.
     */
    private void removeError(final int currentNum, long questionId) {
        showLodingDialog();
        httpUtil.doDelete("https://www.exam-host.example/practice/api/xc/exam/specialItem/wrong/" + questionId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                dismissLodingDialog();
                SimpleResponBean result = JsonMananger.jsonToBean(json
                        , SimpleResponBean.class);
                if (result.getStatus() == 200) {
                    mListBean.getResult().remove(currentNum);
                    mExamPageAdapter.notifyDataSetChanged();
                    //页数
                    tvExamNum.setText((vpExamContent.getCurrentItem() + 1) + "/" + mListBean.getResult().size());
                }
            }

            @Override
            public void onFailed(Exception e) {
                dismissLodingDialog();
            }

        }, "gk132");
    }


    /**
     * Releases the EventBus registration and cancels requests tagged with this activity before the
     * base class tears down.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        httpUtil.cancel(this);
        super.onDestroy();

    }


}
