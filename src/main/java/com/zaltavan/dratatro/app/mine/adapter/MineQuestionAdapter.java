/*
 * Lists common questions with their answers in a plain list view, one question-and-answer pair per
 * row of item_listview_question.
 */
package com.zaltavan.dratatro.app.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.QuestionListEntity;

import java.util.List;

public class MineQuestionAdapter extends BaseListAdapter<QuestionListEntity.ResultBean> {

    public MineQuestionAdapter(Activity activity, List<QuestionListEntity.ResultBean> list) {
        super(activity, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        // The row is inflated only when no recycled row is passed in.
        if (convertView == null)
            convertView = View.inflate(mContext, R.layout.item_listview_question, null);
        TextView mTvQuestionTitle = ViewHolder.get(convertView, R.id.tv_question_title);
        TextView mTvQuestionContent = ViewHolder.get(convertView, R.id.tv_question_content);

        // A null entry at this position skips both setText calls; otherwise the question goes to
        // the title view and the answer to the content view, both as plain text.
        QuestionListEntity.ResultBean resultBean = list.get(position);
        if (resultBean != null) {
            mTvQuestionTitle.setText(resultBean.getCommonProblem());
            mTvQuestionContent.setText(resultBean.getAnswer());
        }
        return convertView;
    }
}
