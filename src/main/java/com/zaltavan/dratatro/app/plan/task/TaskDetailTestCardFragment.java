/*
 * Shows a five-column answer card for a plan task test, where each cell shows a question number
 * and whether it has been answered. newInstance stores the question list and ids in the arguments,
 * and createFragment reads them back before initView builds the grid. Tapping a cell hands its
 * index back through setFragmentResult and pops this fragment. Submitting fills in empty answers,
 * asks for confirmation if any were missing, and PUTs all answers. A successful reply opens the
 * result screen and finishes the host activity.
 */
package com.zaltavan.dratatro.app.plan.task;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatec.commonlibrary.utils.TUtils;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.dratezo.widget.OnZhenTiListDialogListenner;
import com.zaltavan.dratatro.base.BaseHttpBackFragment;
import com.zaltavan.dratatro.entity.QuestionCardEntity;
import com.zaltavan.dratatro.widget.CheckDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class TaskDetailTestCardFragment extends BaseHttpBackFragment {
    public static final String ANSWER_NUM = "answerNum";
    public static final String CURRENT = "current";
    @BindView(R.id.rv_answer_card)
    RecyclerView rvAnswerCard;
    private List<QuestionCardEntity> baseEntityList;
    /**
     * Cleared by the submit check whenever a question has no answer; while it is false, submitting
     * goes through the confirmation dialog.
     */
    private boolean finish = true;
    private long planId, taskId;
    /**
     * The fragment that opened this card receives the chosen index under this request code.
     */
    public static final int FOR_RESULT = 99;

    public static TaskDetailTestCardFragment newInstance(List<QuestionCardEntity> answerNum, long planId, long taskId) {
        TaskDetailTestCardFragment fragment = new TaskDetailTestCardFragment();
        Bundle args = new Bundle();
        args.putSerializable(ANSWER_NUM, (Serializable) answerNum);
        args.putLong("planId", planId);
        args.putLong("taskId", taskId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {
        baseEntityList = (List<QuestionCardEntity>) getArguments().getSerializable(ANSWER_NUM);
        // These literal keys must match the ones newInstance writes.
        planId=getArguments().getLong("planId");
        taskId=getArguments().getLong("taskId");
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_task_detail_test_card;
    }

    @Override
    public void getData() {
    }

    @Override
    public void initView() {

        initRecyclerView();
    }

    private void initRecyclerView() {
        rvAnswerCard.setLayoutManager(new GridLayoutManager(_mActivity, 5));
        BaseQuickAdapter<QuestionCardEntity, BaseViewHolder> mAnswerCardAdapter = new BaseQuickAdapter<QuestionCardEntity, BaseViewHolder>(R.layout.item_rv_answer_card_num, baseEntityList) {
            @Override
            protected void convert(BaseViewHolder holder, QuestionCardEntity item) {
                // Numbers follow the layout position, so the third cell shows "3".
                holder.setText(R.id.tv_num, "" + (holder.getLayoutPosition() + 1));
                // State 0 gets one background and state 1 the other; any other state leaves the
                // background unchanged.
                if (item.getState() == 0) {
                    holder.setBackgroundRes(R.id.tv_num, R.mipmap.icon_bg_text_circular_gray);
                } else if (item.getState() == 1) {
                    holder.setBackgroundRes(R.id.tv_num, R.mipmap.icon_bg_text_circular);
                }
            }
        };
        mAnswerCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The zero-based position is returned under CURRENT, matching the index into the
                // question list.
                bundle.putInt(CURRENT, position);
                setFragmentResult(FOR_RESULT, bundle);
                pop();
            }
        });
        rvAnswerCard.setAdapter(mAnswerCardAdapter);
    }

    @OnClick({R.id.rl_left, R.id.tv_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                pop();
                break;
            case R.id.tv_submit:
                // Returns early while the inherited myShake flag is set, so nothing is checked or
                // sent.
                if (myShake) return;
                //1检查是否有没做完的
                if (TUtils.isNotEmpty(baseEntityList)) {
                    for (QuestionCardEntity entity : baseEntityList) {
                        // Each answer that TUtils.isValue rejects is replaced by an empty string,
                        // so every question carries an answer value in the request.
                        if (!TUtils.isValue(entity.getUserAnswer())) {
                            entity.setUserAnswer("");
                            finish = false;
                        }
                    }
                }
                // Both branches send the same request; the dialog's confirming button calls
                // onAgainClick, while onPreviewClick does nothing.
                if (finish) {
                    //提交答案 （完成任务）
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("planId", planId);
                    params.put("taskId", taskId);
                    params.put("questionAnswerList", baseEntityList);
                    // The request body holds the plan id, task id and the full question list,
                    // including the answers filled in above.
                    doPut(1, "https://www.exam-practice.example/practice/api/sl/learning/taskTestAnswer", params);
                } else {
                    new CheckDialog(_mActivity, new OnZhenTiListDialogListenner() {
                        @Override
                        public void onPreviewClick() {
                        }

                        @Override
                        public void onAgainClick() {
                            //提交答案 （完成任务）
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("planId", planId);
                            params.put("taskId", taskId);
                            params.put("questionAnswerList", baseEntityList);
                            doPut(1, "https://www.exam-practice.example/practice/api/sl/learning/taskTestAnswer", params);
                        }
                    }).showDialog("您还有题目没做完,是否要交卷", "取消", "确定");
                }
                break;
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        // Neither the request code nor the body is checked, so any successful reply opens the
        // report for this plan and task.
        super.onSuccess(what, result);
        //做完任务之后  查看到答题报告页面
        TaskQuestionResultActivity.launch(_mActivity, planId, taskId);
        // Finishing the host activity removes the test, so back from the report does not return to
        // it.
        _mActivity.finish();
    }

    @Override
    public void onFailed(int what, Exception exception) {
        super.onFailed(what, exception);
    }


}
