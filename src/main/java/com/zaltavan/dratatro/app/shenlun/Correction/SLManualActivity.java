/*
 * Shows how many correction coupons of each of three kinds the user has left, and routes taps to
 * practice lists or order screens. Counts are refetched from the coupon-list endpoint on every
 * onResume, and getData loads a banner image into freeBtn. loadData stores each kind's sysId in
 * fields that goBuyImpl and the toXxxBuyImpl methods read later, so an order screen opened before
 * a successful load gets empty ids. Each login-gated action has a private wrapper that builds a
 * JoinPoint from a static part prepared in ajc$preClinit and hands a closure to CheckLoginAspect.
 * The matching static Impl method runs only when the aspect calls that closure's run.
 */
package com.zaltavan.dratatro.app.shenlun.Correction;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.aspectj.CheckLoginAspect;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.zaltavan.dratatro.APPConstant;
import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialListActivity;
import com.zaltavan.dratatro.app.shenlun.bean.SLCorrectQuanResponBean;
import com.zaltavan.dratatro.app.shenlun.bean.SLCorrectStatusResponBean;
import com.zaltavan.dratatro.app.dratezo.bean.AdvertiseBean;
import com.zaltavan.dratatro.base.BaseHttpBackActivity;
import com.zaltavan.dratatro.entity.MineDiYongQuanEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import dratatro.zaltavan.com.xclibrary.correct.mvp.ui.activity.SLCorrectActivity;
import dratatro.zaltavan.com.xclibrary.correct.mvp.ui.activity.SLCorrectExplainActivity;
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.ui.activity.SLZhenTiListActivity;

/**
 * 申论批改入口
 */
public class SLManualActivity extends BaseHttpBackActivity {


    /**
     * Static join-point descriptors, one for each wrapped method in the order goToExperience,
     * showFreeExpDialog, goBuy, toBigBuy, toSmallBuy and toAllBuy. They are filled in the static
     * initializer, before any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    /**
     * Intent extra key shared by launch(Activity, boolean), which writes it, and initView, which
     * reads it.
     */
    private static String NEEDEXPLAINFLAG = "need_explain_flag";

    static {
        // Must run during class initialization so each ajc$tjp field is set before any wrapper
        // passes it to Factory.makeJP.
        ajc$preClinit();
    }

    /**
     * Count labels for the three coupon rows. loadData writes each number, or "0" for every row
     * when logged out.
     */
    @BindView(R.id.shenlun_manual_small_leave)
    TextView smallLeaveTv;
    @BindView(R.id.shenlun_manual_big_leave)
    TextView bigLeaveTv;
    @BindView(R.id.shenlun_manual_all_leave)
    TextView allLeaveTv;
    /**
     * Row buttons whose text and stroke colors loadData switches depending on whether the matching
     * count is zero. Taps on them reach onClick.
     */
    @BindView(R.id.shenlun_manual_small_btn)
    SuperTextView smallLeaveBtn;
    @BindView(R.id.shenlun_manual_big_btn)
    SuperTextView bigLeaveBtn;
    @BindView(R.id.shenlun_manual_all_btn)
    SuperTextView allLeaveBtn;
    /**
     * Hidden in initView when the launcher passed needExplain as false.
     */
    @BindView(R.id.shenlun_manual_explain_layout)
    LinearLayout explainLinearLayout;

    @BindView(R.id.manual_layout_small)
    LinearLayout smallLayout;
    @BindView(R.id.manual_layout_big)
    LinearLayout bigLayout;
    @BindView(R.id.manual_layout_all)
    LinearLayout allLayout;

    /**
     * Shows the banner image from getData. Its click listener is set only after a banner with a
     * non-null result has loaded.
     */
    @BindView(R.id.manual_freequan_btn)
    ImageView freeBtn;

    /**
     * Coupon type codes compared with each entry's getType() in loadData: SMALL feeds the small
     * row, ZHENG_QUANA the all row and BIG the big row.
     */
    private String SMALL = "02";
    private String ZHENG_QUANA = "03";
    private String BIG = "04";
    /**
     * SysId of each coupon kind. It stays empty until loadData sees that kind, and is read by
     * goBuyImpl and the toXxxBuyImpl methods.
     */
    private String smallSysId = "";
    private String bigSysId = "";
    private String allSysId = "";

    private boolean needExplainFlag = true;
    /**
     * Holds the last non-empty coupon list received by loadData. An empty or null response leaves
     * it unchanged.
     */
    List<MineDiYongQuanEntity.result> resultBeanList;
    @BindView(R.id.tv_common_right)
    TextView tv_common_right;

    //批改券直接下单
    String orderType = "";
    /**
     * One HTTP helper used for every request this screen makes.
     */
    HttpUtil httpUtil = new HttpUtil();

    private List<MineDiYongQuanEntity.result> mList = new ArrayList<>();

    /**
     * Starts the screen without the flag, so initView falls back to true and the explanation
     * layout stays visible.
     */
    public static void launch(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, SLManualActivity.class));
    }

    /**
     * Starts the screen with the flag. Passing false hides the explanation layout and changes the
     * title.
     */
    public static void launch(Activity mActivity, boolean needExplain) {
        Intent intent = new Intent(mActivity, SLManualActivity.class);
        intent.putExtra(NEEDEXPLAINFLAG, needExplain);
        mActivity.startActivity(intent);
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        // The toolbar's right-hand text becomes the entry point to the correction explanation
        // screen.
        tv_common_right.setText("批改说明");
        tv_common_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SLCorrectExplainActivity.Companion.launch(SLManualActivity.this);
            }
        });

    }

    @Override
    public void initView() {
        // Defaults to true when the extra is missing, as after launch(Activity).
        needExplainFlag = getIntent().getBooleanExtra(NEEDEXPLAINFLAG, true);
        if (!needExplainFlag) {
            explainLinearLayout.setVisibility(View.GONE);
            setTitleText("", "批改券", "", null, null, 0, 0);
        }

        // 显示免费体验
        freeBtn.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onResume() {
        // Refetches on every return to the foreground, for example after an order or practice
        // screen opened from here finishes, so the counts shown are current.
        loadData();
        super.onResume();
    }

    private void loadData() {
        // When logged out, all three rows show 0 and no request is sent. The sysId fields keep
        // whatever an earlier load stored.
        if (!MyApplication.isLogin()) {
            smallLeaveTv.setText("0");
            bigLeaveTv.setText("0");
            allLeaveTv.setText("0");
            return;
        }
        showLodingDialog();
        httpUtil.doGet("https://www.exam-service.example/app/v2/money/coupon/list", new JsonCallBack() {
            @Override
            public void onSuccess(final String result) {
                // If parsing yields null, every update is skipped, but the dialog below is still
                // cancelled.
                MineDiYongQuanEntity diYongQuanEntity =
                        JsonMananger.jsonToBean(result, MineDiYongQuanEntity.class);
                if (diYongQuanEntity != null) {
                    // A missing or empty list shows a toast and leaves the earlier counts, colors
                    // and sysIds in place.
                    if (diYongQuanEntity.getResult() == null || diYongQuanEntity.getResult().size() == 0) {
                        ToastUtil.showShortToast(MyApplication.getContext(), "暂无更多内容");
                    } else {
                        resultBeanList = diYongQuanEntity.getResult();
                        // Each entry is matched by type code. Entries with other codes are
                        // ignored, and if a code repeats, the later entry overwrites that row.
                        // Example: entries (02, num 3) and (04, num 0) set the small row to 3 in
                        // the nonzero color and the big row to 0 in the zero color, and leave the
                        // all row untouched.
                        for (int i = 0; i < resultBeanList.size(); i++) {
                            if (SMALL.equals(resultBeanList.get(i).getType())) {
                                smallLeaveTv.setText(resultBeanList.get(i).getNum() + "");
                                smallSysId = resultBeanList.get(i).getSysId();
                                if (resultBeanList.get(i).getNum() == 0) {
                                    smallLeaveBtn.setTextColor(Color.parseColor("#CCCCCC"));
                                    smallLeaveBtn.setStrokeColor(Color.parseColor("#CCCCCC"));
                                } else {
                                    smallLeaveBtn.setTextColor(Color.parseColor("#06C2C3"));
                                    smallLeaveBtn.setStrokeColor(Color.parseColor("#06C2C3"));
                                }
                            } else if (BIG.equals(resultBeanList.get(i).getType())) {
                                bigLeaveTv.setText(resultBeanList.get(i).getNum() + "");
                                bigSysId = resultBeanList.get(i).getSysId();
                                if (resultBeanList.get(i).getNum() == 0) {
                                    bigLeaveBtn.setTextColor(Color.parseColor("#CCCCCC"));
                                    bigLeaveBtn.setStrokeColor(Color.parseColor("#CCCCCC"));
                                } else {
                                    bigLeaveBtn.setTextColor(Color.parseColor("#06C2C3"));
                                    bigLeaveBtn.setStrokeColor(Color.parseColor("#06C2C3"));
                                }
                            } else if (ZHENG_QUANA.equals(resultBeanList.get(i).getType())) {
                                allLeaveTv.setText(resultBeanList.get(i).getNum() + "");
                                allSysId = resultBeanList.get(i).getSysId();
                                if (resultBeanList.get(i).getNum() == 0) {
                                    allLeaveBtn.setTextColor(Color.parseColor("#CCCCCC"));
                                    allLeaveBtn.setStrokeColor(Color.parseColor("#CCCCCC"));
                                } else {
                                    allLeaveBtn.setTextColor(Color.parseColor("#06C2C3"));
                                    allLeaveBtn.setStrokeColor(Color.parseColor("#06C2C3"));
                                }
                            }
                        }
                    }
                }
                // Cancelled on every success path, including a null parse, so the dialog never
                // stays open after a response.
                if (mLoadingDialog != null)
                    mLoadingDialog.cancel();
            }

            @Override
            public void onFailed(Exception ex) {
                // On failure only the dialog is closed. Counts and sysIds keep their previous
                // values.
                if (mLoadingDialog != null)
                    mLoadingDialog.cancel();
            }
        });


    }

    @Override
    public int bindLayout() {
        return R.layout.activity_manual_correction;
    }

    @Override
    public boolean openToolbar() {
        return false;
    }

    @Override
    public void getData() {
        // Requests banner 3, passing "gk132" as the final argument just as the other requests here
        // do. On success, freeBtn shows the banner image and a tap on it runs goToExperience with
        // this bean.
        httpUtil.doGet(this, "https://www.exam-service.example/practice/api/common/banner/3", new JsonCallBack() {
            @Override
            public void onSuccess(String result) {
                final AdvertiseBean mAdvertiseBean = JsonMananger.jsonToBean(result, AdvertiseBean.class);
                // A null bean or a null result leaves freeBtn without a loaded image and without a
                // click listener.
                if (mAdvertiseBean == null || mAdvertiseBean.getResult() == null) {
                    return;
                }
                Glide.with(SLManualActivity.this).load(mAdvertiseBean.getResult().getImgUrl()).into(freeBtn);
                freeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToExperience(mAdvertiseBean);
                    }
                });
            }

            @Override
            public void onFailed(Exception ex) {
                ToastUtil.showShortToast(SLManualActivity.this, "加载失败");
            }
        }, "gk132");
    }

    // runs goToExperienceImpl through the login check of CheckLoginAspect
    private void goToExperience(AdvertiseBean mAdvertiseBean) {
        try {
            // The join point records this as both the current object and the target, with the bean
            // as its one argument, matching the signature built for ajc$tjp_0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, mAdvertiseBean);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            // The element order must match the casts in GoToExperienceClosure.run: activity, bean,
            // join point.
            Object[] state = {this, mAdvertiseBean, joinPoint};
            aspect.weaveJoinPoint(new GoToExperienceClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or unchecked, propagates unchanged through
            // sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Opens the special-practice screen for the numeric id held in relationLink, so "1234"
     * launches it with 1234L. A null or empty link opens nothing, and a non-numeric link makes
     * Long.parseLong throw NumberFormatException.
     */
    static final void goToExperienceImpl(SLManualActivity sLManualActivity, AdvertiseBean mAdvertiseBean, JoinPoint joinPoint) {
        if (mAdvertiseBean.getResult().getRelationLink() != null && mAdvertiseBean.getResult().getRelationLink().length() > 0) {
            SLSpecialActivity.launch(sLManualActivity, Long.parseLong(mAdvertiseBean.getResult().getRelationLink()));
        }
    }

    /**
     * Asks the server whether a free correction is available, then shows freeBtn when the parsed
     * boolean result is true and hides it otherwise.
     */
    private void getFreeQuanStatus() {
        showLodingDialog();
        httpUtil.doGet("https://www.exam-service.example/practice/api/sl/exam/getFreeCorrectStatus",
                new JsonCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLodingDialog();
                        Log.e("result", result);
                        SLCorrectStatusResponBean statusResponBean =
                                JsonMananger.jsonToBean(result, SLCorrectStatusResponBean.class);
                        if (statusResponBean.isResult()) {
                            freeBtn.setVisibility(View.VISIBLE);
                        } else {
                            freeBtn.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(Exception ex) {
                        dismissLodingDialog();
                        ToastUtil.showShortToast(SLManualActivity.this, "无法获取免费批改券状态");
                    }
                }, "gk132");
    }

    // runs showFreeExpDialogImpl through the login check of CheckLoginAspect
    private void showFreeExpDialog() {
        try {
            // This join point has no arguments, matching the empty parameter list in ajc$tjp_1.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.weaveJoinPoint(new ShowFreeExpDialogClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reached only through ShowFreeExpDialogClosure.run, and it hands straight off to the request
     * in getFreeExp.
     */
    static final void showFreeExpDialogImpl(SLManualActivity sLManualActivity, JoinPoint joinPoint) {
        sLManualActivity.getFreeExp();
    }

    /**
     * Fetches the free_experience dictionary entry and opens the special-practice screen for its
     * attr1. A null parse or an attr1 of 0 opens nothing.
     */
    private void getFreeExp() {
        showLodingDialog();
        httpUtil.doGet("https://www.exam-service.example/practice/api/common/dict/free_experience/00",
                new JsonCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLodingDialog();
                        Log.e("result", result);
                        SLCorrectQuanResponBean correctQuanResponBean =
                                JsonMananger.jsonToBean(result, SLCorrectQuanResponBean.class);
                        if (correctQuanResponBean != null) {
                            if (correctQuanResponBean.getResult().getAttr1() != 0) {
                                SLSpecialActivity.launch(SLManualActivity.this,
                                        correctQuanResponBean.getResult().getAttr1());
                            }
                        }
                    }

                    @Override
                    public void onFailed(Exception ex) {
                        dismissLodingDialog();
                        ToastUtil.showShortToast(SLManualActivity.this, "无法获取批改券id");
                    }
                }, "gk132");
    }

    /**
     * ButterKnife binds these five view ids to this method. The three row buttons open practice
     * lists rather than purchases, and each of them logs the same analytics event first.
     */
    @OnClick({R.id.shenlun_manual_small_btn, R.id.shenlun_manual_big_btn, R.id.shenlun_manual_all_btn, R.id.fl_common_back, R.id.tvBuy})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_common_back:
                finish();
                break;
            case R.id.shenlun_manual_small_btn:
                MobclickAgent.onEvent(SLManualActivity.this, "a_manual_go_to_correct");
                // The small and big rows open the same list screen, passing "-1" or "-2" together
                // with the row's title.
                SLSpecialListActivity.launch(SLManualActivity.this, "-1", "小题");
                break;
            case R.id.shenlun_manual_big_btn:
                MobclickAgent.onEvent(SLManualActivity.this, "a_manual_go_to_correct");
                SLSpecialListActivity.launch(SLManualActivity.this, "-2", "大作文");
                break;
            case R.id.shenlun_manual_all_btn:
                MobclickAgent.onEvent(SLManualActivity.this, "a_manual_go_to_correct");
                SLZhenTiListActivity.Companion.launch(SLManualActivity.this);
                break;
            case R.id.tvBuy:
                // Only the buy button goes through a login-gated wrapper; the row buttons do not.
                goBuy();
                break;
            default:
                break;
        }
    }

    // runs goBuyImpl through the login check of CheckLoginAspect
    private void goBuy() {
        try {
            // Builds the join point for this call from ajc$tjp_2, then passes the state array
            // {activity, joinPoint} to GoBuyClosure, whose run casts the elements in that order.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.weaveJoinPoint(new GoBuyClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sends all three sysIds in the order small, all, big, which differs from the field order, so
     * the receiving screen must read them in this order. Any kind not yet loaded is passed as an
     * empty string.
     */
    static final void goBuyImpl(SLManualActivity sLManualActivity, JoinPoint joinPoint) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(sLManualActivity.smallSysId);
        arrayList.add(sLManualActivity.allSysId);
        arrayList.add(sLManualActivity.bigSysId);
        SLCorrectActivity.Companion.launch(sLManualActivity, arrayList);
    }

    // runs toBigBuyImpl through the login check of CheckLoginAspect
    private void toBigBuy() {
        try {
            // Same pattern as goBuy, using ajc$tjp_3 and ToBigBuyClosure.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.weaveJoinPoint(new ToBigBuyClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void toBigBuyImpl(SLManualActivity sLManualActivity, JoinPoint joinPoint) {
        // The chosen order type is stored in the orderType field before launching, so the field
        // keeps the most recent choice. The big sysId and "01" go to the order-choice screen.
        sLManualActivity.orderType = APPConstant.ORDER_TYPE_07;
        SLCorrectingOrderChoseActivity.launch(sLManualActivity, sLManualActivity.bigSysId, sLManualActivity.orderType, "01");
    }

    // runs toSmallBuyImpl through the login check of CheckLoginAspect
    private void toSmallBuy() {
        try {
            // Same pattern as goBuy, using ajc$tjp_4 and ToSmallBuyClosure.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.weaveJoinPoint(new ToSmallBuyClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void toSmallBuyImpl(SLManualActivity sLManualActivity, JoinPoint joinPoint) {
        // Same as toBigBuyImpl, but with ORDER_TYPE_02 and the small sysId.
        sLManualActivity.orderType = APPConstant.ORDER_TYPE_02;
        SLCorrectingOrderChoseActivity.launch(sLManualActivity, sLManualActivity.smallSysId, sLManualActivity.orderType, "01");
    }

    // runs toAllBuyImpl through the login check of CheckLoginAspect
    private void toAllBuy() {
        try {
            // Same pattern as goBuy, using ajc$tjp_5 and ToAllBuyClosure.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.weaveJoinPoint(new ToAllBuyClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void toAllBuyImpl(SLManualActivity sLManualActivity, JoinPoint joinPoint) {
        // Same as toBigBuyImpl, but with ORDER_TYPE_03 and the all sysId.
        sLManualActivity.orderType = APPConstant.ORDER_TYPE_03;
        SLCorrectingOrderChoseActivity.launch(sLManualActivity, sLManualActivity.allSysId, sLManualActivity.orderType, "01");
    }

    private static void ajc$preClinit() {
        // One static part is built for each wrapped method. Each signature string gives the method
        // name, the declaring class, the parameter types and names, and the void return type, and
        // it must be kept in step if a wrapped method is renamed or its parameters change.
        Factory factory = new Factory("SLManualActivity.java", SLManualActivity.class);

        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2",
                        "goToExperience",
                        "com.zaltavan.dratatro.app.shenlun.Correction.SLManualActivity",
                        "com.zaltavan.dratatro.app.dratezo.bean.AdvertiseBean",
                        "mAdvertiseBean",
                        "",
                        "void"),
                255);

        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2",
                        "showFreeExpDialog",
                        "com.zaltavan.dratatro.app.shenlun.Correction.SLManualActivity",
                        "",
                        "",
                        "",
                        "void"),
                287);

        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2",
                        "goBuy",
                        "com.zaltavan.dratatro.app.shenlun.Correction.SLManualActivity",
                        "",
                        "",
                        "",
                        "void"),
                369);

        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2",
                        "toBigBuy",
                        "com.zaltavan.dratatro.app.shenlun.Correction.SLManualActivity",
                        "",
                        "",
                        "",
                        "void"),
                379);

        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2",
                        "toSmallBuy",
                        "com.zaltavan.dratatro.app.shenlun.Correction.SLManualActivity",
                        "",
                        "",
                        "",
                        "void"),
                385);

        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2",
                        "toAllBuy",
                        "com.zaltavan.dratatro.app.shenlun.Correction.SLManualActivity",
                        "",
                        "",
                        "",
                        "void"),
                391);
    }

    // rethrows a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is. The
        // method never returns normally; its RuntimeException return type only lets callers write
        // "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
