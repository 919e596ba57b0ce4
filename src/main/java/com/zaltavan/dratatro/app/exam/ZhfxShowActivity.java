/*
 * Shows one essay question of the analysis type, fetched by the id passed to launch, and lets the
 * user write an answer, save it as a draft, or submit it for correction. getData loads the
 * question detail, and its callback fills the shared fields (question id, subject type id, word
 * limit, material ids, next id) that the click handlers and the text watcher read later.
 * Submitting reads the remaining correction count that getAccount stores in mHaveNum and chooses
 * between a confirm dialog and a purchase dialog. The next button swaps in the next question's id
 * and reloads both the account and the detail.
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
import com.zaltavan.dratatro.entity.RqrecordSaveEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dratatro.zaltavan.com.xclibrary.friend.mvp.model.AccountEntity;

/**
 * 综合分析
 */
public class ZhfxShowActivity extends BaseActivity {

    /**
     * Intent extra keys. launch writes these keys and initView reads them, so both sides must use
     * the same constants.
     */
    public static String TITLE = "title";
    public static String SYSID = "sysId";
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.tv_zhfx_title)
    TextView tvZhfxTitle;
    @BindView(R.id.tv_zhfx_source)
    TextView tvZhfxSource;
    @BindView(R.id.tv_zhfx_request)
    TextView tvZhfxRequest;
    @BindView(R.id.tv_zhfx_stringNum)
    TextView tvZhfxStringNum;
    @BindView(R.id.tv_zhfx_jiexi)
    TextView tvZhfxJieXi;
    @BindView(R.id.tv_zhfx_find)
    TextView tvZhfxFind;
    @BindView(R.id.sv_zhfx_content)
    ScrollView ScrollView;
    @BindView(R.id.tv_zhfx_next)
    TextView tvZhfxNext;
    @BindView(R.id.ll_zhfx_question)
    LinearLayout llZhfxQuestion;
    @BindView(R.id.ll_zhfx_jiexi)
    LinearLayout llZhfxJiexi;
    @BindView(R.id.et_zhfx_answer)
    EditText etZhfxAnswer;
    @BindView(R.id.wv_zhfx_pigai)
    WebView wvZhfxPigai;
    @BindView(R.id.tv_zhfx_save)
    TextView tvZhfxSave;
    @BindView(R.id.tv_zhfx_submit)
    TextView tvZhfxSubmit;
    @BindView(R.id.tv_pg_holdText)
    TextView tvPgHoldText;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private String mTitle;
    private String mSysId;
    /**
     * Remaining correction count kept as a decimal string. getAccount writes it from the account
     * balance, and submitAnswer parses it to pick which dialog to show.
     */
    private String mHaveNum;
    /**
     * Detail of the most recently loaded question. The analysis toggle reads its analysis HTML
     * when it builds the analysis view.
     */
    private EssayQuestionDetailEntity.ResultBean mResultBean;
    private WebView mWvQuestion;
    /**
     * Answer length limit taken from restrictWord. The text watcher counts characters against it
     * and truncates anything longer. It is 0 until the first detail load sets it.
     */
    private int mStringNum;
    private ArrayList<String> mMaterialIds;
    /**
     * A new WebView is created each time the analysis is shown and is detached when it is hidden,
     * so at most one analysis view sits in llZhfxJiexi at a time.
     */
    private WebView mWvJiexi;
    /**
     * The question id and mSubjectTypeId are both copied from the loaded detail and sent in every
     * save and submit payload.
     */
    private String mQuestionId;
    /**
     * Id of the following question from the detail response. An empty value makes the next button
     * show a toast instead of loading.
     */
    private String mNextSysId;

    /**
     * Starts this screen with the title shown in the header and the id of the question to load.
     */
    public static void launch(Activity activity, String title, String sysId) {
        Intent intent = new Intent(activity, ZhfxShowActivity.class);
        intent.putExtra(SYSID, sysId);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
    }

    /**
     * Starts as true and is not reassigned in this class, so the analysis toggle takes its first
     * branch. The upgrade dialog is reached only when this is false.
     */
    private boolean isVip = true;
    private String mSubjectTypeId;

    @Override
    public void initView() {
        // These extras must be read here, before getData runs, because getData loads the question
        // from mSysId.
        mTitle = getIntent().getStringExtra(TITLE);
        mSysId = getIntent().getStringExtra(SYSID);
        tvZhfxNext.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mTitle)){
            tvHeaderTitle.setText(mTitle);
        }
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The question WebView is built in code once and reused. Each later detail load replaces
        // its HTML instead of adding another view.
        mWvQuestion = new WebView(this);
        mWvQuestion.getSettings().setDefaultFontSize(16);
        llZhfxQuestion.addView(mWvQuestion);
        tvZhfxJieXi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVip){
                    // The button's own label holds the toggle state. The first label builds and
                    // attaches a new analysis WebView, and the other label removes the current
                    // one.
                    if (tvZhfxJieXi.getText().toString().equals("查看解析")){
                        tvZhfxJieXi.setText("隐藏解析");
                        mWvJiexi = new WebView(ZhfxShowActivity.this);
                        mWvJiexi.getSettings().setDefaultFontSize(16);
                        mWvJiexi.loadDataWithBaseURL(null,mResultBean.getAnalysis(), "text/html", "utf-8", null);
                        llZhfxJiexi.addView(mWvJiexi);
                    }else {
                        tvZhfxJieXi.setText("查看解析");
                        llZhfxJiexi.removeView(mWvJiexi);
                    }
                }else {
                    final NormalDialog dialog = new NormalDialog(ZhfxShowActivity.this);
                    dialog.content("该解析为VIP专享，是否升级VIP？")
                            .contentTextSize(15f)
                            .style(NormalDialog.STYLE_TWO)
                            .titleTextSize(23)
                            .btnText("升级VIP", "取消")
                            .btnTextColor(Color.parseColor("#409ED7"), Color.parseColor("#409ED7"))
                            .btnTextSize(16f, 16f)
                            .showAnim(new Swing())
                            .dismissAnim(new SlideBottomExit())
                            .show();
                    // In this dialog the left button opens the VIP upgrade screen and the right
                    // button only dismisses.
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {//左边
                                @Override
                                public void onBtnClick() {
                                    dialog.superDismiss();
                                    MineUpVipActivity.launch(ZhfxShowActivity.this);
                                }
                            },
                            new OnBtnClickL() {//右边
                                @Override
                                public void onBtnClick() {
                                    dialog.superDismiss();
                                }
                            }
                    );
                }
            }
        });
        tvZhfxFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhfxExamMaterialActivity.launch(ZhfxShowActivity.this,mMaterialIds);
            }
        });
        tvZhfxSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAnswer();
            }
        });
        tvZhfxSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAnswer();
            }
        });
        tvZhfxNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updating mSysId keeps it pointing at the question on screen. The account is
                // refreshed so the next submit sees a current count, and the scroll resets so the
                // new question starts at the top.
                if (!TextUtils.isEmpty(mNextSysId)){
                    mSysId = mNextSysId;
                    getAccount();
                    getEssayQuestionDetail(mNextSysId);
                    ScrollView.scrollTo(0, 0);
                }else {
                    ToastUtil.showShortToast(ZhfxShowActivity.this,"暂无下一题信息");
                }
            }
        });
        etZhfxAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The limit compares character count, not words. For example, with a limit of 300,
                // pasting text that reaches 305 characters shows a toast and sets the first 300
                // characters. That setText runs this callback again with length 300, which passes
                // the check and shows "300/300". The cursor is then moved to the end.
                if (s.length() <= mStringNum) {
                    tvZhfxStringNum.setText(String.format("%s/%s", s.length(), mStringNum));
                } else {
                    ToastUtil.showShortToast(ZhfxShowActivity.this,"输入字数长度大于限制字数长度");
                    String newStr = String.valueOf(s);
                    etZhfxAnswer.setText(newStr.subSequence(0, mStringNum));
                    etZhfxAnswer.setSelection(etZhfxAnswer.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home_zhfx_detail;
    }

    @Override
    public void createActivity(Bundle bundle) {
    }

    /**
     * When no id was passed, nothing is requested and the page keeps its layout defaults.
     */
    @Override
    public void getData() {
        if (!TextUtils.isEmpty(mSysId)) {
            getEssayQuestionDetail(mSysId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The answer is trimmed, so input made only of whitespace counts as empty and is refused with
     * a toast. With a count above 0, the confirm dialog shows that number, and its right button
     * calls goSubmit with the trimmed text. With a count of 0 or less, the right button opens the
     * recharge screen instead. In both dialogs the left button only dismisses.
     */
    private void submitAnswer() {
        final String content = etZhfxAnswer.getText().toString().trim();
        if (!TextUtils.isEmpty(content)){
                if (Integer.parseInt(mHaveNum) > 0) {
                    final NormalDialog dialog = new NormalDialog(this);
                    dialog.content("当前剩余专项批改次数为：" + mHaveNum + " 次")
                            .contentTextSize(15f)
                            .style(NormalDialog.STYLE_TWO)
                            .titleTextSize(23)
                            .btnText("取消", "提交批改")
                            .btnTextColor(Color.parseColor("#409ED7"), Color.parseColor("#409ED7"))
                            .btnTextSize(16f, 16f)
                            .showAnim(new Swing())
                            .dismissAnim(new SlideBottomExit())
                            .show();
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {//左边
                                @Override
                                public void onBtnClick() {
                                    dialog.superDismiss();
                                }
                            },
                            new OnBtnClickL() {//右边
                                @Override
                                public void onBtnClick() {
                                    dialog.superDismiss();
                                    goSubmit(content);
                                }
                            }
                    );
                } else {
                    final NormalDialog dialog = new NormalDialog(this);
                    dialog.content("您所剩专项批改次数不足，是否购买？")
                            .contentTextSize(15f)
                            .style(NormalDialog.STYLE_TWO)
                            .titleTextSize(23)
                            .btnText("取消", "购买")
                            .btnTextColor(Color.parseColor("#409ED7"), Color.parseColor("#409ED7"))
                            .btnTextSize(16f, 16f)
                            .showAnim(new Swing())
                            .dismissAnim(new SlideBottomExit())
                            .show();
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {//左边
                                @Override
                                public void onBtnClick() {
                                    dialog.superDismiss();
                                }
                            },
                            new OnBtnClickL() {//右边
                                @Override
                                public void onBtnClick() {
                                    dialog.superDismiss();
                                    MineRechangeZXActivity.launch(ZhfxShowActivity.this);
                                }
                            }
                    );
                }
        } else {
            ToastUtil.showShortToast(ZhfxShowActivity.this, "答题内容不能为空");
        }
    }

    /**
     * Builds the same payload as saveAnswer: subject type id, question id and answer. The payload
     * is serialized to JSON, and its bytes from getBytes are Base64-encoded into the single form
     * field encryptJson. Only a successful response locks the editor and both buttons and marks
     * the question as submitted. On failure just the loading dialog is dismissed, so the answer
     * stays editable and can be sent again.
     */
    private void goSubmit(String content) {
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        Map<String, String> params = new HashMap<>();
        RqrecordSaveEntity submitEntity = new RqrecordSaveEntity();
        submitEntity.setSubjectTypeId(mSubjectTypeId);
        submitEntity.setEssayQuestionId(mQuestionId);
        submitEntity.setUserAnswer(content);
        String json = JsonMananger.beanToJson(submitEntity);
        params.put("encryptJson", Base64.encode(json.getBytes()));
        httpUtil.doPost("https://www.exam-service.example/app/v2/paper/essayQuestion/record/correction", params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // These are the same widget states the detail load applies when a question's state
                // is not "01", so a reloaded question and a just-submitted one look alike.
                etZhfxAnswer.setEnabled(false);
                tvZhfxSave.setEnabled(false);
                tvZhfxSubmit.setEnabled(false);
                tvZhfxSubmit.setText("已提交");
                tvZhfxSubmit.setTextColor(ContextCompat.getColor(ZhfxShowActivity.this, R.color.bg_header_red));
                mLoadingDialog.cancel();
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }

    /**
     * Sends the trimmed answer to the save endpoint as a draft, with the same Base64 JSON form
     * field as goSubmit. Neither callback changes the editor or the buttons; both only dismiss the
     * loading dialog.
     */
    private void saveAnswer() {
        String content = etZhfxAnswer.getText().toString().trim();
        if (!TextUtils.isEmpty(content)){
            mLoadingDialog.show(this);
            HttpUtil httpUtil = new HttpUtil();
            Map<String, String> params = new HashMap<>();
            RqrecordSaveEntity submitEntity = new RqrecordSaveEntity();
            submitEntity.setSubjectTypeId(mSubjectTypeId);
            submitEntity.setEssayQuestionId(mQuestionId);
            submitEntity.setUserAnswer(content);
            String json = JsonMananger.beanToJson(submitEntity);
            params.put("encryptJson", Base64.encode(json.getBytes()));
            httpUtil.doPost("https://www.exam-service.example/app/paper/essayQuestion/record/save", params, new JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    mLoadingDialog.cancel();
                }

                @Override
                public void onFailed(Exception e) {
                    mLoadingDialog.cancel();
                }
            });
        }else {
            ToastUtil.showShortToast(ZhfxShowActivity.this,"答题内容不能为空");
        }
    }

    /**
     * Fetches the question with the given id. On a parsed response, it copies the ids, texts,
     * limit and next id into the fields, loads the HTML parts into their WebViews, and sets
     * editability from the state. If parsing gives null or the request fails, only the loading
     * dialog is dismissed.
     */
    private void getEssayQuestionDetail(String sysId) {
        mLoadingDialog.show(this);
        // flContent covers the page while a question loads and is hidden once every field has
        // been filled.
        flContent.setVisibility(View.VISIBLE);
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.doGet("https://www.exam-service.example/api/paper/essayQuestion/detail/demo/" + sysId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                EssayQuestionDetailEntity entity = JsonMananger.jsonToBean(json, EssayQuestionDetailEntity.class);
                if (entity != null) {
                    mResultBean = entity.getResult();
                    mQuestionId = mResultBean.getSysId();
                    mSubjectTypeId = mResultBean.getSubjectTypeId();
                    // Each text view is written only when its value is non-empty. A blank value
                    // leaves whatever text that view already showed, including text from a
                    // previously loaded question.
                    if (!TextUtils.isEmpty(mResultBean.getTopTitle())) {
                        tvZhfxTitle.setText(mResultBean.getTopTitle());
                    }
                    if (!TextUtils.isEmpty(mResultBean.getTitle())) {
                        mWvQuestion.loadDataWithBaseURL(null, mResultBean.getTitle(), "text/html", "utf-8", null);
                        // The entry animation replays on every load, including loads made through
                        // the next button.
                        Animation scaleIn = AnimationUtils.loadAnimation(ZhfxShowActivity.this, R.anim.anim_in_article);
                        mWvQuestion.startAnimation(scaleIn);
                    }
                    if (!TextUtils.isEmpty(mResultBean.getSubheading())) {
                        tvZhfxSource.setText("来源：" + mResultBean.getSubheading());
                    }
                    if (!TextUtils.isEmpty(mResultBean.getRequirement())) {
                        tvZhfxRequest.setText("要求：" + Html.fromHtml(mResultBean.getRequirement()));
                    }
                    if (!TextUtils.isEmpty(mResultBean.getMarkingOpinion())) {
                        tvPgHoldText.setVisibility(View.VISIBLE);
                        wvZhfxPigai.loadDataWithBaseURL(null, mResultBean.getMarkingOpinion(), "text/html", "utf-8", null);
                    } else {
                        tvPgHoldText.setVisibility(View.VISIBLE);
                    }
                    // The counter is reset to 0 before the stored answer is put back, so it shows
                    // the loaded answer's length once the watcher runs.
                    mStringNum = mResultBean.getRestrictWord();
                    tvZhfxStringNum.setText(String.format("0/%s", mStringNum));
                    mMaterialIds = (ArrayList<String>) mResultBean.getMaterialIds();
                    mNextSysId = mResultBean.getNextSysId();
                    // This runs after mStringNum is set above. The stored answer then passes
                    // through the watcher against the new limit and updates the counter. If it ran
                    // first, it would be checked against the previous question's limit.
                    etZhfxAnswer.setText(mResultBean.getUserAnswer());
                    // State "01" is the only value that leaves the answer editable with save and
                    // submit enabled. Any other value, including null, locks them and labels the
                    // submit button as already submitted.
                    if ("01".equals(mResultBean.getState())){
                        etZhfxAnswer.setEnabled(true);
                        tvZhfxSubmit.setEnabled(true);
                        tvZhfxSave.setEnabled(true);
                    }else {
                        etZhfxAnswer.setEnabled(false);
                        tvZhfxSubmit.setEnabled(false);
                        tvZhfxSave.setEnabled(false);
                        tvZhfxSubmit.setText("已提交");
                        tvZhfxSubmit.setTextColor(ContextCompat.getColor(ZhfxShowActivity.this, R.color.bg_header_red));
                    }
                    flContent.setVisibility(View.GONE);
                    mLoadingDialog.cancel();
                } else {
                    mLoadingDialog.cancel();
                }
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }

    /**
     * Fetches the account and stores its balance count in mHaveNum as a string. The loading dialog
     * is dismissed before parsing. When the response does not parse, mHaveNum keeps its previous
     * value.
     */
    public void getAccount() {
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.doGet("https://www.exam-service.example/app/v2/money/account/02", new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                mLoadingDialog.cancel();
                AccountEntity accountEntity = JsonMananger.jsonToBean(json, AccountEntity.class);
                if (accountEntity != null) {
                    mHaveNum = String.valueOf(accountEntity.getResult().getBalanceNum());
                }
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }

}
