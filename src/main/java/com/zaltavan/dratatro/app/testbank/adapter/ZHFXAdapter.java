/*
 * Fills a grid of essay questions, each cell showing a year, an order number and a status overlay
 * taken from the bean's display state. The layout holds two copies of the year and number text,
 * one in the normal view and one inside the llSolveDoing group. bindView writes both copies, so
 * whichever is visible shows the same values. The visibility of that group and of the done image
 * is set for every state, so a recycled cell never keeps an earlier row's overlay.
 */
package com.zaltavan.dratatro.app.testbank.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.EssayQuestionListEntity;

import java.util.List;

public class ZHFXAdapter extends BaseListAdapter<EssayQuestionListEntity.ResultBean> {


    public ZHFXAdapter(Activity context, List<EssayQuestionListEntity.ResultBean> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_gridview_solve, null);
        }

        TextView tvYearNor = ViewHolder.get(convertView, R.id.tv_solve_year_nor);
        TextView tvYearDoing = ViewHolder.get(convertView, R.id.tv_solve_year_doing);
        TextView tvNumNor = ViewHolder.get(convertView, R.id.tv_solve_num_nor);
        TextView tvNumDoing = ViewHolder.get(convertView, R.id.tv_solve_num_doing);

        LinearLayout llSolveDoing = ViewHolder.get(convertView, R.id.ll_solve_doing);
        ImageView ivSolveDone = ViewHolder.get(convertView, R.id.iv_solve_done);

        EssayQuestionListEntity.ResultBean resultBean = list.get(position);


        // The year character is appended, so a year field N prints as N年, and both copies get the
        // same text.
        tvYearNor.setText(resultBean.getYear() + "年");
        tvYearDoing.setText(resultBean.getYear() + "年");
        // String.valueOf turns the order number into text. If the value were an int passed
        // straight to setText, it would be read as a string resource id.
        tvNumNor.setText(String.valueOf(resultBean.getOrderBy()));
        tvNumDoing.setText(String.valueOf(resultBean.getOrderBy()));

        String state = resultBean.getDisplayState();
        // "02" (being graded) shows the in-progress group without the done mark, and "03" (graded)
        // shows both. Every other state, including null, hides both, because the literal is the
        // receiver of equals.
        if ("02".equals(state)) {
            //批改中
            llSolveDoing.setVisibility(View.VISIBLE);
            ivSolveDone.setVisibility(View.GONE);
        } else if ("03".equals(state)) {
            //已批改
            llSolveDoing.setVisibility(View.VISIBLE);
            ivSolveDone.setVisibility(View.VISIBLE);
        } else {
            llSolveDoing.setVisibility(View.GONE);
            ivSolveDone.setVisibility(View.GONE);
        }


        return convertView;
    }
}
