/*
 * Screen shown after an answer is submitted; it offers urgent correction and controls where back
 * leads. The launch overloads write intent extras that initView reads back, with false or 0 when
 * an extra is absent. The header back icon, system back and the quick button all go through
 * toQuick or backPress. Each builds an AspectJ join point and hands CheckLoginAspect a closure
 * whose run calls doToQuick or doBackPress. The activity is registered with EventBus from getData
 * until onDestroy, so a PayEvent can switch the notices to the urgent-success text.
 */
package com.zaltavan.dratatro.app.shenlun.SLSpracitice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualatec.commonlibrary.aspectj.CheckLoginAspect;
import com.qualatec.commonlibrary.base.Base2Activity;
import com.qualatec.commonlibrary.widget.PayEvent;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.order.OrderDetailActivity;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.app.shenlun.event.AdapterClickEvent;
import com.zaltavan.dratatro.app.shenlun.widget.UrgentDialog;
import com.zaltavan.dratatro.app.dratezo.widget.OnConfirmDialogListenner;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 申论专项提交成功
 */
public class SLCommitSuccessActivity extends Base2Activity {
    /**
     * Static parts are built once in the static initializer; toQuick and backPress create a new
     * JoinPoint from them on every call.
     */
    private static JoinPoint.StaticPart toQuickPart;
    private static JoinPoint.StaticPart backPressPart;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.shenlun_commit_title_notice)
    TextView titleNoticeTv;
    @BindView(R.id.shenlun_commit_title_notice_2)
    TextView titleNotice2Tv;
    @BindView(R.id.shenlun_commit_title_notice_add_layout)
    LinearLayout addLayout;
    /**
     * Intent extra keys: each launch overload writes the extras that initView reads back, so the
     * key and the value type must match on both sides.
     */
    static String COMMITSUCCESSFLAG = "commitSuccessFlag";
    boolean commitSuccessFlag = false;
    private static String GOODSTYPE = "goodsType";
    int goodsType = 0;
    private static String COMMITSUCCESSID = "commitSuccessID";
    long commitSuccessID = 0;
    private static String COMMITSUCCESSFROMPAPER = "commitSuccess_from_paper";
    boolean fromPaperFlag = false;

    static {
        // Must run before any toQuick or backPress call; otherwise the StaticPart fields would
        // still be null when makeJP reads them.
        initJoinPoints();
    }

    // 登录检查切面使用的连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("SLCommitSuccessActivity.java", SLCommitSuccessActivity.class);
        toQuickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "toQuick",
                "com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLCommitSuccessActivity", "", "", "", "void"), 119);
        backPressPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "backPress",
                "com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLCommitSuccessActivity", "", "", "", "void"), 151);
    }

    /**
     * Starts the screen with no extras, so initView uses false, 0, 0 and false, and back press
     * then only finishes.
     */
    public static void launch(Activity activity) {
        Intent it = new Intent(activity, SLCommitSuccessActivity.class);
        activity.startActivity(it);
    }
    public static void launch(Activity activity, boolean commitSuccessFlag, int goodsType, long commitSuccessID) {
        Intent it = new Intent(activity, SLCommitSuccessActivity.class);
        it.putExtra(COMMITSUCCESSFLAG, commitSuccessFlag);
        it.putExtra(GOODSTYPE, goodsType);
        it.putExtra(COMMITSUCCESSID, commitSuccessID);
        activity.startActivity(it);
    }
    /**
     * Same as the four-argument launch plus the paper flag, which makes a successful back press
     * open SLZhenTiLastActivity instead of SLSpecialActivity.
     */
    public static void launchFromPaper(Activity activity, boolean commitSuccessFlag, int goodsType, long commitSuccessID, boolean isFromPaper) {
        Intent it = new Intent(activity, SLCommitSuccessActivity.class);
        it.putExtra(COMMITSUCCESSFLAG, commitSuccessFlag);
        it.putExtra(GOODSTYPE, goodsType);
        it.putExtra(COMMITSUCCESSID, commitSuccessID);
        it.putExtra(COMMITSUCCESSFROMPAPER, isFromPaper);
        activity.startActivity(it);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_shenlun_commit_sucess;
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("提交成功");
        commitSuccessFlag = getIntent().getBooleanExtra(COMMITSUCCESSFLAG, false);
        goodsType = getIntent().getIntExtra(GOODSTYPE, 0);
        commitSuccessID = getIntent().getLongExtra(COMMITSUCCESSID, 0);
        fromPaperFlag = getIntent().getBooleanExtra(COMMITSUCCESSFROMPAPER, false);
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void getData() {
        // Paired with the unregister in onDestroy; this subscription is what lets
        // onEventMainThread receive PayEvent.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.iv_header_left, R.id.shenlun_commit_quick_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_left:
                backPress();
                break;
            case R.id.shenlun_commit_quick_btn:
                toQuick();
                break;
        }
    }

    // 加急批改
    public void toQuick() {
        try {
            // A fresh join point with this as both the executing object and the target; {this,
            // point} is wrapped in a closure so the aspect can proceed into doToQuick.
            JoinPoint point = Factory.makeJP(toQuickPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] args = {this, point};
            // doToQuick is called only from ToQuickClosure.run, so the dialog opens only if
            // CheckLoginAspect runs that closure.
            aspect.weaveJoinPoint(new ToQuickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets a checked Throwable from the aspect leave this method without a throws
            // clause.
            throw rethrow(throwable);
        }
    }

    /**
     * On confirm it posts AdapterClickEvent(true, -99) and opens the order detail with its ids as
     * strings; for example commitSuccessID 42 and goodsType 3 become "42" and "03".
     */
    static final void doToQuick(final SLCommitSuccessActivity activity, JoinPoint point) {
        new UrgentDialog(activity, new OnConfirmDialogListenner() {
            @Override
            public void onConfirmClick() {
                EventBus.getDefault().post(new AdapterClickEvent(true, -99));
                OrderDetailActivity.launch(activity, "" + activity.commitSuccessID, "10", "0"+activity.goodsType);
            }
        }).show();
    }

    @Subscribe
    public void onEventMainThread(PayEvent event) {
        // Replaces both notices and the title with the urgent-success text; INVISIBLE hides
        // addLayout but keeps its space in the layout.
        dismissLodingDialog();

        titleNoticeTv.setText("加急成功");
        titleNotice2Tv.setText("我们的老师会在48小时内(包含周末和节假日)批改完成！");
        addLayout.setVisibility(View.INVISIBLE);
        tvHeaderTitle.setText("加急成功");
    }

    /**
     * System back takes the same route as the header back icon, through the login-check join
     * point.
     */
    @Override
    public void onBackPressed() {
        backPress();
    }

    private void backPress() {
        try {
            JoinPoint point = Factory.makeJP(backPressPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] args = {this, point};
            aspect.weaveJoinPoint(new BackPressClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Only a successful commit opens a record screen first; for example, with commitSuccessFlag
     * true and fromPaperFlag false it opens SLSpecialActivity's record for commitSuccessID. The
     * activity finishes in every case.
     */
    static final void doBackPress(final SLCommitSuccessActivity activity, JoinPoint point) {
        if (activity.commitSuccessFlag) {
            if (activity.fromPaperFlag) {
                SLZhenTiLastActivity.launchFromRecord(activity, activity.commitSuccessID,1);
            } else {
                SLSpecialActivity.launchRecord(activity, activity.commitSuccessID);
            }
        }

        activity.finish();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so that later PayEvents are no longer delivered to
        // this activity's views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * T erases to Throwable, so the cast is never checked and the original Throwable is thrown
     * unchanged; the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
