/*
 * Shows an evaluation result as ten points per correct answer and offers share, retake and
 * back-to-review actions. launch passes the paper id and the count of right answers, and initView
 * reads them and wires the buttons. The header back button, the system back action and the retake
 * button also remove SlExamActivity through ActivityManager. Back-to-review only posts a
 * BackExamEvent, so the still-running SlExamActivity returns to its first page.
 */
package com.zaltavan.dratatro.app.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.base.ActivityManager;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.flyco.animation.Attention.Swing;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.event.BackExamEvent;
import com.zaltavan.dratatro.widget.dialog.ShareScoreDialog;

import org.greenrobot.eventbus.EventBus;

public class SlExamScoreActivity extends BaseActivity {
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.tv_exam_score)
    TextView tvExamScore;
    @BindView(R.id.tv_exam_share)
    TextView tvExamShare;
    @BindView(R.id.tv_exam_review)
    TextView tvExamReview;
    @BindView(R.id.tv_exam_back)
    TextView tvExamBack;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;

    /**
     * Intent extra keys written by launch and read in initView.
     */
    public static String RIGHTNUM = "rightNum";
    public static String SYSID = "sysId";

    private int mRightNum;
    private String mSysId;

    public static void launch(Activity activity, String sysId, int rightNum) {
        Intent intent = new Intent(activity, SlExamScoreActivity.class);
        intent.putExtra(RIGHTNUM, rightNum);
        intent.putExtra(SYSID, sysId);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_exam_score;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("评测成绩");
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                ActivityManager.getInstance().removeActivity(SlExamActivity.class);
            }
        });
        // launch stores an int, which the extras hold as an Integer; if the key is absent,
        // unboxing the null result throws.
        mRightNum = (Integer) getIntent().getExtras().get(RIGHTNUM);
        mSysId = (String) getIntent().getExtras().get(SYSID);
        // The shown score uses the same formula as the upload: 8 right gives "80".
        tvExamScore.setText(String.valueOf(mRightNum * 10));
        tvExamShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets the same score string, is anchored to the tapped view and opens
                // with a swing animation.
                new ShareScoreDialog(SlExamScoreActivity.this,view,String.valueOf(mRightNum * 10)).showAnim(new Swing()).show();
            }
        });

        tvExamReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                ActivityManager.getInstance().removeActivity(SlExamActivity.class);
                // The old quiz is removed and a new one is started for the same paper, which
                // fetches its questions again.
                SlExamActivity.launch(SlExamScoreActivity.this,mSysId);
            }
        });

        tvExamBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SlExamActivity receives this only while it is registered on EventBus, that is
                // until it is destroyed.
                BackExamEvent event =new BackExamEvent();
                event.setIsReView(true);
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }

    @Override
    public void getData() {

    }

    @Override
    public void onBackPressedSupport() {
        // Like the header back button, the system back action also removes the quiz activity.
        super.onBackPressedSupport();
        finish();
        ActivityManager.getInstance().removeActivity(SlExamActivity.class);
    }
}
