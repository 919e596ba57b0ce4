/*
 * Shows the personal-center screen. On each resume while visible, setUserInfo fills in the name,
 * avatar, VIP labels, study time, ranking and report state from stored user data, shared
 * preferences and up to three HTTP requests, or resets them to logged-out text. Click listeners
 * set in initView and the @OnClick handler open the other screens. Most navigation methods build a
 * JoinPoint from a static part prepared in the static initializer and wrap the fragment and that
 * point in a matching closure class. They hand the closure to CheckLoginAspect.weaveJoinPoint, and
 * the static ...Impl method does the launch only when the aspect calls the closure's run.
 */
package com.zaltavan.dratatro.app.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.aspectj.CheckLoginAspect;
import com.qualatec.commonlibrary.base.BaseResponse;
import com.qualatec.commonlibrary.common.UserDataUtil;
import com.qualatec.commonlibrary.common.UserEntity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.qualatec.commonlibrary.utils.SPUtil;
import com.qualatec.commonlibrary.utils.TUtils;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.main.XinKeActivity;
import com.zaltavan.dratatro.app.mine.activity.MineCommentActivity;
import com.zaltavan.dratatro.app.mine.activity.MineInforActivity;
import com.zaltavan.dratatro.app.mine.activity.MineMessageActivity;
import com.zaltavan.dratatro.app.mine.activity.MineMyAccountActivity;
import com.zaltavan.dratatro.app.mine.activity.MineSettingActivity;
import com.zaltavan.dratatro.app.mine.activity.ServiceActivity;
import com.zaltavan.dratatro.app.offlineload.OfflineLoadingActivity;
import com.zaltavan.dratatro.app.plan.rank.AllDataRankActivity;
import com.zaltavan.dratatro.base.BaseHttpFragment;
import com.zaltavan.dratatro.entity.MyRankingEntity;
import com.zaltavan.dratatro.entity.MyVipEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import dratatro.zaltavan.com.xclibrary.aacp.utils.MyDataHelper;
import dratatro.zaltavan.com.xclibrary.collection.mvp.ui.activity.XCCollectionActivity;
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.activity.SLEvaluateActivity;
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.ui.activity.SLExamTypeActivity;
import dratatro.zaltavan.com.xclibrary.mine.mvp.ui.activity.ShareCommissionActivity;
import dratatro.zaltavan.com.xclibrary.mycourse.mvp.ui.activity.MyCourseActivity;
import dratatro.zaltavan.com.xclibrary.order.mvp.ui.activity.SLOrderActivity;
import dratatro.zaltavan.com.xclibrary.vip.mvp.model.MyXinKeEntity;
import dratatro.zaltavan.com.xclibrary.vip.mvp.model.SLMyVipEntity;
import dratatro.zaltavan.com.xclibrary.vip.mvp.ui.activity.VipNewActivity;

/**
 * 个人中心
 */
public class MineFragment extends BaseHttpFragment implements View.OnClickListener {

    // join points of the navigation methods that go through the login check
    private static JoinPoint.StaticPart gotoReportPart;
    private static JoinPoint.StaticPart goToMineInfomationPart;
    private static JoinPoint.StaticPart goToXinKePart;
    private static JoinPoint.StaticPart goToMyCoursePart;
    private static JoinPoint.StaticPart goToMyAccountPart;
    private static JoinPoint.StaticPart goToMyOrderPart;
    private static JoinPoint.StaticPart goToMyCommentPart;
    private static JoinPoint.StaticPart goToMyMessagePart;
    private static JoinPoint.StaticPart goToOfflineCachePart;
    private static JoinPoint.StaticPart goToMyFavoPart;

    @BindView(R.id.iv_mine_userHead)
    ImageView ivMineUserHead;//头像
    @BindView(R.id.tv_mine_username)
    TextView llMineUsername;//用户名
    @BindView(R.id.fl_mine_settings)
    LinearLayout flMineSettings;//设置
    @BindView(R.id.ll_mine_my_course)
    LinearLayout mMineMyCourse;
    @BindView(R.id.ll_mine_my_order)
    LinearLayout mMineMyOrder;
    @BindView(R.id.ll_mine_myExam)
    LinearLayout mMineExam;
    @BindView(R.id.ll_mine_myomment)
    LinearLayout llMineMyComment;//我的评论
    @BindView(R.id.ll_mine_myFavo)
    LinearLayout llMineMyFavo;//我的收藏
    @BindView(R.id.ll_mine_message)
    LinearLayout mLlMineMessage;
    @BindView(R.id.ll_mine_offline_cache)
    LinearLayout mLlMineOfflineCache;
    @BindView(R.id.ll_vip_sl)
    LinearLayout mLlVip;
    @BindView(R.id.ll_mine_myAccount)
    LinearLayout llMineMyAccount;//我的账户
    @BindView(R.id.tv_vip_detail)
    TextView mTvVipDetail;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    /**
     * Shows "查看" when a cached or fetched exam type is not -1, and "暂无数据" otherwise.
     */
    @BindView(R.id.tv_report)
    TextView tvReport;
    /**
     * Visible only while the stored "xc_exam_type_new" flag is true; gotoReportImpl clears the
     * flag and hides the tag.
     */
    @BindView(R.id.tvNewTag)
    TextView tvNewTag;
    /**
     * Filled with the duration string from the request-code-1 response in onSuccess; reset to
     * "0分钟" when logged out.
     */
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.tv_plan_rank)
    TextView tvPlanRank;
    /**
     * Set by getVipState to the expiry date plus " >", or to an offer text; set to "未登录 >" when
     * logged out.
     */
    @BindView(R.id.tv_vip_sl)
    TextView tvVipSL;
    @BindView(R.id.tv_vip_xc)
    TextView tvVipXC;
    /**
     * Mirrors the last value given to onHiddenChanged. It starts false, so the first onResume
     * refreshes the screen.
     */
    private boolean hidden;
    /**
     * One HttpUtil instance is shared by getExamType and getVipState; their callbacks write
     * straight into the bound views.
     */
    HttpUtil httpUtil = new HttpUtil();

    static {
        // Must run before any woven navigation call, because makeJP reads these static parts and
        // they would otherwise still be null.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Each makeSJP pairs the "method-execution" kind with a signature: modifier "2" (private
        // in java.lang.reflect.Modifier), the method name, the declaring class, empty parameter
        // and exception lists, and a void return. Adding another woven method needs a new field
        // here, an entry in this method and a matching closure class.
        Factory factory = new Factory("MineFragment.java", MineFragment.class);
        gotoReportPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "gotoReport", "com.zaltavan.dratatro.app.mine.MineFragment", "", "", "",
                "void"), 222);
        goToMineInfomationPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "goToMineInfomation", "com.zaltavan.dratatro.app.mine.MineFragment", "", "",
                "", "void"), 269);
        goToXinKePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "goToXinKe", "com.zaltavan.dratatro.app.mine.MineFragment", "", "", "",
                "void"), 277);
        goToMyCoursePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "goToMyCourse", "com.zaltavan.dratatro.app.mine.MineFragment", "", "", "",
                "void"), 284);
        goToMyAccountPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "goToMyAccount", "com.zaltavan.dratatro.app.mine.MineFragment", "", "", "",
                "void"), 292);
        goToMyOrderPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "goToMyOrder", "com.zaltavan.dratatro.app.mine.MineFragment", "", "", "",
                "void"), 301);
        goToMyCommentPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "goToMyComment", "com.zaltavan.dratatro.app.mine.MineFragment", "", "", "",
                "void"), 309);
        goToMyMessagePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "goToMyMessage", "com.zaltavan.dratatro.app.mine.MineFragment", "", "", "",
                "void"), 317);
        goToOfflineCachePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "goToOfflineCache", "com.zaltavan.dratatro.app.mine.MineFragment", "", "", "",
                "void"), 325);
        goToMyFavoPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "goToMyFavo", "com.zaltavan.dratatro.app.mine.MineFragment", "", "", "",
                "void"), 341);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {

    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        // Account, course, order, comment, message and offline-cache rows go through the woven
        // methods. Exam, favourites, settings and VIP rows call their targets directly or check
        // myShake first.
        llMineMyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMyAccount();
            }
        });

        mMineMyCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMyCourse();
            }
        });

        mMineMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMyOrder();
            }
        });

        mMineExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns before launching while the base class's myShake flag is set; the same
                // guard is used throughout this class.
                if (myShake)
                    return;
                SLExamTypeActivity.Companion.launch(_mActivity);
            }
        });

        flMineSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToSettins();
            }
        });

        llMineMyFavo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // myShake is tested here and again inside goToMyFavoImpl, so both the click and
                // the woven path skip the launch.
                if (myShake)
                    return;
                goToMyFavo();
            }
        });

        llMineMyComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMyComment();
            }
        });

        mLlMineMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMyMessage();
            }
        });

        mLlMineOfflineCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToOfflineCache();
            }
        });

        mLlVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToVip();
            }
        });

        llReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoReport();
            }
        });
    }

    private void gotoReport() {
        try {
            // Builds the runtime join point with the fragment as both this and target, and no
            // arguments.
            JoinPoint point = Factory.makeJP(gotoReportPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            // The order matters: the closure's run casts state[0] to MineFragment and state[1] to
            // JoinPoint, so swapping them fails with ClassCastException.
            Object[] state = {this, point};
            // runs gotoReportImpl only after the login check passes
            aspect.weaveJoinPoint(new MineFragment$GotoReportClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect, checked or not, leaves this method unchanged; the
            // throw keyword only lets the compiler see that the method ends here.
            throw rethrow(thrown);
        }
    }

    /**
     * Static so the closure can call it with the fragment passed in, which is why every field is
     * read through fragment rather than this.
     */
    static final void gotoReportImpl(MineFragment fragment, JoinPoint point) {
        // Clearing the flag before launching means later setUserInfo calls keep the new-tag
        // hidden.
        SPUtil.put(fragment._mActivity, "xc_exam_type_new", false);
        fragment.tvNewTag.setVisibility(View.INVISIBLE);
        SLEvaluateActivity.Companion.launch(fragment._mActivity);
    }

    private void getExamType() {
        // The POST's result is read as an integer exam type. That value is cached and decides the
        // report label.
        httpUtil.doPost("https://www.exam-portal.example/practice/api/report/isExistLearningRepor", new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                BaseResponse baseResponse = JsonMananger.jsonToBean(json, BaseResponse.class);
                if (baseResponse != null) {
                    // Worked example: result "3" stores 3 and shows dark "查看"; the next
                    // setUserInfo then reads 3 and skips this request. Result "-1" is also stored,
                    // so the next resume asks again.
                    int exam_type = Integer.parseInt(baseResponse.getResult());
                    SPUtil.put(_mActivity, "xc_exam_type", exam_type);
                    if (exam_type != -1) {
                        tvReport.setText("查看");
                        tvReport.setTextColor(Color.parseColor("#262626"));
                    } else {
                        tvReport.setText("暂无数据");
                        tvReport.setTextColor(Color.parseColor("#CCCCCC"));
                    }
                }
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }

    /**
     * 个人资料
     */
    private void goToMineInfomation() {
        try {
            JoinPoint point = Factory.makeJP(goToMineInfomationPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, point};
            aspect.weaveJoinPoint(new MineFragment$GoToMineInfomationClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void goToMineInfomationImpl(MineFragment fragment, JoinPoint point) {
        // The same guard as the click listeners. The aspect may already have run by the time this
        // early return happens.
        if (fragment.myShake)
            return;
        MineInforActivity.launch(fragment._mActivity);
    }

    /**
     * 新客
     */
    private void goToXinKe() {
        try {
            JoinPoint point = Factory.makeJP(goToXinKePart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, point};
            aspect.weaveJoinPoint(new MineFragment$GoToXinKeClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void goToXinKeImpl(MineFragment fragment, JoinPoint point) {
        if (fragment.myShake)
            return;
        // Opens a web page in XinKeActivity with the fixed URL; only the ivYJ-free "tv_vip_detail"
        // click in onClick reaches this.
        XinKeActivity.launch(fragment._mActivity, "https://h5.exam-portal.example/mkt/newguest");
    }

    /**
     * 我的课程
     */
    private void goToMyCourse() {
        try {
            JoinPoint point = Factory.makeJP(goToMyCoursePart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, point};
            aspect.weaveJoinPoint(new MineFragment$GoToMyCourseClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Like the other Impl methods, this skips the launch on myShake, otherwise starts the screen
     * from the fragment's host activity.
     */
    static final void goToMyCourseImpl(MineFragment fragment, JoinPoint point) {
        if (fragment.myShake)
            return;
        MyCourseActivity.Companion.launch(fragment._mActivity);
    }

    /**
     * 我的账户
     */
    private void goToMyAccount() {
        try {
            JoinPoint point = Factory.makeJP(goToMyAccountPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, point};
            aspect.weaveJoinPoint(new MineFragment$GoToMyAccountClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void goToMyAccountImpl(MineFragment fragment, JoinPoint point) {
        if (fragment.myShake)
            return;
        MineMyAccountActivity.launch(fragment._mActivity);
    }

    private void goToMyOrder() {
        try {
            JoinPoint point = Factory.makeJP(goToMyOrderPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, point};
            aspect.weaveJoinPoint(new MineFragment$GoToMyOrderClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void goToMyOrderImpl(MineFragment fragment, JoinPoint point) {
        if (fragment.myShake)
            return;
        SLOrderActivity.Companion.launch(fragment._mActivity);
    }

    /**
     * 我的评论跳转
     */
    private void goToMyComment() {
        try {
            JoinPoint point = Factory.makeJP(goToMyCommentPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, point};
            aspect.weaveJoinPoint(new MineFragment$GoToMyCommentClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void goToMyCommentImpl(MineFragment fragment, JoinPoint point) {
        if (fragment.myShake)
            return;
        MineCommentActivity.launch(fragment._mActivity);
    }

    /**
     * 我的信件
     */
    private void goToMyMessage() {
        try {
            JoinPoint point = Factory.makeJP(goToMyMessagePart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, point};
            aspect.weaveJoinPoint(new MineFragment$GoToMyMessageClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void goToMyMessageImpl(MineFragment fragment, JoinPoint point) {
        if (fragment.myShake)
            return;
        MineMessageActivity.launch(fragment._mActivity);
    }

    /**
     * 设置
     */
    private void goToSettins() {
        // Not woven, so settings open without going through the aspect; the analytics event is
        // sent before the launch.
        if (myShake)
            return;
        MobclickAgent.onEvent(_mActivity, "a_home_mine_set_up");
        MineSettingActivity.launch(_mActivity);
    }

    /**
     * 离线缓存
     */
    private void goToOfflineCache() {
        try {
            JoinPoint point = Factory.makeJP(goToOfflineCachePart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, point};
            aspect.weaveJoinPoint(new MineFragment$GoToOfflineCacheClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void goToOfflineCacheImpl(MineFragment fragment, JoinPoint point) {
        if (fragment.myShake)
            return;
        OfflineLoadingActivity.launch(fragment._mActivity);
    }

    /**
     * 我的收藏跳转
     */
    private void goToMyFavo() {
        try {
            JoinPoint point = Factory.makeJP(goToMyFavoPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, point};
            aspect.weaveJoinPoint(new MineFragment$GoToMyFavoClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void goToMyFavoImpl(MineFragment fragment, JoinPoint point) {
        if (fragment.myShake)
            return;
        XCCollectionActivity.Companion.launch(fragment._mActivity);
    }


    private void setUserInfo() {
        // A null result skips the whole name and avatar block, but the login-dependent part below
        // still runs.
        UserEntity.ResultBean user = UserDataUtil.getUserInfo().getResult();
        if (user != null) {
            String name = user.getName();
            String imgId = user.getImageId();
            String mobile = user.getMobile();
            // An empty name or a bare "." falls back to a masked mobile number. A mobile shorter
            // than 11 characters leaves the username text unchanged.
            if (TextUtils.isEmpty(name) || name.equals(".")) {
                if (!TextUtils.isEmpty(mobile)) {
                    if (mobile.length() >= 11) {
                        // Worked example: "13812345678" gives "138" from indexes 0-2 and "5678"
                        // from index 7 on, so the label reads "138****5678"; a longer number keeps
                        // everything from index 7.
                        CharSequence start = mobile.subSequence(0, 3);
                        String end = mobile.substring(7, mobile.length());
                        String userName = start + "****" + end;
                        llMineUsername.setText(userName);
                    }
                }
            } else {
                llMineUsername.setText(name);
            }
            //加载头像
            if (!TextUtils.isEmpty(imgId)) {
                // Ids starting with "2" use loadSmallCircleImage; any other id, and an empty one,
                // use loadSmallCircleImageNew with the default head image as placeholder.
                if (imgId.startsWith("2")) {
                    ImageUtil.loadSmallCircleImage(imgId, ivMineUserHead, R.mipmap.icon_mine_userhead);
                } else {
                    ImageUtil.loadSmallCircleImageNew(imgId, ivMineUserHead, R.mipmap.icon_mine_userhead);
                }
            } else {
                ImageUtil.loadSmallCircleImageNew(imgId, ivMineUserHead, R.mipmap.icon_mine_userhead);
            }
        }
        if (MyApplication.isLogin()) {
            getVipState();
            // Request code 1 is how onSuccess recognises this response and fills the study time
            // and ranking.
            doGet(1, "https://www.exam-portal.example/practice/api/statistics/duration/my");
            // A missing preference gives -1, which means no exam type is cached yet; the cast
            // unboxes the stored Integer.
            Integer examType = (int) SPUtil.get(_mActivity, "xc_exam_type", -1);
            if (examType != -1) {
                Boolean isNew = (Boolean) SPUtil.get(_mActivity, "xc_exam_type_new", false);
                if (isNew) {
                    tvNewTag.setVisibility(View.VISIBLE);
                } else {
                    tvNewTag.setVisibility(View.INVISIBLE);
                }
                tvReport.setText("查看");
                tvReport.setTextColor(Color.parseColor("#262626"));
            } else {
                tvReport.setText("暂无数据");
                tvReport.setTextColor(Color.parseColor("#CCCCCC"));
                // Only fetched when nothing usable is cached; its callback overwrites the label
                // just set above.
                getExamType();
            }
        } else {
            // The logged-out branch resets every login-dependent view, so stale values from a
            // previous session do not remain after logout.
            mTvVipDetail.setVisibility(View.GONE);
            mTvVipDetail.setText("登录领取新客大礼包");
            llMineUsername.setText("未登录");
            tvNewTag.setVisibility(View.INVISIBLE);
            tvPlanTime.setText("0分钟");
            tvPlanRank.setText("无");
            tvReport.setText("暂无数据");
            tvReport.setTextColor(Color.parseColor("#CCCCCC"));
            tvVipSL.setText("未登录 >");
            tvVipXC.setText("未登录 >");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The field is set before calling onResume, because onResume reads it to decide whether to
        // refresh.
        this.hidden = hidden;
        if (!hidden) {
            // Re-showing the fragment (for example, switching back to its tab) reuses the resume
            // path to reload user info.
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still gets onResume from its activity; this check keeps it from
        // refreshing views nobody sees.
        if (!hidden) {
            setUserInfo();
        }
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        super.onSuccess(requestCode, json);
        // Only code 1, the study-duration GET from setUserInfo, is handled; responses for other
        // codes are left to the base class.
        if (requestCode == 1) {
            MyRankingEntity rankingEntity = JsonMananger.jsonToBean(json, MyRankingEntity.class);
            if (TUtils.isNotEmpty(rankingEntity)) {
                if (TUtils.isNotEmpty(rankingEntity.getResult())) {
                    tvPlanTime.setText(rankingEntity.getResult().getDurationS());
                    // Concatenating with "" makes a String, so the value goes through
                    // setText(CharSequence) and not the int resource-id overload.
                    tvPlanRank.setText("" + rankingEntity.getResult().getRanking());
                }
            }
        }
    }


    private void getVipState() {
        // PUTs to the status endpoint; the parsed result goes to MyDataHelper before the two VIP
        // labels are updated.
        httpUtil.doPut("https://www.exam-portal.example/circle/api/dynamic/user/status", new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                MyVipEntity info = JsonMananger.jsonToBean(json, MyVipEntity.class);
                if (info != null) {
                    SLMyVipEntity entity = info.getResult();
                    MyDataHelper.Companion.vip(entity);
                    // Worked example: isSlVip true with slDate "D" shows "D >"; false shows "立即开通
                    // >". The XC label follows the same rule with its own flag and date.
                    if (entity.isSlVip()) {
                        tvVipSL.setText(entity.getSlDate() + " >");
                    } else {
                        tvVipSL.setText("立即开通 >");
                    }
                    if (entity.isXcVip()) {
                        tvVipXC.setText(entity.getXcDate() + " >");
                    } else {
                        tvVipXC.setText("立即开通 >");
                    }
                    List<Integer> resultTypes = new ArrayList<>();
                    resultTypes.add(entity.getIsCelebrity());
                    resultTypes.add(entity.getIsSlVip());
                    resultTypes.add(entity.getIsXcVip());
                }
            }

            @Override
            public void onFailed(Exception ex) {
            }
        });
    }


    private void getXinKeState() {
        httpUtil.doGet("https://www.exam-portal.example/practice/api/common/gift/isSign", new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                MyXinKeEntity myXinKeEntity = JsonMananger.jsonToBean(json, MyXinKeEntity.class);
                if (myXinKeEntity != null) {
                    int result = myXinKeEntity.getResult();
                    if ((result == 1) | (result == 2)) {
                        mTvVipDetail.setVisibility(View.GONE);
                        mTvVipDetail.setText("新客礼包");
                    } else {
                        mTvVipDetail.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(Exception ex) {
                mTvVipDetail.setVisibility(View.GONE);
            }
        });
    }

    private void goToVip() {
        // Not woven; records the analytics event, then opens the VIP screen from getActivity().
        if (myShake)
            return;
        MobclickAgent.onEvent(_mActivity, "a_home_mine_vip");
        VipNewActivity.Companion.launch(getActivity());
    }

    private void openServiceCenter() {
        ServiceActivity.launch(_mActivity);
    }

    @Override
    @OnClick({2131297055, 2131297107, 2131298374, 2131297073, 2131297134, 2131297133, 2131296864})
    public void onClick(View v) {
        // One myShake check covers every case below; the woven targets check it again inside their
        // Impl methods.
        if (myShake)
            return;
        // Ids without a case do nothing. Only the information and tv_vip_detail cases go through
        // the aspect-wrapped methods.
        switch (v.getId()) {
            case R.id.ll_mine_information:
                MobclickAgent.onEvent(_mActivity, "a_home_mine_my_data");
                goToMineInfomation();
                break;
            case R.id.tv_vip_detail:
                goToXinKe();
                break;
            case R.id.ll__header_kefu:
                openServiceCenter();
                break;
            case R.id.ll_plan_rank:
                MobclickAgent.onEvent(_mActivity, "a_home_plan_rank");
                AllDataRankActivity.launch(_mActivity);
                break;
            // The time row behaves exactly like the rank row: same event name, same rank screen.
            case R.id.ll_plan_time:
                MobclickAgent.onEvent(_mActivity, "a_home_plan_rank");
                AllDataRankActivity.launch(_mActivity);
                break;
            case R.id.ivYJ:
                ShareCommissionActivity.Companion.launch(_mActivity);
                break;
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never throws ClassCastException; the
        // original throwable propagates as is, and the method never actually returns.
        throw (T) thrown;
    }
}
