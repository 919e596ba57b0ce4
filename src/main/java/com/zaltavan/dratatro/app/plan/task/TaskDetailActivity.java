/*
 * Shows the items of one study-plan task as a list and opens a different screen for each item
 * depending on its relation type. launch packs the title, plan and task ids, recommended minutes
 * and step flag into the intent, and createActivity reads them back into fields before any request
 * is made. onResume requests the task's items every time the screen returns to the front, so the
 * list reloads after the user comes back from an item. onSuccess parses the response and replaces
 * the adapter's whole data set, and the click listener dispatches on each row's relationType.
 */
package com.zaltavan.dratatro.app.plan.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.utils.ViewUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.shenlun.SLSpracitice.SLSpecialActivity;
import com.zaltavan.dratatro.app.shenlun.ZhenTi.SLZhenTiLastActivity;
import com.zaltavan.dratatro.app.testbank.activity.ArticleContentActivity;
import com.zaltavan.dratatro.base.BaseHttpBackActivity;
import com.zaltavan.dratatro.entity.PlanTaskDetailEntity;

public class TaskDetailActivity extends BaseHttpBackActivity {
    private static final String TITLE = "title";
    private static final String PLAN_ID = "planId";
    private static final String TASK_ID = "taskId";
    private static final String IS_STEP = "isStep";
    private static final String RECOMMEND_TIME = "recommendTime";
    @BindView(R.id.rv_task_detail)
    RecyclerView rvTaskDetail;
    @BindView(R.id.tv_xxsc)
    TextView tvXxsc;
    private String title;
    private long planId, taskId;
    private boolean isStep;
    private BaseQuickAdapter<PlanTaskDetailEntity.ResultBean, BaseViewHolder> mAdapter;

    /**
     * The extra keys used here must match the ones createActivity reads; recommendTime is only
     * used for the header text and is not kept in a field.
     */
    public static void launch(Context context, String title, long planId, long taskId, long recommendTime, boolean isStep) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(PLAN_ID, planId);
        intent.putExtra(TASK_ID, taskId);
        intent.putExtra(RECOMMEND_TIME, recommendTime);
        intent.putExtra(IS_STEP, isStep);
        context.startActivity(intent);
    }

    @Override
    public boolean openToolbar() {
        return false;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        // Relies on the extras put by launch; a missing key falls back to an empty title, 0 ids
        // and false.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString(TITLE, "");
        setTitleText("", title, "", null, null, 0, 0);
        planId = bundle.getLong(PLAN_ID, 0);
        taskId = bundle.getLong(TASK_ID, 0);
        isStep = bundle.getBoolean(IS_STEP, false);
        // For a recommendTime of 30 the header reads "推荐学习时长: 30分钟"; a missing value shows 0.
        tvXxsc.setText("推荐学习时长: " + getIntent().getExtras().getLong(RECOMMEND_TIME, 0) + "分钟");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested from onResume rather than getData, so the list refreshes on every return to
        // this screen; onSuccess does not check the request code 1 and treats any response the
        // same way.
        doGet(1, "https://www.exam-practice.example/practice/api/sl/learning/plan/task" + "?planId=" + planId + "&taskId=" + taskId);
    }

    @Override
    public void initView() {
        ViewUtil.setRecycler(this, rvTaskDetail);
        mAdapter = new BaseQuickAdapter<PlanTaskDetailEntity.ResultBean, BaseViewHolder>
                (R.layout.layout_learning_plan_item) {
            @Override
            protected void convert(BaseViewHolder helper, PlanTaskDetailEntity.ResultBean item) {
                // Status 0, 1 and 2 each set label text, color and background; any other status
                // sets no label text in this call.
                if (item.getStatus() == 0) {
                    helper.setText(R.id.tv_state, "未参与")
                            .setTextColor(R.id.tv_state, Color.parseColor("#999999"))
                            .setBackgroundRes(R.id.tv_state, R.mipmap.icon_bg_completed_gray);
                } else if (item.getStatus() == 1) {
                    helper.setText(R.id.tv_state, "已完成")
                            .setTextColor(R.id.tv_state, Color.parseColor("#131319"))
                            .setBackgroundRes(R.id.tv_state, R.mipmap.icon_bg_completed);
                } else if (item.getStatus() == 2) {
                    helper.setText(R.id.tv_state, "未完成")
                            .setTextColor(R.id.tv_state, Color.parseColor("#999999"))
                            .setBackgroundRes(R.id.tv_state, R.mipmap.icon_bg_completed_gray);
                }
                // For an item with recommendTime 20 the row reads "推荐用时：" followed by "20分钟".
                helper.setText(R.id.tv_learn_plan_title, item.getName())
                        .setText(R.id.tv_learn_plan_state, "推荐用时：")
                        .setText(R.id.tv_learn_plan_num, item.getRecommendTime() + "分钟");
                helper.setVisible(R.id.tv_state, isStep);
                helper.setVisible(R.id.tv_state, false);
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early while the inherited myShake flag is set, so a click in that state
                // opens nothing.
                if (myShake) return;
                PlanTaskDetailEntity.ResultBean item = mAdapter.getData().get(position);
                // Type 1 opens the article with the raw relationId, type 2 opens the video with
                // this screen's title and ids, type 3 opens a new test for this screen's plan and
                // task, types 4 and 5 parse relationId as a long and pass the item's own taskId;
                // any other type does nothing.
                if (item.getRelationType() == 1) {
                    ArticleContentActivity.launch(TaskDetailActivity.this, item.getRelationId());
                } else if (item.getRelationType() == 2) {
                    TaskDetailVideoActivity.launch(TaskDetailActivity.this, title, planId, taskId, item.getRelationId());
                } else if (item.getRelationType() == 3) {
                    //做题
                    TaskDetailTestActivity.launch(TaskDetailActivity.this, true, planId, taskId);
                } else if (item.getRelationType() == 4) {
                    // Long.parseLong throws NumberFormatException if relationId is not a decimal
                    // number.
                    SLSpecialActivity.launchFromCourse(TaskDetailActivity.this, Long.parseLong(item.getRelationId()), item.getTaskId(), planId, 3, isStep);
                } else if (item.getRelationType() == 5) {
                    SLZhenTiLastActivity.launch(TaskDetailActivity.this, Long.parseLong(item.getRelationId()), 4, planId, item.getTaskId(), isStep);
                }
            }
        });
        rvTaskDetail.setAdapter(mAdapter);
    }

    @Override
    public void getData() {
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        // A null parse result is skipped, leaving the current list in place; otherwise setNewData
        // replaces all rows with the result list.
        PlanTaskDetailEntity planTaskDetailEntity = JsonMananger.jsonToBean(result, PlanTaskDetailEntity.class);
        if (TUtils.isNotEmpty(planTaskDetailEntity)) {
            mAdapter.setNewData(planTaskDetailEntity.getResult());
        }
    }
}
