/*
 * Shows one question page inside the test pager. In new mode it renders a TestQuestionsEntity
 * question and its options. A type 1 question allows one pick and posts its answer with jump set
 * at once. A type 2 question toggles options, builds a comma-terminated answer string and posts
 * jump only when Next is pressed. In review mode it renders a recorded question with its analysis
 * and colors each option by comparing its row with the correct and the user answers. Answers reach
 * the parent pager as TaskDetailTestEvent posts on the default EventBus.
 */
package com.zaltavan.dratatro.app.plan.task;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatec.commonlibrary.utils.TUtils;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.shenlun.event.TaskDetailTestEvent;
import com.zaltavan.dratatro.app.dratezo.adapter.FullyLinearLayoutManager;
import com.zaltavan.dratatro.app.dratezo.widget.htmltext.HtmlText;
import com.zaltavan.dratatro.base.BaseHttpFragment;
import com.zaltavan.dratatro.entity.TestQuestionsEntity;
import com.zaltavan.dratatro.entity.TestReportEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskDetailTestQuestionFragment extends BaseHttpFragment {
    /**
     * Decides which bean type the arguments hold and which of the two adapters initView builds.
     */
    private boolean isNew;
    private static final String BEAN = "bean";
    private static final String POSITION = "position";
    private static final String LAST = "last";
    private TestQuestionsEntity.ResultBean resultBean;
    private List<TestQuestionsEntity.ResultBean.QuestionOptionListBean> optionList;
    private BaseQuickAdapter<TestQuestionsEntity.ResultBean.QuestionOptionListBean, BaseViewHolder> mAdapter;

    private TestReportEntity.ResultBean.QuestionRecordListBean recordBean;
    private List<TestReportEntity.ResultBean.QuestionRecordListBean.QuestionOptionListBean> recordList;
    private BaseQuickAdapter<TestReportEntity.ResultBean.QuestionRecordListBean.QuestionOptionListBean, BaseViewHolder> mAdapter2;

    /**
     * The question's own position, sent with every event; the parent treats it as 1-based. It is
     * only read from the arguments in new mode.
     */
    private int position;
    private boolean last;
    @BindView(R.id.rv_task_detail_option)
    RecyclerView rvTaskDetailOption;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_jiexi)
    TextView tvJiexi;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.practice_html_text)
    TextView practiceHtmlText;

    /**
     * Row of the current single-choice pick; -1 means nothing is picked yet.
     */
    private int lastCurrent = -1;
    /**
     * Multi-choice answer in click order, so picking C and then A gives "C,A,".
     */
    private String aswer = "";

    /**
     * Option labels by row index, each ending in a comma; the parent strips the final comma of a
     * built answer.
     */
    String[] abc = {"A,", "B,", "C,", "D,", "E,", "F,", "G,", "H,", "I,", "J,", "K,", "L,"};

    /**
     * Both factories store the bean under the same key, and createFragment uses isNew to pick the
     * cast, so the flag must match the bean type passed.
     */
    public static TaskDetailTestQuestionFragment newInstance(boolean isNew, TestQuestionsEntity.ResultBean bean, int position, boolean last) {

        Bundle args = new Bundle();
        args.putBoolean("isNew", isNew);
        args.putSerializable(BEAN, bean);
        args.putInt(POSITION, position);
        args.putBoolean(LAST, last);
        TaskDetailTestQuestionFragment fragment = new TaskDetailTestQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TaskDetailTestQuestionFragment newInstance(boolean isNew, TestReportEntity.ResultBean.QuestionRecordListBean bean, int position, boolean last) {

        Bundle args = new Bundle();
        args.putBoolean("isNew", isNew);
        args.putSerializable(BEAN, bean);
        args.putInt(POSITION, position);
        args.putBoolean(LAST, last);
        TaskDetailTestQuestionFragment fragment = new TaskDetailTestQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {
        isNew = getArguments().getBoolean("isNew");
        if (isNew) {
            resultBean = (TestQuestionsEntity.ResultBean) getArguments().getSerializable(BEAN);
            position = getArguments().getInt(POSITION);
            last = getArguments().getBoolean(LAST, false);
            optionList = resultBean.getQuestionOptionList();
        } else {
            recordBean = (TestReportEntity.ResultBean.QuestionRecordListBean) getArguments().getSerializable(BEAN);
            recordList = recordBean.getQuestionOptionList();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_task_detail_test_question;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        rvTaskDetailOption.setLayoutManager(new FullyLinearLayoutManager(_mActivity));
        if (isNew) {
            initNewData();
        } else {
            initAnalysisData();
        }

    }

    private void initAnalysisData() {
        tvJiexi.setVisibility(View.VISIBLE);
        tvAnalysis.setText(recordBean.getAnalysis());

        // Review mode decides the label from the correct answer's length, not from a type field:
        // "B" is labeled single-choice, while anything of two or more characters, such as "A,C",
        // gets the multi-choice label.
        if (recordBean.getCorrectOption().length() < 2) {
            htmlView(practiceHtmlText, "<font color='#FF9A49'>(单选题)</font>" + recordBean.getQuestion());
        } else {
            htmlView(practiceHtmlText, "<font color='#FF9A49'>(多选题)</font>" + recordBean.getQuestion());
        }
        // Built once per fragment instance; its rows are the record's options in list order.
        if (!TUtils.isNotEmpty(mAdapter2)) {
            mAdapter2 = new BaseQuickAdapter<TestReportEntity.ResultBean.QuestionRecordListBean.QuestionOptionListBean, BaseViewHolder>(R.layout.item_task_test_option_view, recordBean.getQuestionOptionList()) {
                @Override
                protected void convert(BaseViewHolder helper, TestReportEntity.ResultBean.QuestionRecordListBean.QuestionOptionListBean item) {

                    // Each row is colored by its layout position: green if the correct answer
                    // holds that letter, otherwise red if the user's answer holds it, otherwise
                    // gray. For example, correct "B" and user "C" turn row 1 green and row 2 red.
                    TextView tvOption = helper.getView(R.id.tv_option);
                    tvOption.setText(item.getOption());
                    helper.setText(R.id.tv_option_detail, item.getOptionValue());

                    // Options are matched by layout position, so rows must start at 0 with no
                    // header. Row 1 matches an answer that holds "B".
                    if (answerHas(recordBean.getCorrectOption(), helper.getLayoutPosition())) {//正确答案
                        tvOption.setBackgroundResource(R.mipmap.icon_bg_text_circular_green);
                        tvOption.setTextColor(getResources().getColor(R.color.white));

                    } else {
                        if (answerHas(recordBean.getUserAnswer(), helper.getLayoutPosition())) {//错误答案

                            tvOption.setBackgroundResource(R.mipmap.icon_bg_text_circular_red);
                            tvOption.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tvOption.setBackgroundResource(R.mipmap.icon_bg_text_circular_gray);
                            tvOption.setTextColor(getResources().getColor(R.color.text_option));
                        }

                    }
                }
            };
            rvTaskDetailOption.setAdapter(mAdapter2);
        }
    }

    /**
     * 填充标准化文本
     */
    public void htmlView(TextView view, String source) {
        // LinkMovementMethod lets links in the rendered HTML respond to taps; HtmlText renders the
        // markup, including the colored type label, into the view.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        HtmlText.from(source)
                .into(view);
    }

    private void initNewData() {
        // Without a bean, nothing is rendered and no adapter is attached.
        if (!TUtils.isNotEmpty(resultBean)) {
            return;
        }
        // Type 1 hides Next because a pick posts at once; type 2 shows Next disabled until
        // checkNext finds a selection. Any other type gets no label and leaves Next as the layout
        // set it.
        if (resultBean.getType() == 1) {
            tvNext.setVisibility(View.GONE);
            htmlView(practiceHtmlText, "<font color='#FF9A49'>(单选题)</font>" + resultBean.getQuestion());
        } else if (resultBean.getType() == 2) {
            tvNext.setVisibility(View.VISIBLE);
            tvNext.setEnabled(false);
            htmlView(practiceHtmlText, "<font color='#FF9A49'>(多选题)</font>" + resultBean.getQuestion());
        }

        if (!TUtils.isNotEmpty(mAdapter)) {
            // Each option bean carries its own selected flag, which convert reads to choose an
            // orange or normal icon, round for type 1 and square for type 2; the click handler
            // changes the flag and then redraws.
            mAdapter = new BaseQuickAdapter<TestQuestionsEntity.ResultBean.QuestionOptionListBean, BaseViewHolder>(R.layout.item_task_test_option_view, optionList) {
                @Override
                protected void convert(BaseViewHolder helper, TestQuestionsEntity.ResultBean.QuestionOptionListBean item) {

                    TextView tvOption = helper.getView(R.id.tv_option);
                    tvOption.setText(item.getOption());
                    // Registering ll_option as a child click routes taps on the option row to
                    // onItemChildClick below.
                    helper.addOnClickListener(R.id.ll_option).setText(R.id.tv_option_detail, item.getOptionValue());
                    if (resultBean.getType() == 1) {
                        if (item.isSelected()) {
                            tvOption.setBackgroundResource(R.mipmap.icon_bg_option_orange);
                            tvOption.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tvOption.setBackgroundResource(R.mipmap.icon_bg_option_normal);
                            tvOption.setTextColor(getResources().getColor(R.color.text_option));
                        }
                    } else if (resultBean.getType() == 2) {
                        if (item.isSelected()) {
                            tvOption.setBackgroundResource(R.mipmap.icon_bg_option_square_orange);
                            tvOption.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tvOption.setBackgroundResource(R.mipmap.icon_bg_option_square_normal);
                            tvOption.setTextColor(getResources().getColor(R.color.text_option));
                        }
                    }
                }
            };
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Here position is the option row, not the question; events use
                    // TaskDetailTestQuestionFragment.this.position for the question.
                    TestQuestionsEntity.ResultBean.QuestionOptionListBean bean = mAdapter.getData().get(position);
                    if (resultBean.getType() == 1) {
                        // Tapping the option already picked does nothing, so no duplicate event is
                        // posted.
                        if (lastCurrent == position) {
                            return;
                        }
                        if (lastCurrent != -1) {
                            mAdapter.getData().get(lastCurrent).setSelected(false);
                        }
                        bean.setSelected(true);
                        mAdapter.notifyDataSetChanged();
                        // With jump true the parent records the answer and advances, or opens the
                        // card on the last page; picking row 2 posts "C,", which is stored as "C".
                        EventBus.getDefault().post(new TaskDetailTestEvent(TaskDetailTestQuestionFragment.this.position, 1, int2Answer(position), true));
                        lastCurrent = position;
                    } else if (resultBean.getType() == 2) {
                        // Multi-choice posts every change with jump false, so the parent's card
                        // always holds the current selection while the page stays put.
                        if (!bean.isSelected()) {
                            aswer = aswer + int2Answer(position);
                            bean.setSelected(true);
                            mAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new TaskDetailTestEvent(TaskDetailTestQuestionFragment.this.position, 1, aswer, false));
                        } else {
                            // replaceAll takes a regex. Labels like "A," hold no metacharacters,
                            // so they are removed literally. Deselecting also posts the updated
                            // answer without jump.
                            aswer = aswer.replaceAll(int2Answer(position), "");
                            bean.setSelected(false);
                            mAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new TaskDetailTestEvent(TaskDetailTestQuestionFragment.this.position, 1, aswer, false));
                        }
                        // Next stays enabled only while at least one option is selected;
                        // deselecting the last one disables it again.
                        tvNext.setEnabled(checkNext());
                    }
                }
            });
        }
        rvTaskDetailOption.setAdapter(mAdapter);
    }

    /**
     * Counts the selected rows in mAdapter, so it works only after initNewData has built the
     * adapter.
     */
    public boolean checkNext() {
        boolean flag = false;
        int count = 0;
        for (TestQuestionsEntity.ResultBean.QuestionOptionListBean bean : mAdapter.getData()) {
            if (bean.isSelected()) {
                count++;
            }
        }
        if (count >= 1) {
            flag = true;
        }
        return flag;
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        // Sends the accumulated multi-choice answer with jump true, so the parent moves to the
        // next page or opens the card on the last one.
        EventBus.getDefault().post(new TaskDetailTestEvent(TaskDetailTestQuestionFragment.this.position, 1, aswer, true));
    }

    /**
     * Row must be 0 to 11, because the label table holds twelve entries.
     */
    private String int2Answer(int position) {
        return abc[position];
    }

    private boolean answerHas(String answer, int position) {
        // Matches only the letter, so "A,C", "AC" and "C,A," all contain C for row 2. A row
        // outside the table, or an answer that isNotEmpty rejects, gives false.
        return TUtils.isNotEmpty(answer) && position >= 0 && position < abc.length
                && answer.contains(abc[position].substring(0, 1));
    }
}
