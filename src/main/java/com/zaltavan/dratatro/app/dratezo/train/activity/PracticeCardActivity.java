/*
 * Answer-card screen for a practice session. launch packs the question list as a JSON string, plus
 * a practice type, into the Intent, and getData parses it back into a PracticeAnswerSyncListBean
 * whose answer list feeds a grid adapter. The screen reports choices only through EventBus:
 * tapping a grid cell posts that cell's position, and the two buttons post a rest-or-continue
 * flag. Each of these closes the activity right after posting, so subscribers must already be
 * registered to receive the event.
 */
package com.zaltavan.dratatro.app.dratezo.train.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.qualatec.commonlibrary.base.Base2Activity;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.dratezo.bean.PracticeAnswerSyncBean;
import com.zaltavan.dratatro.app.dratezo.bean.PracticeAnswerSyncListBean;
import com.zaltavan.dratatro.app.dratezo.train.adapter.PracticeCardAdapter;
import com.zaltavan.dratatro.event.PracticeCardItemEvent;
import com.zaltavan.dratatro.event.PracticeCardRestOrContinueEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明: 答题卡
 */
public class PracticeCardActivity extends Base2Activity implements View.OnClickListener {

    /**
     * Intent extra keys shared by launch and getData; both sides must use the same strings or
     * getData reads default values.
     */
    private static final String PRACTICEQUESTION = "practiceQuestion";
    private static final String PRACTICETYPE = "practiceType";     // 练习类型

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_quicktest_card_rest)
    TextView restBtn;
    @BindView(R.id.tv_quicktest_card_continue)
    TextView continueBtn;
    @BindView(R.id.gridview_quicktest_card)
    GridView quickTestCard;
    @BindView(R.id.practice_card_type)
    TextView cardTypeTv;

    private PracticeCardAdapter mCardAdapter;
    private String mExamQuestion;
    PracticeAnswerSyncListBean mQusetionsBean;

    int practiceType = 0;                               // 专项练习(0)  快速练习(其他)

    /**
     * @param practiceType 0:专项练习   1:快速练习
     */
    public static void launch(Activity activity, String practiceQuestion, int practiceType) {
        // The caller passes the questions already serialized to JSON, and getData expects that
        // text to parse as a PracticeAnswerSyncListBean.
        Intent intent = new Intent(activity, PracticeCardActivity.class);
        intent.putExtra(PRACTICEQUESTION, practiceQuestion);
        intent.putExtra(PRACTICETYPE, practiceType);
        activity.startActivity(intent);
    }

    @Override
    public void createActivity(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_practice_card;
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText("答题卡");
        initListener();
    }

    @Override
    public void getData() {
        // A missing type extra falls back to 0, so the label shows the special-practice text; any
        // non-zero value, such as 1, shows the quick-practice text.
        practiceType = getIntent().getIntExtra(PRACTICETYPE, 0);
        if (practiceType == 0) {
            cardTypeTv.setText("专项练习");
        } else {
            cardTypeTv.setText("快速练习");
        }

        mExamQuestion = getIntent().getStringExtra(PRACTICEQUESTION);
        // The parsed bean is kept in a field, but only its answer list is used, as the grid's data
        // source.
        mQusetionsBean = JSON.parseObject(mExamQuestion, PracticeAnswerSyncListBean.class);

        ArrayList<PracticeAnswerSyncBean> answerist = mQusetionsBean.getAnswerist();
        mCardAdapter = new PracticeCardAdapter(this, answerist);
        quickTestCard.setAdapter(mCardAdapter);
        mCardAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        ivHeaderLeft.setOnClickListener(this);
        restBtn.setOnClickListener(this);
        continueBtn.setOnClickListener(this);
        quickTestCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is sent as the item to jump to, so tapping the fifth cell
                // posts 4, the index of that entry in the answer list.
                PracticeCardItemEvent cardItemEvent = new PracticeCardItemEvent();
                cardItemEvent.setCurrentItem(position);
                EventBus.getDefault().post(cardItemEvent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_left:
                finish();
                break;
            case R.id.tv_quicktest_card_rest:
                // true marks the rest choice and false, below, the continue choice; subscribers
                // tell the two apart only by this flag.
                PracticeCardRestOrContinueEvent restEvent = new PracticeCardRestOrContinueEvent(true);
                EventBus.getDefault().post(restEvent);
                finish();
                break;
            case R.id.tv_quicktest_card_continue:
                PracticeCardRestOrContinueEvent continueEvent = new PracticeCardRestOrContinueEvent(false);
                EventBus.getDefault().post(continueEvent);
                finish();
                break;
            default:
                break;
        }
    }
}
