/*
 * Shows one multiple-choice question and grades a single tap. onCreate parses the JSON that
 * newInstance packed into the arguments back into a ResultBean and keeps the page position.
 * initView fills the question and option texts and hides empty options, and getData picks the
 * right answer and attaches a click listener to each option row. A tap goes to setRightAnswer,
 * which locks all four rows and marks the tapped option, plus the correct one when the tap was
 * wrong. It then posts a GoNextEvent on the default EventBus carrying the position plus one and
 * whether the tap was right.
 */
package com.zaltavan.dratatro.app.exam.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualatec.commonlibrary.base.BaseFragment;
import com.qualatec.commonlibrary.parse.JsonMananger;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.SlExamEntity;
import com.zaltavan.dratatro.event.GoNextEvent;

import org.greenrobot.eventbus.EventBus;

public class SlExamDetailFragment extends BaseFragment {
    /**
     * Bundle keys shared by newInstance and onCreate; both must use the same strings.
     */
    private static String DATA = "data";
    private static String NUM = "num";
    @BindView(R.id.tv_exam_question)
    TextView tvExamQuestion;
    @BindView(R.id.iv_exam_a)
    ImageView ivExamA;
    @BindView(R.id.tv_exam_a)
    TextView tvExamA;
    @BindView(R.id.ll_exam_a)
    LinearLayout llExamA;
    @BindView(R.id.iv_exam_b)
    ImageView ivExamB;
    @BindView(R.id.tv_exam_b)
    TextView tvExamB;
    @BindView(R.id.ll_exam_b)
    LinearLayout llExamB;
    @BindView(R.id.iv_exam_c)
    ImageView ivExamC;
    @BindView(R.id.tv_exam_c)
    TextView tvExamC;
    @BindView(R.id.ll_exam_c)
    LinearLayout llExamC;
    @BindView(R.id.iv_exam_d)
    ImageView ivExamD;
    @BindView(R.id.tv_exam_d)
    TextView tvExamD;
    @BindView(R.id.ll_exam_d)
    LinearLayout llExamD;
    /**
     * The question parsed from the arguments; it stays null when no arguments were set, and then
     * initView leaves the views untouched and no answer letter is chosen.
     */
    private SlExamEntity.ResultBean mData;
    /**
     * Page position from the adapter; mNextNum, derived from it in initView, is the number
     * reported in the event, e.g. page 3 reports 4.
     */
    private int mCurrentNum = 0;
    /**
     * Letter of the correct option, compared with the tapped letter by exact string equality, so
     * case matters: an answer of "a" never matches "A".
     */
    private String mRightAnswer;
    private boolean isRight;
    private int mNextNum =0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String data = arguments.getString(DATA);
            int  num =arguments.getInt(NUM);
            // The question travels as JSON text in the Bundle, so the fragment can be rebuilt from
            // its arguments when the system recreates it.
            mData = JsonMananger.jsonToBean(data, SlExamEntity.ResultBean.class);
            mCurrentNum = num;
        }
    }

    public static SlExamDetailFragment newInstance(String data,int num) {
        Bundle args = new Bundle();
        args.putString(DATA, data);
        args.putInt(NUM,num);
        SlExamDetailFragment fragment = new SlExamDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createFragment(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_exam_sldetail;
    }

    @Override
    public void initView() {
        mNextNum = mCurrentNum +1;
        if (mData != null) {
            if (!TextUtils.isEmpty(mData.getTitle())) {
                tvExamQuestion.setText(mData.getTitle());
            }
            if (!TextUtils.isEmpty(mData.getAOption())) {
                tvExamA.setText(mData.getAOption());
            } else {
                // TextUtils.isEmpty treats null and "" alike, so a missing option and a blank one
                // are both hidden.
                ivExamA.setVisibility(View.GONE);
                tvExamA.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mData.getBOption())) {
                tvExamB.setText(mData.getBOption());
            } else {
                ivExamB.setVisibility(View.GONE);
                tvExamB.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mData.getCOption())) {
                tvExamC.setText(mData.getCOption());
            } else {
                ivExamC.setVisibility(View.GONE);
                tvExamC.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mData.getDOption())) {
                tvExamD.setText(mData.getDOption());
            } else {
                ivExamD.setVisibility(View.GONE);
                tvExamD.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getData() {
        if (mData != null) {
            if (!TextUtils.isEmpty(mData.getRightAnswer())) {
                mRightAnswer = mData.getRightAnswer();
            } else {
                mRightAnswer = "A";
            }
        }
        // Each row passes its own fixed letter together with the answer letter chosen above.
        llExamA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRightAnswer("A",mRightAnswer);
            }
        });

        llExamB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRightAnswer("B",mRightAnswer);
            }
        });

        llExamC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRightAnswer("C",mRightAnswer);
            }
        });

        llExamD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRightAnswer("D",mRightAnswer);
            }
        });
    }

    public void setRightAnswer(String options, String answer) {
        // On a right tap only the tapped icon gets the right mark; on a wrong tap the tapped icon
        // gets the error mark and the answer's icon the right mark, e.g. tapping B when the answer
        // is D marks B wrong and D right.
        if (options.equals(answer)) {
            isRight = true;
            // Disabling all rows first means later taps on any option no longer reach these
            // listeners, so each question is graded once.
            setSelectionDisable();
            switch (options) {
                case "A":
                    ivExamA.setImageResource(R.mipmap.icon_exam_right);
                    break;
                case "B":
                    ivExamB.setImageResource(R.mipmap.icon_exam_right);
                    break;
                case "C":
                    ivExamC.setImageResource(R.mipmap.icon_exam_right);
                    break;
                case "D":
                    ivExamD.setImageResource(R.mipmap.icon_exam_right);
                    break;
                // Letters other than A to D change no icon.
                default:
                    break;
            }
        } else {
            isRight = false;
            setSelectionDisable();
            switch (options) {
                case "A":
                    ivExamA.setImageResource(R.mipmap.icon_exam_error);
                    break;
                case "B":
                    ivExamB.setImageResource(R.mipmap.icon_exam_error);
                    break;
                case "C":
                    ivExamC.setImageResource(R.mipmap.icon_exam_error);
                    break;
                case "D":
                    ivExamD.setImageResource(R.mipmap.icon_exam_error);
                    break;
                default:
                    break;
            }
            // An answer outside A to D leaves the correct option unmarked.
            switch (answer) {
                case "A":
                    ivExamA.setImageResource(R.mipmap.icon_exam_right);
                    break;
                case "B":
                    ivExamB.setImageResource(R.mipmap.icon_exam_right);
                    break;
                case "C":
                    ivExamC.setImageResource(R.mipmap.icon_exam_right);
                    break;
                case "D":
                    ivExamD.setImageResource(R.mipmap.icon_exam_right);
                    break;
                default:
                    break;
            }
        }
        // The event goes out on every graded tap, right or wrong, with isNext always true and the
        // page number after this one.
        GoNextEvent event = new GoNextEvent();
        event.setIsNext(true);
        event.setNextNum(mNextNum);
        event.setIsRight(isRight);
        EventBus.getDefault().post(event);
    }

    /**
     * Only switches the rows' enabled state; icons and texts stay as they are.
     */
    public void setSelectionDisable(){
        llExamA.setEnabled(false);
        llExamB.setEnabled(false);
        llExamC.setEnabled(false);
        llExamD.setEnabled(false);
    }

}
