/*
 * Shows the correction details of one answered paper record. launch passes the record id in the
 * intent, initView reads it and sets up fixed views, and getData fetches the record and fills the
 * question list, score, marking opinion and the user's message. Tapping a question goes through
 * toItem, which wraps the launch of SLZhenTiLastActivity in a join point handed to
 * CheckLoginAspect, with SLZhenTiAssessActivity$AjcClosure1 calling back into toItem_aroundBody0.
 * paperRecordId is the state these steps share, so getData and the item tap rely on initView
 * having run first; until then the id is 0.
 */
package com.zaltavan.dratatro.app.shenlun.Correction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.aspectj.CheckLoginAspect;
import com.qualatec.commonlibrary.base.Base2Activity;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.app.shenlun.adapter.SLZhenTiCardAssessAdapter;
import com.zaltavan.dratatro.app.shenlun.bean.SLZhentiQuestionListRecordBean;
import com.zaltavan.dratatro.app.shenlun.bean.SyncToCommitBean;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 申论作答后详情
 */
public class SLZhenTiAssessActivity extends Base2Activity {

    //toItem 的登录检查切入点
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Builds the join point static part once at class load, before any toItem call can need
        // it.
        ajc$preClinit();
    }

    /**
     * Parsed response of the last successful getData; null until then.
     */
    SLZhentiQuestionListRecordBean mRecordBean;
    String jsonString;

    @BindView(R.id.shenlun_zhenti_assess_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.shenlun_zhenti_assess_allassess_webview)
    WebView mWebview;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    public static String PAPERRECORD = "paper_record";


    @BindView(R.id.tv_zhenti_assess_to_teacher_show_hint)
    TextView toTeacherHintTv;
    //总评，没有内容则显示该条
    @BindView(R.id.tv_zhenti_assess_allassess_show_hint)
    TextView markingHintTv;
    @BindView(R.id.shenlun_zhenti_assess_allassess_score_notice)
    TextView scoreNoticeTv;
    @BindView(R.id.shenlun_zhenti_assess_allassess_score)
    TextView scoreTv;
    //提交按钮
    @BindView(R.id.tv_zhenti_assess_to_teacher_btn)
    TextView mCommitBtn;
    //输入框
    @BindView(R.id.shenlun_zhenti_assess_to_teacher_et)
    TextView toTeacherEt;
    @BindView(R.id.shenlun_zhenti_assess_scrollview)
    NestedScrollView mScrollview;

    SLZhenTiCardAssessAdapter mAdapter;
    /**
     * Backs the adapter; each successful response appends to this list without clearing it, so a
     * repeated getData call adds the questions again.
     */
    ArrayList<SLZhentiQuestionListRecordBean.ResultBean.PaperEssayQuestionListItem> mDataList
            = new ArrayList<>();

    SyncToCommitBean mSyncToCommitBean;
    HttpUtil httpUtil = new HttpUtil();

    /**
     * Record id from the intent; it stays 0 when no extra was given.
     */
    private long paperRecordId = 0L;
    private int mStringNum = 300;

    private static void ajc$preClinit() {
        Factory factory = new Factory("SLZhenTiAssessActivity.java", SLZhenTiAssessActivity.class);
        // Records toItem's declaring class, parameter and return type, so the aspect can see which
        // method it intercepts.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "toItem",
                        "com.zaltavan.dratatro.app.shenlun.Correction.SLZhenTiAssessActivity", "int", "position", "",
                        "void"),
                169);
    }


    /**
     * Puts the id under PAPERRECORD as a long; initView reads it back with getLongExtra, so the
     * type must stay long or the read returns the default 0.
     */
    public static void launch(Activity mActivity, long idExtra){
        Intent intent = new Intent(mActivity,SLZhenTiAssessActivity.class);
        intent.putExtra(PAPERRECORD, idExtra);
        mActivity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_shenlun_zhenti_assess;
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("批改详情");
        // Nested scrolling is turned off so the list scrolls with the outer NestedScrollView
        // instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);

        // The commit button starts disabled and shown pressed; nothing in this class enables it.
        mCommitBtn.setEnabled(false);
        mCommitBtn.setPressed(true);

        paperRecordId = getIntent().getLongExtra(PAPERRECORD,0L);
    }

    @Override
    public void getData() {
        showLodingDialog();
        // Requests the records for paperRecordId; the loading dialog is dismissed in both
        // callbacks.
        httpUtil.doGet(this, "https://www.exam-practice.example/practice/api/sl/exam/" + paperRecordId +
                        "/paperEssayQuestion/records", new JsonCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        Log.e("hello", data);
                        dismissLodingDialog();
                        mRecordBean = JSON.parseObject(data,SLZhentiQuestionListRecordBean.class);
                        // Only a result with a non-empty question list fills the screen; an empty
                        // or missing list leaves every view as initView set it.
                        if (mRecordBean.getResult() != null && mRecordBean.getResult().getSlExamPaperEssayQuestionListDTO()!=null
                                && mRecordBean.getResult().getSlExamPaperEssayQuestionListDTO().size()>0){
                            mDataList.addAll(mRecordBean.getResult().getSlExamPaperEssayQuestionListDTO());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SLZhenTiAssessActivity.this);
                            mRecyclerView.setLayoutManager(linearLayoutManager);

                            boolean isCompleted ;
                            // Status 2 or 3 counts as completed for the adapter. Status 3 also
                            // shows the score notice and the numeric score, status 2 shows fixed
                            // text in the score view, and any other status leaves the score view
                            // untouched.
                            if (mRecordBean.getResult().getStatus()==2||
                                    mRecordBean.getResult().getStatus()==3){
                                isCompleted = true;
                            } else {
                                isCompleted = false;
                            }
                            mAdapter = new SLZhenTiCardAssessAdapter(SLZhenTiAssessActivity.this,mDataList,isCompleted);

                            // Item taps go through toItem so that the aspect check applies to
                            // them.
                            mAdapter.setOnItemClickListener(new SLZhenTiCardAssessAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    toItem(position);
                                }
                            });

                            mRecyclerView.setAdapter(mAdapter);
                            if (mRecordBean.getResult().getStatus()==3){
                                scoreNoticeTv.setVisibility(View.VISIBLE);
                                scoreTv.setText(mRecordBean.getResult().getScore()+"");
                            } else if (mRecordBean.getResult().getStatus()==2){
                                scoreTv.setText("待批改");
                            }
                            // The marking opinion HTML is loaded as-is; the hint is hidden only
                            // when the opinion is non-empty, so a null or empty opinion keeps the
                            // hint visible.
                            mWebview.loadData(mRecordBean.getResult().getMarkingOpinion(),
                                    "text/html; charset=UTF-8", null);

                            if (mRecordBean.getResult().getMarkingOpinion()!=null
                                    && mRecordBean.getResult().getMarkingOpinion().length()>0){
                                markingHintTv.setVisibility(View.GONE);
                            }

                            //要禁止 ScrollView 拦截。请在 WebView 的 onTouch 事件中调用 requestDisallowInterceptTouchEvent(true)
                            mWebview.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {

                                    // While a finger is on the WebView, the scroll view is told
                                    // not to intercept so the WebView can scroll; on ACTION_UP
                                    // interception is allowed again. Returning false leaves the
                                    // event to the WebView itself.
                                    if (event.getAction()==MotionEvent.ACTION_UP){
                                        mScrollview.requestDisallowInterceptTouchEvent(false);
                                    }else {
                                        mScrollview.requestDisallowInterceptTouchEvent(true);
                                    }
                                    return false;
                                }
                            });

                            // Shows the user's earlier message, and hides its hint only when the
                            // message is non-empty.
                            toTeacherEt.setText(mRecordBean.getResult().getUserMessage());
                            if (mRecordBean.getResult().getUserMessage()!=null && mRecordBean.getResult().getUserMessage().length()>0){
                                toTeacherHintTv.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        // On failure only the dialog is closed; the views keep their initial
                        // state.
                        dismissLodingDialog();
                    }
                }, "gk132");
    }

    @OnClick({R.id.iv_header_left})
    public void onClick(View view){
        // Only the header back button is handled, and it closes the screen.
        switch (view.getId()){
            case R.id.iv_header_left:
                finish();
                break;
        }
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    //单条点击，跳转（经 CheckLoginAspect 登录检查）
    private void toItem(int position) {
        try {
            // Boxes position into the join point and into the state array, in the order
            // AjcClosure1.run unpacks it; the launch body runs only if weaveJoinPoint invokes the
            // closure.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, Conversions.intObject(position));
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, Conversions.intObject(position), joinPoint};
            aspect.weaveJoinPoint(new SLZhenTiAssessActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, is rethrown unchanged through
            // sneakyThrow, since toItem declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    static final void toItem_aroundBody0(SLZhenTiAssessActivity activity, int position, JoinPoint joinPoint) {
        // Launches SLZhenTiLastActivity for this screen's record id, with a fixed second argument
        // of 1.
        SLZhenTiLastActivity.launch(activity,
                activity.paperRecordId,1);
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable is thrown as-is; the
     * RuntimeException return type only lets callers write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
