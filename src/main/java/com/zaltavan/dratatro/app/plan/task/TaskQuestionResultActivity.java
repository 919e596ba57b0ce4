/*
 * Shows the test report for one plan task: a star rating, an encouragement text and a five-column
 * grid of numbered answer circles. getData requests the report using the plan and task ids from
 * the launch intent, and onSuccess stores the result, fills the texts and replaces the grid's
 * data. Tapping a circle opens the test screen at that question with the report's records. The
 * submit button instead opens it with the plan and task ids and closes this screen.
 */
package com.zaltavan.dratatro.app.plan.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.TUtils;
import com.qualatec.commonlibrary.widget.AutoStarHorizontalView;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.base.BaseHttpBackActivity;
import com.zaltavan.dratatro.entity.TestReportEntity;

import java.util.ArrayList;
import java.util.List;

public class TaskQuestionResultActivity extends BaseHttpBackActivity {


    @BindView(R.id.ashv_evaluate_result)
    AutoStarHorizontalView ashvEvaluateResult;
    @BindView(R.id.rv_evaluate_result)
    RecyclerView rvEvaluateResult;
    @BindView(R.id.tv_evaluate_detail)
    TextView tvEvaluateDetail;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private static final String PLAN_ID = "planId";
    private static final String TASK_ID = "taskId";

    private long planId, taskId;
    private BaseQuickAdapter<TestReportEntity.ResultBean.QuestionRecordListBean, BaseViewHolder> mAdapter;
    /**
     * Reused list: each response clears and refills it before it is handed to the adapter.
     */
    List<TestReportEntity.ResultBean.QuestionRecordListBean> questionRecordList = new ArrayList<>();
    /**
     * Set in onSuccess before the grid receives any data, so it is non-null whenever an item can
     * be tapped.
     */
    private TestReportEntity.ResultBean resultBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Android applies a theme only to views inflated after it is set, so this comes before
        // super.onCreate.
        setNewTheme(R.style.AppTheme_New);
        super.onCreate(savedInstanceState);
    }

    public static void launch(Context context, long planId, long taskId) {
        Intent intent = new Intent(context, TaskQuestionResultActivity.class);
        intent.putExtra(PLAN_ID, planId);
        intent.putExtra(TASK_ID, taskId);
        context.startActivity(intent);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_evaluate_result;
    }

    @Override
    public boolean openToolbar() {
        return false;
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {
        // No default is given, so a missing extra reads as 0.
        planId = getIntent().getExtras().getLong(PLAN_ID);
        taskId = getIntent().getExtras().getLong(TASK_ID);
    }

    @Override
    public void initView() {
        rvEvaluateResult.setLayoutManager(new GridLayoutManager(this, 5));
        (mAdapter = new BaseQuickAdapter<TestReportEntity.ResultBean.QuestionRecordListBean, BaseViewHolder>(R.layout.item_rv_answer_card_num) {
            @Override
            protected void convert(BaseViewHolder helper, TestReportEntity.ResultBean.QuestionRecordListBean item) {
                // Layout position is zero-based, so the first item shows 1.
                helper.setText(R.id.tv_num, "" + (helper.getLayoutPosition() + 1));
                // Colour rule: a rightStatus of 1 is green; otherwise the circle is red if an
                // answer was given and gray if none was. For example, rightStatus 0 with answer
                // "B" shows red.
                if (item.getRightStatus() == 1) {//正确
                    helper.setBackgroundRes(R.id.tv_num, R.mipmap.icon_bg_text_circular_green);
                } else if (TUtils.isValue(item.getUserAnswer())) {//回答
                    helper.setBackgroundRes(R.id.tv_num, R.mipmap.icon_bg_text_circular_red);
                } else {
                    helper.setBackgroundRes(R.id.tv_num, R.mipmap.icon_bg_text_circular_gray);
                }

            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens with false, the tapped index and the full record list; the index matches
                // the list order used for the numbering.
                TaskDetailTestActivity.launch(TaskQuestionResultActivity.this, false, position, resultBean.getQuestionRecordList());
            }
        });
        rvEvaluateResult.setAdapter(mAdapter);

    }

    @Override
    public void getData() {
        // Request type 1; the report arrives in onSuccess.
        doGet(1, "https://api.example/practice/api/sl/learning/" + planId + "/" + taskId + "/testReport");
    }

    @Override
    public void onSuccess(int type, String json) {
        super.onSuccess(type, json);
        TestReportEntity testReportEntity = JsonMananger.jsonToBean(json, TestReportEntity.class);
        if (TUtils.isNotEmpty(testReportEntity)) {
            resultBean = testReportEntity.getResult();
            tvEvaluateDetail.setText(resultBean.getEncourage());
            ashvEvaluateResult.setStar(resultBean.getStar());
            // Clearing before addAll replaces the previous report instead of appending to it.
            questionRecordList.clear();
            questionRecordList.addAll(resultBean.getQuestionRecordList());
            mAdapter.setNewData(questionRecordList);
        }
    }

    @Override
    public void onFailed(int type, Exception exception) {
        // Only defers to the base handler, so the screen keeps whatever it was already showing.
        super.onFailed(type, exception);
    }

    @OnClick({R.id.rl_left, R.id.tv_submit})
    @Override
    public void onClick(View v) {
        // rl_left has no field on this activity; it reaches this switch only through the @OnClick
        // binding.
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_submit:
                // Opens the test with true and the two ids, then finishes so this report is not
                // left beneath it.
                TaskDetailTestActivity.launch(this, true, planId, taskId);
                finish();
                break;
        }
    }
}
