/*
 * Runs a paged test in one of two modes. In new mode it downloads a task's questions, shows one
 * ViewPager page per question and keeps cardList, a per-question answer record, in step with
 * answer events posted by the pages. In review mode it shows an earlier result list taken from the
 * arguments, starting at a given page. The two newInstance factories choose the mode that
 * createFragment reads; getData then either sends the request, which onSuccess answers, or fills
 * the pager directly. Jump events either advance the pager or open TaskDetailTestCardFragment,
 * whose result moves the pager to a chosen page.
 */
package com.zaltavan.dratatro.app.plan.task;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualatec.commonlibrary.parse.JsonMananger;
import com.qualatec.commonlibrary.utils.TUtils;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.plan.adapter.TaskDetailTestAdapter;
import com.zaltavan.dratatro.app.shenlun.event.TaskDetailTestEvent;
import com.zaltavan.dratatro.app.dratezo.widget.OnZhenTiListDialogListenner;
import com.zaltavan.dratatro.base.BaseHttpFragment;
import com.zaltavan.dratatro.entity.QuestionCardEntity;
import com.zaltavan.dratatro.entity.TestQuestionsEntity;
import com.zaltavan.dratatro.entity.TestReportEntity;
import com.zaltavan.dratatro.widget.CheckDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskDetailTestFragment extends BaseHttpFragment {
    /**
     * Serves both as the request code given to startForResult and as the result code the card
     * fragment must return; onFragmentResult acts only when both equal 99.
     */
    public static final int FOR_RESULT = 99;
    private TaskDetailTestAdapter mAdapter;
    /**
     * Holds one card per question in server order, filled in onSuccess, so index i belongs to
     * pager page i.
     */
    private List<QuestionCardEntity> cardList = new ArrayList<>();
    private boolean isNew;
    private long planId;
    private long taskId;
    private int current;
    private List<TestReportEntity.ResultBean.QuestionRecordListBean> beanList;

    @BindView(R.id.vp_answer_question)
    ViewPager vpAnswerQuestion;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;

    /**
     * Factory for new mode: createFragment reads planId and taskId back, and they are used for the
     * question request and for the card fragment.
     */
    public static TaskDetailTestFragment newInstance(boolean isNew, long planId, long taskId) {

        Bundle args = new Bundle();
        args.putBoolean("isNew", isNew);
        args.putLong("planId", planId);
        args.putLong("taskId", taskId);
        TaskDetailTestFragment fragment = new TaskDetailTestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for review mode; the list is cast to Serializable, so the List passed in must be
     * serializable or the cast throws.
     */
    public static TaskDetailTestFragment newInstance(boolean isNew, int current, List<TestReportEntity.ResultBean.QuestionRecordListBean> list) {

        Bundle args = new Bundle();
        args.putInt("current", current);
        args.putBoolean("isNew", isNew);
        args.putSerializable("beanList", (Serializable) list);
        TaskDetailTestFragment fragment = new TaskDetailTestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {
        // Registration here is undone in onDestroy; without it, pressDown never receives answer
        // events.
        EventBus.getDefault().register(this);
        isNew = getArguments().getBoolean("isNew");
        if (isNew) {
            // rlRight, the area that opens the answer card, is touched here, so views must already
            // be bound when createFragment runs; it is hidden in review mode.
            rlRight.setVisibility(View.VISIBLE);
            planId = getArguments().getLong("planId");
            taskId = getArguments().getLong("taskId");
        } else {
            rlRight.setVisibility(View.GONE);
            current = getArguments().getInt("current");
            beanList = (List<TestReportEntity.ResultBean.QuestionRecordListBean>) getArguments().getSerializable("beanList");
        }
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_task_detail_test;
    }

    @Override
    public void initView() {

        // Created only once, so a recreated view reuses the same adapter and its data.
        if (!TUtils.isNotEmpty(mAdapter)) {
            mAdapter = new TaskDetailTestAdapter(getChildFragmentManager());
        }
        vpAnswerQuestion.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The header shows a 1-based index: selecting page 2 of 10 displays "3/10".
                tvHeaderTitle.setText(position + 1 + "/" + mAdapter.getDataSize());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void getData() {
        if (isNew) {
            // Request id 1 tags this call, but onSuccess does not branch on the id.
            String url = "https://www.exam-app.example/practice/api/sl/learning/" + taskId + "/testQuestions";
            doGet(1, url);
        } else {
            // Review mode needs no request: beanList from the arguments fills the pager at once,
            // so it must be non-null here.
            mAdapter.setData(beanList);
            // Keeping every page retained means question pages are not torn down while swiping, so
            // their selection state survives.
            vpAnswerQuestion.setOffscreenPageLimit(beanList.size());
            vpAnswerQuestion.setAdapter(mAdapter);
            vpAnswerQuestion.setCurrentItem(current);
            tvHeaderTitle.setText(current + 1 + "/" + beanList.size());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pressDown(TaskDetailTestEvent event) {
        // Answers arrive with a trailing separator, so "A,C," becomes "A,C"; an empty answer stays
        // empty.
        String answer = event.getAnswer().length() > 0 ? event.getAnswer().substring(0, event.getAnswer().length() - 1) : "";
        // Event positions are 1-based: position 1 updates cardList index 0, and the same card then
        // gets state 1.
        cardList.get(event.getPosition() - 1).setUserAnswer(answer);
        cardList.get(event.getPosition() - 1).setState(1);


        // A jump on the last page opens the answer card; with 5 questions, current item 4 equals 5
        // - 1. Otherwise a jump moves one page on, and events without jump only record the answer.
        if (event.isJump() && vpAnswerQuestion.getCurrentItem() == mAdapter.getDataSize() - 1) {
            startForResult(TaskDetailTestCardFragment.newInstance(cardList, planId, taskId), FOR_RESULT);
        } else if (event.isJump() && vpAnswerQuestion.getCurrentItem() < (mAdapter.getDataSize() - 1)) {
            vpAnswerQuestion.setCurrentItem(vpAnswerQuestion.getCurrentItem() + 1);
        }
    }


    @Override
    public void onSuccess(int requestId, String json) {
        super.onSuccess(requestId, json);
        // A null or empty result leaves the pager and cardList unchanged.
        TestQuestionsEntity entity = JsonMananger.jsonToBean(json, TestQuestionsEntity.class);
        if (TUtils.isNotEmpty(entity) && TUtils.isNotEmpty(entity.getResult())) {
            mAdapter.setNewData(entity.getResult());
            vpAnswerQuestion.setOffscreenPageLimit(entity.getResult().size());
            vpAnswerQuestion.setAdapter(mAdapter);
            tvHeaderTitle.setText("1/" + entity.getResult().size());
            // Cleared before rebuilding, so a repeated response does not append duplicate cards.
            cardList.clear();
            for (int i = 0; i < entity.getResult().size(); i++) {
                QuestionCardEntity card = new QuestionCardEntity();
                card.setQuestionId(entity.getResult().get(i).getQuestionId());
                cardList.add(card);
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // In new mode the back press is consumed (returns true) and a confirm dialog appears. Its
        // onAgainClick casts the host to TaskDetailTestActivity and calls outAndSave, so this
        // fragment must live in that activity.
        if (isNew) {
            new CheckDialog(_mActivity, new OnZhenTiListDialogListenner() {
                @Override
                public void onAgainClick() {
                    ((TaskDetailTestActivity) _mActivity).outAndSave();
                }

                @Override
                public void onPreviewClick() {

                }
            }).showDialog("确定退出?", "取消", "确定");
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The card fragment returns the page index to show under the key "current"; the pager
        // jumps there without animation.
        if (requestCode == FOR_RESULT && resultCode == FOR_RESULT) {
            int current = data.getInt("current");
            vpAnswerQuestion.setCurrentItem(current, false);
        }
    }

    @Override
    @OnClick({R.id.rl_right, R.id.rl_left})
    public void onClick(View view) {
        // rl_right is visible only in new mode; rl_left finishes the whole activity instead of
        // popping this fragment.
        switch (view.getId()) {
            case R.id.rl_right:
                startForResult(TaskDetailTestCardFragment.newInstance(cardList, planId, taskId), FOR_RESULT);
                break;
            case R.id.rl_left:
                _mActivity.finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
