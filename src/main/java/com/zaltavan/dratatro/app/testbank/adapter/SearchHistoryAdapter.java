/*
 * Renders one list that mixes search-history rows and full article rows, both backed by
 * ArticleListEntity.ResultBean. getItemViewType reads each bean's item type to choose the row
 * kind. getViewTypeCount tells the list there are two kinds, so a recycled view is only handed
 * back to a row of the same kind. bindView then inflates and fills the matching layout, using the
 * list, mInflater and mContext inherited from BaseListAdapter.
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

public class SearchHistoryAdapter extends BaseListAdapter<ArticleListEntity.ResultBean> {

    /**
     * Item type value that marks a history row; every other value from the bean is treated as an
     * article row.
     */
    private int mItemHistory = 0; // 标识搜索历史item type
    private int mItemArticle = 1; // 整片文章item type
    /**
     * Must equal the number of distinct values getItemViewType can return (0 and 1), because the
     * list sizes its recycle bins from this count.
     */
    private int ITEMTYPECOUNT = 2;

    public SearchHistoryAdapter(Activity context, List<ArticleListEntity.ResultBean> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        // convertView is only reused within the same view type, so a non-null convertView here
        // already holds the history layout.
        if (getItemViewType(position) == mItemHistory) {
            // 搜索历史
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_listview_searchhistory, null);
            }
            TextView tvSearchHistory = ViewHolder.get(convertView, R.id.tv_search_history);

            String title = list.get(position).getTitle();
            if (!TextUtils.isEmpty(title)) {
                tvSearchHistory.setText(title);
            }
        } else {
            // 一整篇文章
            if (convertView == null)
                convertView = View.inflate(mContext, R.layout.item_listview_slarticle, null);

            ArticleListEntity.ResultBean bean = list.get(position);

            TextView tvArticleTitle = ViewHolder.get(convertView, R.id.tv_article_title);
            TextView tvArticleType = ViewHolder.get(convertView, R.id.tv_article_type);
            TextView tvArticleClick = ViewHolder.get(convertView, R.id.tv_article_click);

            // Example: column name "Notice" and update date D give "[Notice]  D" with two spaces.
            // Article rows here show the update date, while SlArticleListAdapter shows the
            // creation date.
            String articleType = String.format("[%s]  %s", bean.getColumnName(), bean.getUpdDate());
            // The click count goes into a sentence reading "N people have read".
            String articleClick = String.format("已有%s人阅读", bean.getClickNum());

            tvArticleType.setText(articleType);
            tvArticleClick.setText(articleClick);

            if (!TextUtils.isEmpty(bean.getTitle())) {
                tvArticleTitle.setText(bean.getTitle());
            } else {
                tvArticleTitle.setText("");
            }

        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        int itemType = list.get(position).getItemType();
        // Example: item type 0 gives 0 (history), while 1, 2 or any other value gives 1 (article).
        return itemType == mItemHistory ? mItemHistory : mItemArticle;
    }

    @Override
    public int getViewTypeCount() {
        return ITEMTYPECOUNT;
    }
}
