/*
 * Shows the user's study-time summary. getData sends one GET request, and onSuccess parses the
 * JSON reply into MyRankingEntity and fills seven text views with durations divided by 60. Tapping
 * a section row opens either AllDataRankActivity or MyDataListActivity with a category number of
 * 1, 2 or 3, and the back view finishes the screen. The text views are set by the binding class,
 * which must run before onSuccess touches them.
 */
package com.zaltavan.dratatro.app.plan.rank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.MyMath;
import com.qualatec.commonlibrary.utils.TUtils;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.base.BaseHttpBackActivity;
import com.zaltavan.dratatro.entity.MyRankingEntity;

/**
 * 我的学习数据
 */

public class MyDataActivity extends BaseHttpBackActivity {
    /**
     * Starts the screen with no extras; all data comes from the request in getData.
     */
    public static void launch(Activity context) {
        Intent intent = new Intent(context, MyDataActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_total_minutes)
    TextView tvTotalMinutes;
    @BindView(R.id.tv_practice_total_duration)
    TextView tvPracticeTotalDuration;
    @BindView(R.id.tv_practice_today_time)
    TextView tvPracticeTodayTime;
    @BindView(R.id.tv_article_total_duration)
    TextView tvArticleTotalDuration;
    @BindView(R.id.tv_article_today_time)
    TextView tvArticleTodayTime;
    @BindView(R.id.tv_video_total_duration)
    TextView tvVideoTotalDuration;
    @BindView(R.id.tv_video_today_time)
    TextView tvVideoTodayTime;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_data;
    }

    @Override
    public void initView() {

    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        setTitleText("","我的数据", "", null, null, 0, 0);
    }

    @Override
    public void getData() {
        // Request id 1 comes back as onSuccess's type argument, which onSuccess does not check.
        doGet(1,"https://www.studyapp.example/practice/api/statistics/duration/my");
    }

    @Override
    public void onSuccess(int type, String json) {
        super.onSuccess(type, json);
        MyRankingEntity myRankingEntity = JsonMananger.jsonToBean(json,MyRankingEntity.class);
        // Both the parsed entity and its result must be non-empty, or every view keeps its layout
        // text. Each raw value goes through MyMath.divide by 60L, so a raw 120 is shown as the
        // quotient 2 in whatever format that helper returns.
        if(TUtils.isNotEmpty(myRankingEntity)&&TUtils.isNotEmpty(myRankingEntity.getResult())){
            // Only the overall total is shown without the "分钟" suffix that the six per-category
            // values get.
            tvTotalMinutes.setText(MyMath.divide(myRankingEntity.getResult().getTotalDuration(),60L));
            tvPracticeTotalDuration.setText(MyMath.divide(myRankingEntity.getResult().getTestTotalDuration(),60L) + "分钟");
            tvPracticeTodayTime.setText(MyMath.divide(myRankingEntity.getResult().getTestTodayDuration(),60L) + "分钟");

            tvArticleTotalDuration.setText(MyMath.divide(myRankingEntity.getResult().getArticleTotalDuration(),60L) + "分钟");
            tvArticleTodayTime.setText(MyMath.divide(myRankingEntity.getResult().getArticleTodayDuration(),60L) + "分钟");

            tvVideoTotalDuration.setText(MyMath.divide(myRankingEntity.getResult().getVideoTotalDuration(),60L) + "分钟");
            tvVideoTodayTime.setText(MyMath.divide(myRankingEntity.getResult().getVideoTodayDuration(),60L) + "分钟");
        }
    }

    @Override
    public boolean openToolbar() {
        return false;
    }

    /**
     * These five ids must match the click listeners attached in MyDataActivity_ViewBinding, and
     * the switch below tells them apart by view id.
     */
    @OnClick({R.id.ll_cumulative_study, R.id.ll_exercises, R.id.ll_article_read, R.id.ll_watch_video, R.id.fl_common_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cumulative_study:
                AllDataRankActivity.launch(this);
                break;
            case R.id.ll_exercises:
                // The integer becomes MyDataListActivity's type extra, which picks its title and
                // the type query parameter: 1 exercises, 2 articles, 3 videos.
                MyDataListActivity.launch(this,1);
                break;
            case R.id.ll_article_read:
                MyDataListActivity.launch(this,2);
                break;
            case R.id.ll_watch_video:
                MyDataListActivity.launch(this,3);
                break;
            case R.id.fl_common_back:
                finish();
                break;
        }
    }
}
