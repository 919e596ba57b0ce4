/*
 * Lists papers by name in the article-list row layout and hides that layout's time field. The
 * names may contain HTML, which is parsed into spans before display.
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
import com.zaltavan.dratatro.entity.GetZtListEntity;

import java.util.List;

public class ZTListAdapter extends BaseListAdapter<GetZtListEntity.ResultBean> {

    public ZTListAdapter(Activity context, List<GetZtListEntity.ResultBean> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(mContext, R.layout.item_listview_articlelist, null);
        TextView tvArticleTitle = ViewHolder.get(convertView, R.id.tv_article_title);
        TextView tvArticleTime = ViewHolder.get(convertView, R.id.tv_article_time);

        // The time view is hidden on every bind, so it also stays gone on recycled rows.
        tvArticleTime.setVisibility(View.GONE);

        String title = list.get(position).getPaperName();
        if (!TextUtils.isEmpty(title)) {
            // Html.fromHtml parses markup in the name, so tags such as <em> appear as styling
            // rather than as literal text.
            tvArticleTitle.setText(Html.fromHtml(title));
        } else {
            // Clearing the text keeps a recycled row from showing a previous paper's name.
            tvArticleTitle.setText("");
        }
        return convertView;
    }
}
