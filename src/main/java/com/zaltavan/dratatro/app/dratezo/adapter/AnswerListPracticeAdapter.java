/*
 * Binds answer options to RecyclerView rows, each showing an option label and its text at the
 * app-wide text size. Before any answer is recorded, rows only get the neutral background for the
 * current select mode. Once setSingleSelectAnswer or setMulSelectAnswer stores the chosen
 * positions and raises the flag, each bind marks chosen rows right or wrong by their rightOrNot
 * value and also marks every unchosen correct option. The setters do not notify the adapter
 * themselves, so rows change only on the next bind.
 */
package com.zaltavan.dratatro.app.dratezo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltavan.dratatro.MyApplication;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.dratezo.bean.XcExamQuestionOptionDOListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项列表
 *
 */
public class AnswerListPracticeAdapter extends EasyAdapter<AnswerListPracticeAdapter.MyViewHolder> {

    Context mContext;
    List<XcExamQuestionOptionDOListBean> optionList;

    public AnswerListPracticeAdapter(Context context, List<XcExamQuestionOptionDOListBean> optionList) {
        this.mContext = context;
        this.optionList = optionList;
    }

    /**
     * Holds adapter positions, so they must index optionList; bind checks each row's position
     * against this list.
     */
    List<Integer> userSelectList = new ArrayList<>();
    /**
     * Set to true by both setters and never cleared by the code shown, so after the first answer
     * every bind takes the answered branch.
     */
    boolean userSelectFlag = false;

    @Override
    public void whenBindViewHolder(MyViewHolder holder, int position) {
        holder.selectView.setTag(position);
        holder.optionView.setTag(position);
        // The option label is written first. The answered branch may overwrite it with a mark,
        // e.g. a chosen wrong option at position 2 shows "×" instead of its label.
        holder.selectView.setText(optionList.get(position).getQuestionOption());
        holder.optionView.setText(optionList.get(position).getOptionValue());
        holder.optionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, MyApplication.textSize);
        // In the answered branch a rightOrNot of 1 counts as correct; any other value counts as
        // wrong.
        if (userSelectFlag) {
            //用户已经选定答案
            if (userSelectList.contains(position)) {
                //答案选中
                holder.selectView.setTextColor(Color.parseColor("#FFFFFF"));
                // Single select uses round right and wrong backgrounds, and multi select uses the
                // rect ones, so the mark keeps the shape of its mode.
                if (getSelectMode() == SelectMode.SINGLE_SELECT) {
                    //单选情况下,选中项显示对错状态
                    if (optionList.get(position).getRightOrNot() == 1) {
                        holder.selectView.setBackgroundResource(R.drawable.shape_tv_question_right);
                        holder.selectView.setText("√");
                    } else {
                        holder.selectView.setBackgroundResource(R.drawable.shape_tv_question_error);
                        holder.selectView.setText("×");
                    }
                } else {
                    //多选情况下,选中项显示对错状态
                    if (optionList.get(position).getRightOrNot() == 1) {
                        holder.selectView.setBackgroundResource(R.drawable.shape_tv_question_right_rect);
                        holder.selectView.setText("√");
                    } else {
                        holder.selectView.setBackgroundResource(R.drawable.shape_tv_question_error_rect);
                        holder.selectView.setText("×");
                    }
                }
            } else {
                //答案当前项未选中
                if (optionList.get(position).getRightOrNot() == 1) {
                    //正确答案显示正确状态
                    if (getSelectMode() == SelectMode.SINGLE_SELECT) {
                        holder.selectView.setBackgroundResource(R.drawable.shape_tv_question_right);
                    } else {
                        holder.selectView.setBackgroundResource(R.drawable.shape_tv_question_right_rect);
                    }
                    holder.selectView.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.selectView.setText("√");
                } else {
                    //错误答案显示未选中状态
                    if (getSelectMode() == SelectMode.SINGLE_SELECT) {
                        holder.selectView.setBackgroundResource(R.drawable.selector_answer_option);
                    } else if (getSelectMode() == SelectMode.MULTI_SELECT) {
                        holder.selectView.setBackgroundResource(R.drawable.selector_answer_option_mul);
                    }
                    // Wrong options the user did not choose keep the normal selector background
                    // but take orange text, which sets them apart from the white text on marked
                    // rows.
                    holder.selectView.setTextColor(Color.parseColor("#FF6F28"));
                }
            }
        } else {
            //用户未选定答案
            if (getSelectMode() == SelectMode.SINGLE_SELECT) {
                holder.selectView.setBackgroundResource(R.drawable.selector_answer_option);
            } else if (getSelectMode() == SelectMode.MULTI_SELECT) {
                holder.selectView.setBackgroundResource(R.drawable.selector_answer_option_mul);
            }
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_show_text, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return optionList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView selectView;
        private TextView optionView;

        public MyViewHolder(View itemView) {
            super(itemView);
            selectView = itemView.findViewById(R.id.tv_answer_selection);
            optionView = itemView.findViewById(R.id.tv_answer_option);
        }
    }

    /**
     * Clearing first keeps exactly one chosen position, replacing any earlier answer.
     */
    public void setSingleSelectAnswer(int position) {
        userSelectList.clear();
        userSelectFlag = true;
        userSelectList.add(position);
    }

    /**
     * Replaces any earlier selection. An empty list still sets the flag, so a bind then marks only
     * the correct options.
     */
    public void setMulSelectAnswer(List<Integer> positions) {
        userSelectList.clear();
        userSelectFlag = true;
        userSelectList.addAll(positions);
    }
}
