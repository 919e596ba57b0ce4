/*
 * Shows one exam paper: reads a title and a paper id from the launching intent, fetches the
 * paper's detail as JSON over HTTP, and loads four HTML sections into WebViews. Each section sits
 * under a header row that toggles its WebView between hidden and shown, fading it in when shown.
 * initView must run before getData, because getData fetches only when initView has already stored
 * a non-empty paper id. The launch helper writes the extras under the same keys that initView
 * reads.
 */
package com.zaltavan.dratatro.app.exam;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.entity.ZtExamDetailEntity;

public class ZtExamDetailActivity extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    @BindView(R.id.tv_zt_attention)
    TextView tvZtAttention;
    @BindView(R.id.tv_zt_material)
    TextView tvZtMaterial;
    @BindView(R.id.tv_zt_request)
    TextView tvZtRequest;
    @BindView(R.id.tv_zt_answer)
    TextView tvZtAnswer;
    @BindView(R.id.sv_zhfx_content)
    ScrollView svZhfxContent;
    @BindView(R.id.wv_zt_attention)
    WebView wvZtAttention;
    @BindView(R.id.wv_zt_material)
    WebView wvZtMaterial;
    @BindView(R.id.wv_zt_request)
    WebView wvZtRequest;
    @BindView(R.id.wv_zt_answer)
    WebView wvZtAnswer;
    @BindView(R.id.ll_zt_attention)
    LinearLayout llZtAttention;
    @BindView(R.id.ll_zt_material)
    LinearLayout llZtMaterial;
    @BindView(R.id.ll_zt_request)
    LinearLayout llZtRequest;
    @BindView(R.id.ll_zt_answer)
    LinearLayout llZtAnswer;
    @BindView(R.id.tv_zt_title)
    TextView tvZtTitle;
    @BindView(R.id.tv_zt_detail_zd)
    TextView tvZtDetalZd;
    /**
     * Paper id kept as a string; empty or missing means no request is made.
     */
    private String mExamPaperId;
    /**
     * Extra keys shared by launch and initView; they are mutable statics, so reassigning one
     * changes both the writer and the reader.
     */
    public static String EXAMPAPERID = "examPaperId";
    public static String TITLE = "title";
    /**
     * Title from the intent, shown as HTML until a non-empty paper name from the server replaces
     * it.
     */
    private String mTitle;

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_exam_ztdetail;
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("真题详情");
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mExamPaperId = getIntent().getStringExtra(EXAMPAPERID);
        mTitle = getIntent().getStringExtra(TITLE);
        if (!TextUtils.isEmpty(mTitle)) {
            tvZtTitle.setText(Html.fromHtml(mTitle));
        }

        // All four header rows use the same toggle, keyed on their WebView's current visibility. A
        // visible view is set GONE, its label switches to the expand text and the row turns white.
        // Otherwise the view becomes VISIBLE, fades in over 900 ms, its label switches to the
        // collapse text and the row turns gray. GONE rather than INVISIBLE frees the space, so the
        // scroll content shrinks.
        llZtAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wvZtAttention.getVisibility() == View.VISIBLE) {
                    wvZtAttention.setVisibility(View.GONE);
                    tvZtAttention.setText("查看 +");
                    llZtAttention.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    wvZtAttention.setVisibility(View.VISIBLE);
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(wvZtAttention, "alpha", 0.0f, 1.0f);
                    objectAnimator.setDuration(900);
                    objectAnimator.start();
                    tvZtAttention.setText("收起 -");
                    llZtAttention.setBackgroundColor(Color.parseColor("#b5b5b5"));
                }
            }
        });

        llZtMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wvZtMaterial.getVisibility() == View.VISIBLE) {
                    wvZtMaterial.setVisibility(View.GONE);
                    tvZtMaterial.setText("查看 +");
                    llZtMaterial.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    wvZtMaterial.setVisibility(View.VISIBLE);
                    // Five values give four keyframe intervals spread evenly over 900 ms, about
                    // 225 ms each, with the default interpolator applied across the whole run; a
                    // repeat count of 0 plays it once.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(wvZtMaterial, "alpha", 0.0f, 0.2f, 0.5f, 0.7f, 1.0f);
                    objectAnimator.setDuration(900);
                    objectAnimator.setRepeatCount(0);
                    objectAnimator.start();
                    tvZtMaterial.setText("收起 -");
                    llZtMaterial.setBackgroundColor(Color.parseColor("#b5b5b5"));
                }
            }
        });

        llZtRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wvZtRequest.getVisibility() == View.VISIBLE) {
                    wvZtRequest.setVisibility(View.GONE);
                    tvZtRequest.setText("查看 +");
                    llZtRequest.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    wvZtRequest.setVisibility(View.VISIBLE);
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(wvZtRequest, "alpha", 0.0f, 1.0f);
                    objectAnimator.setDuration(900);
                    objectAnimator.start();
                    tvZtRequest.setText("收起 -");
                    llZtRequest.setBackgroundColor(Color.parseColor("#b5b5b5"));
                }
            }
        });

        llZtAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wvZtAnswer.getVisibility() == View.VISIBLE) {
                    wvZtAnswer.setVisibility(View.GONE);
                    tvZtAnswer.setText("查看 +");
                    llZtAnswer.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    wvZtAnswer.setVisibility(View.VISIBLE);
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(wvZtAnswer, "alpha", 0.0f, 0.2f, 0.5f, 0.7f, 1.0f);
                    objectAnimator.setDuration(900);
                    objectAnimator.setRepeatCount(0);
                    objectAnimator.start();
                    tvZtAnswer.setText("收起 -");
                    llZtAnswer.setBackgroundColor(Color.parseColor("#b5b5b5"));
                }
            }
        });

        tvZtDetalZd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Long.parseLong turns the string id into a long, and throws NumberFormatException
                // if the id is missing or not numeric; the 1 is passed through unchanged.
                SLZhenTiLastActivity.launch(ZtExamDetailActivity.this, Long.parseLong(mExamPaperId), 1);
            }
        });
    }

    /**
     * Starts this screen from the caller with the id and title as string extras; neither is
     * checked here, so an empty id gives a screen that never fetches.
     */
    public static void launch(Activity activity, String title, String examPaperId) {
        Intent intent = new Intent(activity, ZtExamDetailActivity.class);
        intent.putExtra(EXAMPAPERID, examPaperId);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    public void getData() {
        // Skips the request when there is no id, so no URL is built with an empty last path
        // segment.
        if (!TextUtils.isEmpty(mExamPaperId)) {
            getExamDetail(mExamPaperId);
        }
    }

    private void getExamDetail(String examPaperId) {
        // The dialog opens before the request and is cancelled in both onSuccess and onFailed, so
        // every outcome closes it.
        mLoadingDialog.show(this);
        HttpUtil httpUtil = new HttpUtil();
        // The id is appended as the last path segment of the detail endpoint; the response body
        // reaches onSuccess as a JSON string.
        httpUtil.doGet("https://www.exam-api.example/app/v2/paper/examPaper/detail/" + examPaperId, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                ZtExamDetailEntity entity = JsonMananger.jsonToBean(json, ZtExamDetailEntity.class);
                // When parsing yields null, the views keep their current content and only the
                // dialog is closed.
                if (entity != null) {
                    // The paper name is set as plain text and replaces the intent title only when
                    // it is non-empty.
                    if (!TextUtils.isEmpty(entity.getResult().getPaperName())) {
                        tvZtTitle.setText(entity.getResult().getPaperName());
                    }
                    // Each section's HTML is loaded with a null base URL and a null history URL;
                    // in order, the four WebViews get the attention matter, the material, the
                    // answer requests and the analysis.
                    wvZtAttention.loadDataWithBaseURL(null, entity.getResult().getAttentionMatter(), "text/html", "utf-8", null);
                    wvZtMaterial.loadDataWithBaseURL(null, entity.getResult().getMaterial(), "text/html", "utf-8", null);
                    wvZtRequest.loadDataWithBaseURL(null, entity.getResult().getAnswerRequests(), "text/html", "utf-8", null);
                    wvZtAnswer.loadDataWithBaseURL(null, entity.getResult().getAnalysis(), "text/html", "utf-8", null);
                }
                mLoadingDialog.cancel();
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }
}
