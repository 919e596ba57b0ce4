/*
 * Fills rows of the shared article list layout with each entry's paper name as an HTML title. It
 * hides the layout's time view on every bind, since this list shows titles only. Rows are reused
 * from convertView and inflated only when none is passed.
 */
package com.zaltavan.dratatro.app.testbank.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.MoreHotZtEntity;

import java.util.List;

public class HomeMoreZTListAdapter extends BaseListAdapter<MoreHotZtEntity.ResultBean> {

    public HomeMoreZTListAdapter(Activity activity, List<MoreHotZtEntity.ResultBean> list) {
        super(activity, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_listview_articlelist, null);
        }
        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_article_title);
        TextView tvCount = ViewHolder.get(convertView, R.id.tv_article_time);
        tvCount.setVisibility(View.GONE);
        // The entry is read by row position from the list held by BaseListAdapter, and only its
        // paper name is used.
        String paperName = list.get(position).getPaperName();
        // The paper name is rendered as HTML. An empty name clears the title.
        if (!TextUtils.isEmpty(paperName)) {
            tvTitle.setText(Html.fromHtml(paperName));
        } else {
            tvTitle.setText("");
        }
        return convertView;
    }
}
