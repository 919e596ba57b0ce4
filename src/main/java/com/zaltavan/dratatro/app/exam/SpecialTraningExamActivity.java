/*
 * Shows one essay question loaded by the sysId extra, takes a typed answer under an optional
 * character limit, and either saves it or submits it for correction. getEssayQuestionDetail fills
 * mResultBean through showQuestion; material, analysis and save all read that field and stop while
 * it is null. onResume refetches VIP state and the remaining correction count into isVip and
 * mHaveNum, which gate the analysis and the submit path. Every request that shows mLoadingDialog
 * cancels it in both its success and failure callbacks.
 */
package com.zaltavan.dratatro.app.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.URLInterface;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.utils.security.Base64;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.mine.activity.MineRechangeZXActivity;
import com.zaltavan.dratatro.app.mine.activity.MineUpVipActivity;
import com.zaltavan.dratatro.app.mine.activity.ServiceActivity;
import com.zaltavan.dratatro.app.testbank.adapter.SimpleImgAdapter;
import com.zaltavan.dratatro.entity.EssayQuestionDetailEntity;
import com.zaltavan.dratatro.entity.MaterialEntity;
import com.zaltavan.dratatro.entity.MyVipEntity;
import com.zaltavan.dratatro.entity.RqMaterialEntity;
import com.zaltavan.dratatro.entity.RqrecordSaveEntity;
import com.zaltavan.dratatro.widget.DialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dratatro.zaltavan.com.xclibrary.aacp.utils.MyDataHelper;
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.AccountEntity;

/**
 * 专项训练答题：按 sysId 加载题目和材料，文字作答，保存或提交批改（消耗一次专项批改次数），
 * 查看解析（VIP）和批改结果
 */
public class SpecialTraningExamActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.tv_zhfx_title)
    TextView tvZhfxTitle;
    @BindView(R.id.tv_zhfx_source)
    TextView tvZhfxSource;
    @BindView(R.id.tv_zhfx_find)
    TextView tvZhfxFind;
    @BindView(R.id.et_zhfx_answer)
    EditText etZhfxAnswer;
    @BindView(R.id.tv_zhfx_save)
    TextView tvZhfxSave;
    @BindView(R.id.tv_zhfx_jiexi)
    TextView tvZhfxJieXi;
    @BindView(R.id.tv_zhfx_submit)
    TextView tvZhfxSubmit;
    @BindView(R.id.wv_zhfx_pigai)
    WebView wvZhfxPigai;
    @BindView(R.id.tv_zhfx_request)
    TextView tvZhfxRequest;
    @BindView(R.id.tv_zhfx_stringNum)
    TextView tvZhfxStringNum;
    @BindView(R.id.sv_zhfx_content)
    ScrollView mScrollView;
    @BindView(R.id.ll_zhfx_jiexi)
    LinearLayout llZhfxJiexi;
    @BindView(R.id.ll_zhfx_question)
    FrameLayout llZhfxQuestion;
    @BindView(R.id.ll_special_traning_material)
    WebView mLlSpecialTraningMaterial;
    @BindView(R.id.tv_pg_holdText)
    TextView tvPgHoldText;
    @BindView(R.id.tv_show_hint)
    TextView mTvShowHint;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.fl_et_zhfx_answer)
    FrameLayout mFlEtAnswer;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.ll_take_photo)
    LinearLayout mLlTakePhoto;
    @BindView(R.id.gv_zj_anwer_imgs)
    GridView gvZjAnwerImgs;
    @BindView(R.id.gv_show_imgs)
    GridView gvShowImgs;
    @BindView(R.id.tv_zj_answer_number)
    TextView tvZjAnswerNumber;
    @BindView(R.id.ll_show_photo)
    LinearLayout mLlShowPhoto;

    /**
     * Intent extra keys: launch writes both, initView reads the title and getData reads the sysId.
     */
    public static final String TITLE = "title";
    public static final String SYSID = "sysId";

    /**
     * Created in initView and placed in the llZhfxQuestion frame; showQuestion loads the question
     * HTML into it.
     */
    private WebView mWvQuestion;
    /**
     * Non-null exactly while the analysis is shown; showAnalysis toggles on it.
     */
    private TextView mTvAnalysis;
    /**
     * Null until the detail request succeeds.
     */
    private EssayQuestionDetailEntity.ResultBean mResultBean;
    /**
     * 限制字数，0 表示不限
     */
    private int mStringNum;
    /**
     * 剩余专项批改次数，null 表示尚未取到
     */
    private Integer mHaveNum;
    /**
     * False until getVipState's response sets it, so a tap on the analysis before then gets the
     * upgrade dialog.
     */
    private boolean isVip;
    /**
     * Set only after a material response parses, so a failed request is retried on the next show.
     */
    private boolean isMaterialLoaded;

    public static void launch(Activity activity, String title, String sysId) {
        Intent intent = new Intent(activity, SpecialTraningExamActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(SYSID, sysId);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_special_traning_exam;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra(TITLE);
        if (!TextUtils.isEmpty(title)) {
            tvHeaderTitle.setText(title);
        }
        tvHeaderRight.setVisibility(View.GONE);
        // 只支持文字作答
        mTabLayout.setVisibility(View.GONE);
        mLlTakePhoto.setVisibility(View.GONE);
        mLlShowPhoto.setVisibility(View.GONE);
        // The material WebView starts hidden; showMaterial swaps it with the question scroll view.
        mLlSpecialTraningMaterial.setVisibility(View.GONE);
        mWvQuestion = new WebView(this);
        mWvQuestion.getSettings().setDefaultFontSize(16);
        llZhfxQuestion.addView(mWvQuestion);
        ivHeaderLeft.setOnClickListener(this);
        llHeaderKefu.setOnClickListener(this);
        tvZhfxFind.setOnClickListener(this);
        tvZhfxJieXi.setOnClickListener(this);
        tvZhfxSave.setOnClickListener(this);
        tvZhfxSubmit.setOnClickListener(this);
        etZhfxAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint shows only while the field is empty.
                mTvShowHint.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
                // With a limit of 0 or less the counter shows the bare length, e.g. "12";
                // otherwise "12/500". Typing the 501st character under a limit of 500 shows a
                // toast, keeps the first 500 characters and moves the cursor to the end.
                if (mStringNum <= 0 || s.length() <= mStringNum) {
                    tvZhfxStringNum.setText(mStringNum <= 0 ? String.valueOf(s.length()) : String.format("%s/%s", s.length(), mStringNum));
                } else {
                    ToastUtil.showShortToast(SpecialTraningExamActivity.this, "输入字数长度大于限制字数长度");
                    etZhfxAnswer.setText(s.subSequence(0, mStringNum));
                    etZhfxAnswer.setSelection(etZhfxAnswer.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void getData() {
        // Without a sysId no request is made and the screen stays empty.
        String sysId = getIntent().getStringExtra(SYSID);
        if (!TextUtils.isEmpty(sysId)) {
            getEssayQuestionDetail(sysId);
        }
    }

    /**
     * 从升级VIP、购买批改次数页返回后刷新
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the screen first shows, so these calls fill isVip and mHaveNum
        // initially as well.
        getVipState();
        getAccount();
    }

    @Override
    public void onClick(View v) {
        // Save stores the answer without spending a correction; submit goes through the count
        // check first.
        switch (v.getId()) {
            case R.id.iv_header_left:
                finish();
                break;
            case R.id.ll_header_kefu:
                ServiceActivity.launch(this);
                break;
            case R.id.tv_zhfx_find:
                showMaterial();
                break;
            case R.id.tv_zhfx_jiexi:
                showAnalysis();
                break;
            case R.id.tv_zhfx_save:
                saveAnswer(false);
                break;
            case R.id.tv_zhfx_submit:
                submitAnswer();
                break;
            default:
                break;
        }
    }

    /**
     * 材料与题目内容切换显示，材料首次显示时加载
     */
    private void showMaterial() {
        // A second tap returns to the question scroll view.
        if (mLlSpecialTraningMaterial.getVisibility() == View.VISIBLE) {
            mLlSpecialTraningMaterial.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            tvZhfxFind.setText("查看材料");
            return;
        }
        // Material ids come from the loaded question; with none, the view is not switched.
        if (mResultBean == null || mResultBean.getMaterialIds() == null || mResultBean.getMaterialIds().isEmpty()) {
            ToastUtil.showShortToast(this, "暂无材料");
            return;
        }
        mLlSpecialTraningMaterial.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
        tvZhfxFind.setText("返回题目");
        // The ids are copied into a new ArrayList for the request entity; once loaded, later shows
        // reuse the WebView's content.
        if (!isMaterialLoaded) {
            getMaterial(new ArrayList<>(mResultBean.getMaterialIds()));
        }
    }

    private void showAnalysis() {
        if (mResultBean == null) {
            return;
        }
        // Non-VIPs get an upgrade prompt; after upgrading, onResume refreshes isVip.
        if (!isVip) {
            DialogHelper.alertNormalDialog(this, "该解析为VIP专享，是否升级VIP？", Arrays.asList("取消", "升级VIP"), new DialogHelper.OnItemClick() {
                @Override
                public void onOk() {
                    MineUpVipActivity.launch(SpecialTraningExamActivity.this);
                }
            });
            return;
        }
        // The analysis view is rebuilt from mResultBean on each show and removed on hide; a null
        // analysis shows a placeholder text.
        if (mTvAnalysis == null) {
            mTvAnalysis = new TextView(this);
            mTvAnalysis.setTextSize(15);
            mTvAnalysis.setText(Html.fromHtml(mResultBean.getAnalysis() == null ? "暂无解析" : mResultBean.getAnalysis()));
            llZhfxJiexi.addView(mTvAnalysis);
            tvZhfxJieXi.setText("隐藏解析");
        } else {
            llZhfxJiexi.removeView(mTvAnalysis);
            mTvAnalysis = null;
            tvZhfxJieXi.setText("查看解析");
        }
    }

    private void submitAnswer() {
        // Trimmed, so a whitespace-only answer counts as empty.
        final String answer = etZhfxAnswer.getText().toString().trim();
        if (TextUtils.isEmpty(answer)) {
            ToastUtil.showShortToast(this, "答题内容不能为空");
            return;
        }
        // mHaveNum is null until getAccount succeeds; this asks for another fetch and tells the
        // user to retry.
        if (mHaveNum == null) {
            ToastUtil.showShortToast(this, "正在获取剩余批改次数，请稍后再试");
            getAccount();
            return;
        }
        // With a count of 1 or more the user confirms before saveAnswer(true) runs; with 0 or less
        // they are offered the purchase page.
        if (mHaveNum > 0) {
            DialogHelper.alertNormalDialog(this, "当前剩余专项批改次数为：" + mHaveNum + " 次", Arrays.asList("取消", "提交批改"), new DialogHelper.OnItemClick() {
                @Override
                public void onOk() {
                    saveAnswer(true);
                }
            });
        } else {
            DialogHelper.alertNormalDialog(this, "您所剩专项批改次数不足，是否购买？", Arrays.asList("取消", "购买"), new DialogHelper.OnItemClick() {
                @Override
                public void onOk() {
                    MineRechangeZXActivity.launch(SpecialTraningExamActivity.this);
                }
            });
        }
    }

    /**
     * 保存答案；submit 为 true 时提交批改，成功后不能再修改
     */
    private void saveAnswer(final boolean submit) {
        String answer = etZhfxAnswer.getText().toString().trim();
        // A missing question shows the same empty-answer toast.
        if (TextUtils.isEmpty(answer) || mResultBean == null) {
            ToastUtil.showShortToast(this, "答题内容不能为空");
            return;
        }
        mLoadingDialog.show(this);
        // The entity is turned into JSON, its bytes Base64-encoded under the encryptJson key; the
        // same body goes to either the save or the correction URL, chosen by submit.
        RqrecordSaveEntity entity = new RqrecordSaveEntity();
        entity.setSubjectTypeId(mResultBean.getSubjectTypeId());
        entity.setEssayQuestionId(mResultBean.getSysId());
        entity.setUserAnswer(answer);
        Map<String, String> params = new HashMap<>();
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(entity).getBytes()));
        String url = submit ? URLInterface.RECORDCORRECTION : URLInterface.SPECIALIZED_TRAINING_RECORD_SAVE;
        new HttpUtil().doPost(url, params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                mLoadingDialog.cancel();
                // After a submit the answer is locked and the count refetched, since a correction
                // was used.
                if (submit) {
                    setEditable(false);
                    getAccount();
                    DialogHelper.alertNormalDialog(SpecialTraningExamActivity.this, "提交成功，我们的老师会在三个工作日内批改完成！", Arrays.asList("确定"), null);
                } else {
                    ToastUtil.showShortToast(SpecialTraningExamActivity.this, "保存成功");
                }
            }

            @Override
            public void onFailed(Exception e) {
                // Failure only closes the dialog; the answer stays editable and no message is
                // shown.
                mLoadingDialog.cancel();
            }
        });
    }

    private void setEditable(boolean editable) {
        // Field, save and submit are switched together, and the submit label shows which state the
        // screen is in.
        etZhfxAnswer.setEnabled(editable);
        tvZhfxSave.setEnabled(editable);
        tvZhfxSubmit.setEnabled(editable);
        tvZhfxSubmit.setText(editable ? "提交批改" : "已提交");
    }

    private void getEssayQuestionDetail(String sysId) {
        mLoadingDialog.show(this);
        // The sysId is appended directly to the detail URL.
        new HttpUtil().doGet(URLInterface.ESSAYQUESTIONDETAIL + sysId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                mLoadingDialog.cancel();
                EssayQuestionDetailEntity bean = JsonMananger.jsonToBean(json, EssayQuestionDetailEntity.class);
                if (bean != null && bean.getResult() != null) {
                    showQuestion(bean.getResult());
                }
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }

    private void showQuestion(EssayQuestionDetailEntity.ResultBean result) {
        // Stored first because material, analysis and save read it later.
        mResultBean = result;
        tvZhfxTitle.setText(result.getTopTitle());
        if (!TextUtils.isEmpty(result.getTitle())) {
            mWvQuestion.loadDataWithBaseURL(null, result.getTitle(), "text/html", "utf-8", null);
        }
        if (!TextUtils.isEmpty(result.getSubheading())) {
            tvZhfxSource.setText("来源：" + result.getSubheading());
        }
        if (!TextUtils.isEmpty(result.getRequirement())) {
            tvZhfxRequest.setText("要求：" + Html.fromHtml(result.getRequirement()));
        }
        // 先设限制字数，再填入已保存的答案，避免被按旧的限制截断
        mStringNum = result.getRestrictWord();
        tvZhfxStringNum.setText(String.format("0/%s", mStringNum));
        etZhfxAnswer.setText(result.getUserAnswer());
        // Editing is allowed only when the state equals "01"; any other state disables it and
        // labels the submit button as submitted.
        setEditable("01".equals(result.getState()));
        // The marking opinion and its heading show only when the opinion is non-empty.
        boolean marked = !TextUtils.isEmpty(result.getMarkingOpinion());
        tvPgHoldText.setVisibility(marked ? View.VISIBLE : View.GONE);
        wvZhfxPigai.setVisibility(marked ? View.VISIBLE : View.GONE);
        if (marked) {
            wvZhfxPigai.loadDataWithBaseURL(null, result.getMarkingOpinion(), "text/html", "utf-8", null);
        }
        if (!TextUtils.isEmpty(result.getMarkingScore())) {
            mTvScore.setText("得分：" + result.getMarkingScore());
        }
        // These can reveal the photo sections hidden in initView whenever the question carries
        // images.
        showImages(result.getUserImgs(), mLlTakePhoto, gvZjAnwerImgs);
        if (result.getUserImgs() != null) {
            tvZjAnswerNumber.setText(String.format("已上传 %s 张", result.getUserImgs().size()));
        }
        showImages(result.getMarkingImgs(), mLlShowPhoto, gvShowImgs);
    }

    private void showImages(List<String> images, View container, GridView gridView) {
        // A null or empty list hides the whole section.
        if (images == null || images.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        gridView.setAdapter(new SimpleImgAdapter(this, images));
    }

    private void getMaterial(ArrayList<String> materialIds) {
        mLoadingDialog.show(this);
        RqMaterialEntity rqMaterialEntity = new RqMaterialEntity();
        rqMaterialEntity.setMaterialIds(materialIds);
        Map<String, String> params = new HashMap<>();
        params.put("encryptJson", Base64.encode(JsonMananger.beanToJson(rqMaterialEntity).getBytes()));
        new HttpUtil().doPost(URLInterface.MATERIALDETAIL, params, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                mLoadingDialog.cancel();
                MaterialEntity materialEntity = JsonMananger.jsonToBean(json, MaterialEntity.class);
                if (materialEntity != null && materialEntity.getResult() != null) {
                    isMaterialLoaded = true;
                    mLlSpecialTraningMaterial.loadDataWithBaseURL(null, materialEntity.getResult().getContent(), "text/html", "utf-8", null);
                }
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }

    private void getVipState() {
        // The result is also handed to MyDataHelper; a failed request keeps the previous isVip.
        new HttpUtil().doPut(URLInterface.MYVIP, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                MyVipEntity myVipEntity = JsonMananger.jsonToBean(json, MyVipEntity.class);
                if (myVipEntity != null && myVipEntity.getResult() != null) {
                    isVip = myVipEntity.getResult().isSlVip();
                    MyDataHelper.Companion.vip(myVipEntity.getResult());
                }
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }

    /**
     * 专项批改次数（账户类型02）
     */
    private void getAccount() {
        // A failed request leaves mHaveNum unchanged, still null if never fetched, so submit keeps
        // asking to retry.
        new HttpUtil().doGet(URLInterface.ACCOUNT + "02", new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                AccountEntity accountEntity = JsonMananger.jsonToBean(json, AccountEntity.class);
                if (accountEntity != null && accountEntity.getResult() != null) {
                    mHaveNum = accountEntity.getResult().getBalanceNum();
                }
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }
}
