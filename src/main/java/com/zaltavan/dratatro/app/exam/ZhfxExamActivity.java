/*
 * Shows one essay question loaded by id, and lets the user type a length-limited answer, save it
 * as a draft, submit it for correction, open the analysis and the materials, and move on to the
 * next question. launch puts the title and id into the Intent, and initView reads them and wires
 * every listener. getData then requests the detail, and onResume refreshes the VIP flag and the
 * correction balance. The detail callback fills the shared fields (mResultBean, mQuestionId,
 * mSubjectTypeId, mStringNum, mMaterialIds, mNextSysId) that the save, submit, analysis, material
 * and next handlers read later. Submitting is offered only when mHaveNum, filled by getAccount, is
 * above zero.
 */
package com.zaltavan.dratatro.app.exam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.flyco.animation.Attention.Swing;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mine.activity.MineRechangeZXActivity;
import com.zaltavan.dratatro.app.mine.activity.MineUpVipActivity;
import com.zaltavan.dratatro.entity.EssayQuestionDetailEntity;
import com.zaltavan.dratatro.entity.MyVipEntity;
import com.zaltavan.dratatro.entity.RqrecordSaveEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dratatro.zaltavan.com.xclibrary.aacp.utils.MyDataHelper;
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.AccountEntity;

/**
 * Works through the BaseActivity hooks bindLayout, createActivity, initView and getData rather
 * than overriding onCreate; views come from the ButterKnife bindings below, and mLoadingDialog
 * comes from the base class.
 */
public class ZhfxExamActivity extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_zhfx_title)
    TextView tvZhfxTitle;
    @BindView(R.id.tv_zhfx_stringNum)
    TextView tvZhfxStringNum;
    @BindView(R.id.tv_zhfx_source)
    TextView tvZhfxSource;
    @BindView(R.id.tv_zhfx_request)
    TextView tvZhfxRequest;
    @BindView(R.id.wv_zhfx_pigai)
    WebView wvZhfxPigai;
    @BindView(R.id.tv_zhfx_find)
    TextView tvZhfxFind;
    @BindView(R.id.tv_zhfx_next)
    TextView tvZhfxNext;
    @BindView(R.id.tv_zhfx_save)
    TextView tvZhfxSave;
    @BindView(R.id.et_zhfx_answer)
    EditText etZhfxAnswer;
    @BindView(R.id.tv_zhfx_jiexi)
    TextView tvZhfxJieXi;
    @BindView(R.id.tv_zhfx_submit)
    TextView tvZhfxSubmit;
    @BindView(R.id.sv_zhfx_content)
    ScrollView ScrollView;
    @BindView(R.id.tv_pg_holdText)
    TextView tvPgHoldText;
    @BindView(R.id.ll_zhfx_question)
    LinearLayout llZhfxQuestion;
    @BindView(R.id.ll_zhfx_jiexi)
    LinearLayout llZhfxJiexi;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * mWvQuestion is built once in initView and reused for every question; mWvJiexi is built anew
     * each time the analysis is shown and is removed when it is hidden or when moving to the next
     * question.
     */
    private WebView mWvQuestion, mWvJiexi;
    /**
     * mSysId is the id used to request the detail and is replaced on next; mQuestionId is the
     * sysId echoed in the server result and is the one sent with save and submit.
     */
    private String mTitle, mQuestionId, mSysId;
    /**
     * Comes from the detail result and is sent with both save and submit.
     */
    private String mSubjectTypeId;
    /**
     * Remaining correction count as text, set only when getAccount succeeds; submitAnswer parses
     * it to choose between the confirm dialog and the purchase dialog.
     */
    private String mHaveNum;
    /**
     * Next question id from the latest detail; an empty value makes the next button show a toast
     * instead of loading.
     */
    private String mNextSysId;
    //限制字数
    private int mStringNum;
    /**
     * Material ids from the latest detail, handed unchanged to ZhfxExamMaterialActivity.
     */
    private ArrayList<String> mMaterialIds;
    /**
     * False until getVipState succeeds, so an early tap on the analysis button shows the upgrade
     * dialog; it is re-read on every onResume.
     */
    private boolean isVip;

    /**
     * Intent extra keys shared by launch and initView.
     */
    public static String SYSID = "sysId";
    public static String TITLE = "title";

    /**
     * Callers must pass the question sysId; without it getData requests nothing and the screen
     * stays empty.
     */
    public static void launch(Activity activity, String title, String sysId) {
        Intent intent = new Intent(activity, ZhfxExamActivity.class);
        intent.putExtra(SYSID, sysId);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home_zhfx_detail;
    }

    /**
     * Nothing to do here; all setup happens in initView and getData.
     */
    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Both extras are read once; later navigation changes mSysId in place without touching the
        // Intent.
        mTitle = getIntent().getStringExtra(TITLE);
        mSysId = getIntent().getStringExtra(SYSID);
        if (!TextUtils.isEmpty(mTitle))
            tvHeaderTitle.setText(mTitle);
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //题目内容
        mWvQuestion = new WebView(this);
        // The question WebView is created in code and added to llZhfxQuestion rather than declared
        // in the layout.
        mWvQuestion.getSettings().setDefaultFontSize(16);
        llZhfxQuestion.addView(mWvQuestion);
        //查看解析
        tvZhfxJieXi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVip) {
                    // The button label doubles as the toggle state: "查看解析" means hidden, anything
                    // else means shown.
                    if (tvZhfxJieXi.getText().toString().equals("查看解析")){
                        tvZhfxJieXi.setText("隐藏解析");
                        // mResultBean is set only by a detail response, so the analysis HTML
                        // always belongs to the question currently loaded.
                        mWvJiexi = new WebView(ZhfxExamActivity.this);
                        mWvJiexi.getSettings().setDefaultFontSize(16);
                        mWvJiexi.loadDataWithBaseURL(null, mResultBean.getAnalysis(), "text/html", "utf-8", null);
                        llZhfxJiexi.addView(mWvJiexi);
                    }else {
                        tvZhfxJieXi.setText("查看解析");
                        // Removing the view drops this WebView; the next show builds a fresh one.
                        llZhfxJiexi.removeView(mWvJiexi);
                    }
                } else {
                    // Non-VIP users get a two-button dialog; the upgrade path opens
                    // MineUpVipActivity, and coming back triggers onResume, which re-reads isVip.
                    final NormalDialog dialog = new NormalDialog(ZhfxExamActivity.this);
                    dialog
                            .content("该解析为VIP专享，是否升级VIP？")
                            .contentTextSize(15f)
                            .style(NormalDialog.STYLE_TWO)
                            .titleTextSize(23)
                            .btnText("取消", "升级VIP")
                            .btnTextColor(Color.parseColor("#D4D4D4"), Color.parseColor("#409ED7"))
                            .btnTextSize(16f, 16f)
                            .showAnim(new Swing())
                            .dismissAnim(new SlideBottomExit())
                            .show();
                    dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.superDismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.superDismiss();
                            MineUpVipActivity.launch(ZhfxExamActivity.this);
                        }
                    });

                }
            }
        });
        //素材查看
        tvZhfxFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes whatever list the latest detail supplied; before any detail loads this is
                // null.
                ZhfxExamMaterialActivity.launch(ZhfxExamActivity.this, mMaterialIds);
            }
        });
        //保存答案
        tvZhfxSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAnswer();
            }
        });
        //提交批改
        tvZhfxSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitAnswer();
            }
        });
        //下一题
        tvZhfxNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the analysis toggle and view, refreshes the balance and loads the next
                // detail, so no state from the previous question stays on screen.
                if (!TextUtils.isEmpty(mNextSysId)) {
                    mSysId = mNextSysId;
                    tvZhfxJieXi.setText("查看解析");
                    llZhfxJiexi.removeView(mWvJiexi);
                    getAccount();
                    getEssayQuestionDetail(mNextSysId);
                    // Scrolls back to the top because the ScrollView keeps its offset across the
                    // content swap.
                    ScrollView.scrollTo(0, 0);
                } else
                    ToastUtil.showShortToast(ZhfxExamActivity.this, "暂无下一题信息");
            }
        });
        //监听字数
        etZhfxAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counter shows length/limit, for example "120/500". Over the limit, setText with
                // the first mStringNum characters fires this watcher again at exactly the limit,
                // which then sets the counter to "500/500".
                if (s.length() <= mStringNum)
                    tvZhfxStringNum.setText(String.format("%s/%s", s.length(), mStringNum));
                else {
                    ToastUtil.showShortToast(ZhfxExamActivity.this, "输入字数长度大于限制字数长度");
                    String tempStr = String.valueOf(s);
                    etZhfxAnswer.setText(tempStr.subSequence(0, mStringNum));
                    // setText puts the cursor at the start, so it is moved to the end so the user
                    // can keep typing.
                    etZhfxAnswer.setSelection(etZhfxAnswer.getText().length());//设置光标位置
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });
    }

    @Override
    public void getData() {
        // Without an id nothing is requested and the detail views keep their layout defaults.
        if (!TextUtils.isEmpty(mSysId))
            getEssayQuestionDetail(mSysId);
    }

    /**
     * 页面恢复后刷新VIP状态和剩余次数
     */
    @Override
    protected void onResume() {
        // Runs on first display and on return from the upgrade or recharge screens, so isVip and
        // mHaveNum reflect purchases made there.
        super.onResume();
        getVipState();
        getAccount();
    }

    /**
     * 提交答案
     */
    private void submitAnswer() {
        //答案内容
        final String answerStr = etZhfxAnswer.getText().toString().trim();
        // Trimming makes an answer of only whitespace count as empty.
        if (!TextUtils.isEmpty(answerStr)) {//答案不为空
            // The balance is not decremented here after submitting; it changes only when
            // getAccount runs again, on resume or on next.
            if (Integer.parseInt(mHaveNum) > 0) {
                final NormalDialog dialog = new NormalDialog(this);
                dialog
                        .content("当前剩余专项批改次数为：" + mHaveNum + " 次")
                        .contentTextSize(15f)
                        .style(NormalDialog.STYLE_TWO)
                        .titleTextSize(23)
                        .btnText("取消", "提交批改")
                        .btnTextColor(Color.parseColor("#D4D4D4"), Color.parseColor("#409ED7"))
                        .btnTextSize(16f, 16f)
                        .showAnim(new Swing())
                        .dismissAnim(new SlideBottomExit())
                        .show();
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.superDismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.superDismiss();
                        // Sends the trimmed text captured when the dialog opened, not the current
                        // editor content.
                        goSubmit(answerStr);
                    }
                });
            } else {
                final NormalDialog dialog = new NormalDialog(this);
                dialog
                        .content("您所剩专项批改次数不足，是否购买？")
                        .contentTextSize(15f)
                        .style(NormalDialog.STYLE_TWO)
                        .titleTextSize(23)
                        .btnText("取消", "购买")
                        .btnTextColor(Color.parseColor("#D4D4D4"), Color.parseColor("#409ED7"))
                        .btnTextSize(16f, 16f)
                        .showAnim(new Swing())
                        .dismissAnim(new SlideBottomExit())
                        .show();
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.superDismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.superDismiss();
                        MineRechangeZXActivity.launch(ZhfxExamActivity.this);
                    }
                });
            }
        } else
            ToastUtil.showShortToast(ZhfxExamActivity.this, "答题内容不能为空");
    }

    /*
     * 请求提交
     * */
    private void goSubmit(String answerStr) {
        // Builds an RqrecordSaveEntity, serializes it to JSON, Base64-encodes the bytes and posts
        // them as the single form field encryptJson; saveAnswer builds the same payload.
        mLoadingDialog.show(this);
        HttpUtil util = new HttpUtil();
        Map<String, String> params = new HashMap<>();
        RqrecordSaveEntity rqrecordSaveEntity = new RqrecordSaveEntity();
        rqrecordSaveEntity.setSubjectTypeId(mSubjectTypeId);
        rqrecordSaveEntity.setEssayQuestionId(mQuestionId);
        rqrecordSaveEntity.setUserAnswer(answerStr);
        String requestJson = JsonMananger.beanToJson(rqrecordSaveEntity);
        String data = Base64.encode(requestJson.getBytes());
        params.put("encryptJson", data);
        util.doPost("https://www.exam-service.example/app/v2/paper/essayQuestion/record/correction", params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                //一旦提交答案不能再点击
                etZhfxAnswer.setEnabled(false);
                // Locks the editor and both buttons into the same "已提交" state that the detail
                // callback shows for any state other than "01".
                tvZhfxSave.setEnabled(false);
                tvZhfxSubmit.setEnabled(false);
                tvZhfxSubmit.setText("已提交");
                tvZhfxSubmit.setTextColor(ContextCompat.getColor(ZhfxExamActivity.this, R.color.bg_header_red));
                mLoadingDialog.cancel();
                final NormalDialog dialog = new NormalDialog(ZhfxExamActivity.this);
                // A one-button dialog that also closes on a touch outside or on back.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog
                        .content("提交成功，我们的老师会在三个工作日内批改完成！")
                        .btnTextColor(Color.parseColor("#409ED7"))
                        .contentTextSize(15f)
                        .btnNum(1)
                        .btnText("确定")
                        .showAnim(new Swing())
                        .dismissAnim(new SlideBottomExit())
                        .show();
            }

            @Override
            public void onFailed(Exception error) {
                // On failure only the loading dialog goes away; the controls stay enabled, so the
                // user can submit again.
                mLoadingDialog.cancel();
            }
        });
    }

    /**
     * 保存答案
     */
    private void saveAnswer() {
        // Same payload as goSubmit but a different endpoint, and nothing is locked afterwards, so
        // a draft can be saved any number of times.
        final String answerStr = etZhfxAnswer.getText().toString().trim();
        if (!TextUtils.isEmpty(answerStr)) {//答案不为空
            mLoadingDialog.show(this);
            HttpUtil util = new HttpUtil();
            Map<String, String> params = new HashMap<>();
            RqrecordSaveEntity rqrecordSaveEntity = new RqrecordSaveEntity();
            rqrecordSaveEntity.setSubjectTypeId(mSubjectTypeId);
            rqrecordSaveEntity.setEssayQuestionId(mQuestionId);
            rqrecordSaveEntity.setUserAnswer(answerStr);
            String requestJson = JsonMananger.beanToJson(rqrecordSaveEntity);
            String data = Base64.encode(requestJson.getBytes());
            params.put("encryptJson", data);
            util.doPost("https://www.exam-service.example/app/paper/essayQuestion/record/save", params, new JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    ToastUtil.showShortToast(ZhfxExamActivity.this, "保存成功");
                    mLoadingDialog.cancel();
                }

                @Override
                public void onFailed(Exception error) {
                    mLoadingDialog.cancel();
                }
            });
        } else
            ToastUtil.showShortToast(ZhfxExamActivity.this, "答题内容不能为空");
    }

    /**
     * Latest detail result; read later by the analysis click handler.
     */
    private EssayQuestionDetailEntity.ResultBean mResultBean;

    /*
     *获取专项试题详情
     */
    private void getEssayQuestionDetail(String sysId) {
        mLoadingDialog.show(this);
        // flContent covers the content while loading and is hidden only after a response parses to
        // a non-null bean; on failure it stays visible.
        flContent.setVisibility(View.VISIBLE);
        HttpUtil util = new HttpUtil();
        util.doGet("https://www.exam-service.example/app/v2/paper/essayQuestion/detail/" + sysId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // A null bean skips every update, leaving the previous question's views and fields
                // in place.
                EssayQuestionDetailEntity bean = JsonMananger.jsonToBean(json, EssayQuestionDetailEntity.class);
                if (bean != null) {
                    mResultBean = bean.getResult();
                    mQuestionId = mResultBean.getSysId();
                    mSubjectTypeId = mResultBean.getSubjectTypeId();
                    if (!TextUtils.isEmpty(mResultBean.getTopTitle()))
                        tvZhfxTitle.setText(mResultBean.getTopTitle());
                    if (!TextUtils.isEmpty(mResultBean.getTitle())) {
                        mWvQuestion.loadDataWithBaseURL(null, mResultBean.getTitle(), "text/html", "utf-8", null);
                        // Each question load replays this entry animation on the question WebView.
                        Animation anim_in_article = AnimationUtils.loadAnimation(ZhfxExamActivity.this, R.anim.anim_in_article);
                        mWvQuestion.startAnimation(anim_in_article);
                    }
                    if (!TextUtils.isEmpty(mResultBean.getSubheading()))
                        tvZhfxSource.setText("来源：" + mResultBean.getSubheading());
                    if (!TextUtils.isEmpty(mResultBean.getRequirement()))
                        tvZhfxRequest.setText("要求：" + Html.fromHtml(mResultBean.getRequirement()));
                    // Both branches show the placeholder text; the empty branch loads a blank page
                    // so the previous question's marking opinion does not remain.
                    if (!TextUtils.isEmpty(mResultBean.getMarkingOpinion())) {
                        tvPgHoldText.setVisibility(View.VISIBLE);
                        wvZhfxPigai.loadDataWithBaseURL(null, mResultBean.getMarkingOpinion(), "text/html", "utf-8", null);
                    } else {
                        tvPgHoldText.setVisibility(View.VISIBLE);
                        wvZhfxPigai.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    }
                    // The limit must be set before the saved answer goes into the EditText below.
                    // Otherwise the watcher would cut the answer against the previous question's
                    // limit, or against 0 on first load. The watcher then replaces the "0/limit"
                    // counter with the real length.
                    mStringNum = mResultBean.getRestrictWord();
                    tvZhfxStringNum.setText(String.format("0/%s", mStringNum));
                    // Read by the material button on its next click.
                    mMaterialIds = (ArrayList<String>) mResultBean.getMaterialIds();
                    mNextSysId = mResultBean.getNextSysId();
                    // This setText fires the watcher, which truncates the saved answer to
                    // mStringNum and updates the counter.
                    etZhfxAnswer.setText(mResultBean.getUserAnswer());
                    //修改界面展示-如果答题的状态为01则显示输入框，提交，保存
                    if ("01".equals(mResultBean.getState())) {
                        etZhfxAnswer.setEnabled(true);
                        tvZhfxSubmit.setEnabled(true);
                        tvZhfxSave.setEnabled(true);
                        tvZhfxSubmit.setText("提交批改");
                        tvZhfxSubmit.setTextColor(ContextCompat.getColor(ZhfxExamActivity.this, R.color.text_home_title));
                    } else {
                        etZhfxAnswer.setEnabled(false);
                        tvZhfxSubmit.setEnabled(false);
                        tvZhfxSave.setEnabled(false);
                        tvZhfxSubmit.setText("已提交");
                        tvZhfxSubmit.setTextColor(ContextCompat.getColor(ZhfxExamActivity.this, R.color.bg_header_red));
                    }
                    flContent.setVisibility(View.GONE);
                }
                // The loading dialog closes whether or not the bean parsed.
                mLoadingDialog.cancel();
            }

            @Override
            public void onFailed(Exception error) {
                mLoadingDialog.cancel();
            }
        });
    }

    /**
     * 获取Vip状态
     */
    private void getVipState() {
        // Uses showLong rather than show; the dialog closes on both success and failure.
        mLoadingDialog.showLong(this);
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.doPut("https://www.exam-service.example/circle/api/dynamic/user/status", new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                //解析数据
                MyVipEntity myVipEntity = JsonMananger.jsonToBean(json, MyVipEntity.class);
                if (myVipEntity != null) {
                    // isSlVip drives the analysis gate, and the whole result is also passed to
                    // MyDataHelper.Companion.vip.
                    isVip = myVipEntity.getResult().isSlVip();
                    MyDataHelper.Companion.vip(myVipEntity.getResult());
                }
                mLoadingDialog.cancel();

            }

            @Override
            public void onFailed(Exception error) {

                mLoadingDialog.cancel();
            }
        });
    }

    /**
     * 获取余额
     */
    public void getAccount() {
        // Runs without a loading dialog; a failure leaves mHaveNum at its previous value.
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.doGet("https://www.exam-service.example/app/v2/money/account/02", new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                AccountEntity accountEntity = JsonMananger.jsonToBean(json, AccountEntity.class);
                if (accountEntity != null) {
                    // balanceNum is stored as text, for example 3 becomes "3", and submitAnswer
                    // parses it back when deciding which dialog to show.
                    mHaveNum = String.valueOf(accountEntity.getResult().getBalanceNum());
                }
            }

            @Override
            public void onFailed(Exception error) {

            }
        });
    }

}
