/*
 * Runs an evaluation quiz for one paper. It loads the questions into a ViewPager, counts correct
 * answers as GoNextEvents arrive, and uploads a score once the last page has been passed. initView
 * registers with EventBus and sets up the pager and its page counter. getData fetches the paper.
 * The two event handlers move the pager, and updateScore posts the score and opens
 * SlExamScoreActivity on success. mRightAnswerNum is the state shared between answer events and
 * the upload. onDestroy unregisters so that events stop reaching a finished instance.
 */
package com.zaltavan.dratatro.app.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qualatec.commonlibrary.JsonCallBack;
import com.qualatec.commonlibrary.base.BaseActivity;
import com.qualatec.commonlibrary.base.BaseResponse;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.HttpUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.exam.adapter.SlExamAdapter;
import com.zaltavan.dratatro.entity.SlExamEntity;
import com.zaltavan.dratatro.event.BackExamEvent;
import com.zaltavan.dratatro.event.GoNextEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SlExamActivity extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.tv_exam_num)
    TextView tvExamNum;
    @BindView(R.id.vp_exam_content)
    ViewPager vpExamContent;
    @BindView(R.id.ll_header_kefu)
    LinearLayout llHeaderKefu;
    private SlExamAdapter mSlExamAdapter;
    /**
     * Intent extra key written by launch and read in getData.
     */
    public static String SYSID = "sysId";
    private String mSysId;
    /**
     * Only incremented, on GoNextEvents flagged right; each counts 10 points in updateScore.
     */
    private int mRightAnswerNum = 0;

    public static void launch(Activity activity, String sysId) {
        Intent intent = new Intent(activity, SlExamActivity.class);
        intent.putExtra(SYSID, sysId);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_exam_sl;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Registration must happen before question pages post events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        tvHeaderTitle.setText("测评");
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSlExamAdapter = new SlExamAdapter(getSupportFragmentManager());
        vpExamContent.setAdapter(mSlExamAdapter);
        // Passing true draws pages from last to first, so the outgoing left page stays on top
        // while the incoming right page shrinks beneath it.
        vpExamContent.setPageTransformer(true, new DepthPageTransformer());
        vpExamContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: position 0 of 10 pages shows "1/10".
                tvExamNum.setText((position + 1) + "/" + mSlExamAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void getData() {
        mLoadingDialog.show(this, "智能出题中..");
        // The paper id is read here, not in initView; updateScore later reuses it.
        mSysId = (String) getIntent().getExtras().get(SYSID);
        if (!TextUtils.isEmpty(mSysId)) {
            HttpUtil httpUtil = new HttpUtil();
            // The paper id is appended as a path segment, and the request carries no body.
            httpUtil.doPost("https://www.exam-app.example/app/v2/paper/evaluation/list/" + mSysId, new JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    SlExamEntity slExamEntity = JsonMananger.jsonToBean(json, SlExamEntity.class);
                    if (slExamEntity != null) {
                        mSlExamAdapter.setData(slExamEntity);
                        mSlExamAdapter.notifyDataSetChanged();
                        // onPageSelected is not called for the initial page, so the counter is set
                        // here after the data arrives.
                        tvExamNum.setText("1/" + mSlExamAdapter.getCount());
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

    @Subscribe
    public void onEventMainThread(GoNextEvent event) {
        // Events with isNext false are ignored entirely, including their right flag.
        if (event.isNext()) {
            final int nextNum = event.getNextNum();
            if (event.isRight()) {
                mRightAnswerNum++;
            }
            // nextNum is the target page index: with 10 pages, nextNum 9 moves to the last page
            // and nextNum 10 uploads the score.
            if (nextNum <= mSlExamAdapter.getCount() - 1) {
                // The 500 ms delay keeps the answered page visible briefly before the pager moves.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        vpExamContent.setCurrentItem(nextNum);
                    }
                }, 500);
            } else {
                updateScore();
            }
        }
    }

    @Subscribe
    public void onEventMainThread(BackExamEvent event) {
        // The score screen posts this to send the user back to the first question for review.
        if (event.isReView()) {
            vpExamContent.setCurrentItem(0);
        }
    }

    private void updateScore() {
        mLoadingDialog.show(this, "正在上传考试成绩..");
        // Ten points per correct answer, so 7 right gives 70, sent as the last path segment after
        // the paper id.
        int score = mRightAnswerNum * 10;
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.doPost("https://www.exam-app.example/app/v2/paper/evaluation/updateScore/" + mSysId + "/" + score, new JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                BaseResponse baseResponse = JsonMananger.jsonToBean(json, BaseResponse.class);
                if (baseResponse != null) {
                    // Only status 200 opens the score screen; any other reply just closes the
                    // dialog.
                    if (baseResponse.getStatus() == 200) {
                        SlExamScoreActivity.launch(SlExamActivity.this, mSysId, mRightAnswerNum);
                    }
                }
                mLoadingDialog.cancel();
            }

            @Override
            public void onFailed(Exception e) {
                mLoadingDialog.cancel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * position is the page offset from the current page: below -1 is off to the left, -1..0 is the
     * left or current page left unchanged, 0..1 is the incoming right page, and above 1 is off to
     * the right.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        //viewPager翻页时的动画
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            if (position < -1) {//这一页已经完全移出左侧屏幕
                view.setAlpha(0);

            } else if (position <= 0) { // 向左滑出的页面保持原样
                view.setAlpha(1);
                view.setTranslationX(0); //移动的距离
                view.setScaleX(1); // 放大缩小的比例
                view.setScaleY(1); // 放大缩小的比例

            } else if (position <= 1) { // 在两页之间正在滑动，淡出并缩小

                view.setAlpha(1 - position);
                // This cancels the pager's own slide so the right page stays in place behind. At
                // position 0.5 with width 1080 it gives translation -540, alpha 0.5 and scale 0.75
                // + 0.25 × 0.5 = 0.875.
                view.setTranslationX(pageWidth * -position);
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE)
                        * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else { // 这一页已经完全移出右侧屏幕
                view.setAlpha(0);
            }
        }
    }
}
