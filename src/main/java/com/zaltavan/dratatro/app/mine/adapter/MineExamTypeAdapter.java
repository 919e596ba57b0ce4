/*
 * Binds exam-type entries into the rows of a plain list view. Each row is inflated from
 * item_listview_examtype once and then reused, and it shows only the entry's title.
 */
package com.zaltavan.dratatro.app.mine.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.ExamTypeEntity;

import java.util.List;

public class MineExamTypeAdapter extends BaseListAdapter<ExamTypeEntity> {

    public MineExamTypeAdapter(Activity activity, List<ExamTypeEntity> list) {
        super(activity, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        // A null convertView means the list has no row to recycle, so a fresh one is inflated;
        // otherwise the passed row is rebound in place.
        if (convertView == null)
            convertView = View.inflate(mContext, R.layout.item_listview_examtype, null);
        TextView tv_mine_examType = ViewHolder.get(convertView,R.id.tv_mine_examType);
        // A null or empty title clears the text view, so a reused row never keeps an earlier
        // entry's text.
        if(!TextUtils.isEmpty(list.get(position).getTitle())){
            tv_mine_examType.setText(list.get(position).getTitle());
        } else {
            tv_mine_examType.setText("");
        }
        return convertView;
    }
}
