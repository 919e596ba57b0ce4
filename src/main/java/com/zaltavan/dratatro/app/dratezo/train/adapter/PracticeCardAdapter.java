/*
 * Fills a grid answer sheet for a list of practice answers. Each cell shows its one-based question
 * number and is coloured by comparing the user's answer with the correct answer for that item. An
 * unanswered cell goes back to the colours the layout gave it when it was inflated.
 */
package com.zaltavan.dratatro.app.dratezo.train.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.dratezo.bean.PracticeAnswerSyncBean;

import java.util.List;

public class PracticeCardAdapter extends BaseListAdapter<PracticeAnswerSyncBean> {

    public PracticeCardAdapter(Activity context, List<PracticeAnswerSyncBean> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext,
                    R.layout.item_gridview_question, null);
            TextView newTv = ViewHolder.get(convertView, R.id.tv_questions_question);
            // The inflated cell's own background and text colours are stored in its tag once, at
            // inflation. A recycled cell that last showed a coloured result can then be put back
            // to its default when its new item has no answer.
            newTv.setTag(new Object[]{newTv.getBackground(), newTv.getTextColors()});
        }
        TextView questionTv = ViewHolder.get(convertView, R.id.tv_questions_question);
        // Cells are numbered from one, so position 0 shows "1" and position 9 shows "10".
        questionTv.setText(String.valueOf(position + 1));
        String sysAnswer = list.get(position).getCorrectAnswer();
        String yourAnswer = list.get(position).getUserAnswer();
        // A null user answer restores the cell's original background and text colour. Matching
        // ignores letter case, so "a" and "A" both count as right.
        if (yourAnswer != null) {
            // The correct answer is dereferenced without a null check, so each item that has a
            // user answer needs a non-null correct answer.
            if (sysAnswer.equalsIgnoreCase(yourAnswer)) {
                questionTv.setBackgroundResource(R.drawable.shape_tv_question_right);
                questionTv.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                questionTv.setBackgroundResource(R.drawable.shape_tv_question_error);
                questionTv.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            // The tag holds the background at index 0 and the text colours at index 1, in the
            // order the inflation branch stored them.
            Object[] defaults = (Object[]) questionTv.getTag();
            questionTv.setBackgroundDrawable((Drawable) defaults[0]);
            questionTv.setTextColor((ColorStateList) defaults[1]);
        }
        return convertView;
    }

}
