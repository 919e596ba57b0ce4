/*
 * Fills article rows from ArticleListEntity.ResultBean items, using the same row layout and
 * formatting as the article rows in SearchHistoryAdapter but with the creation date. bindView
 * inflates the layout only when no recycled view is given. It then writes all three text views, so
 * no text from an earlier row stays behind.
 */
package com.zaltavan.dratatro.app.testbank.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.ArticleListEntity;

import java.util.List;

public class SlArticleListAdapter extends BaseListAdapter<ArticleListEntity.ResultBean> {

    public SlArticleListAdapter(Activity context, List<ArticleListEntity.ResultBean> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(mContext, R.layout.item_listview_slarticle, null);

        ArticleListEntity.ResultBean bean = list.get(position);

        TextView tvArticleTitle = ViewHolder.get(convertView, R.id.tv_article_title);
        TextView tvArticleType = ViewHolder.get(convertView, R.id.tv_article_type);
        TextView tvArticleClick = ViewHolder.get(convertView, R.id.tv_article_click);

        // Example: column name "Policy" and creation date D give "[Policy]  D". A null column name
        // prints as "null", because String.format renders null that way.
        String articleType = String.format("[%s]  %s", bean.getColumnName(), bean.getCreateDate());
        String articleClick = String.format("已有%s人阅读", bean.getClickNum());

        tvArticleType.setText(articleType);
        tvArticleClick.setText(articleClick);

        // The explicit empty-string branch clears text left on a recycled row when the title is
        // null or empty.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            tvArticleTitle.setText(bean.getTitle());
        } else {
            tvArticleTitle.setText("");
        }


        return convertView;
    }

}
