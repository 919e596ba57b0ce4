/*
 * Fills article rows from history entries with an HTML title and a signed change index. It hides
 * the time view that the shared item_listview_articlelist layout also holds. Rows are reused from
 * convertView and inflated only when none is passed.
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
import com.zaltavan.dratatro.entity.HistoryListEntity;

import java.util.List;

/**
 * 热点文章更多列表
 * */
public class HomeMoreArticleListAdapter extends BaseListAdapter<HistoryListEntity.ResultBean> {

    public HomeMoreArticleListAdapter(Activity activity, List<HistoryListEntity.ResultBean> list) {
        super(activity, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_listview_articlelist, null);
        }

        TextView tvHotNum = ViewHolder.get(convertView, R.id.tv_hot_num);
        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_article_title);
        TextView tvCount = ViewHolder.get(convertView, R.id.tv_article_time);
        // The time view is hidden on every bind, recycled rows included, since this list shows no
        // time.
        tvCount.setVisibility(View.GONE);
        HistoryListEntity.ResultBean bean = list.get(position);
        String title = bean.getTitle();
        Double changeIndex = bean.getChangeIndex();
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(Html.fromHtml(title));
        } else {
            tvTitle.setText("");
        }
        // A null change index hides the hot number. Otherwise the number is shown with two
        // decimals and a sign prefix.
        if (changeIndex != null) {
            tvHotNum.setVisibility(View.VISIBLE);
            // "%1$01.2f" gives two decimal places; for example, 3.456 gives "3.46" and -0.5 gives
            // "-0.50".
            String changeString = String.format("%1$01.2f", changeIndex);
            // Zero and positive values get " +", as in " +3.46". Negative values already carry
            // their minus sign and only get a leading space, as in " -0.50".
            if (changeIndex >= 0.0) {
                if (!TextUtils.isEmpty(changeString)) {
                    tvHotNum.setText(String.format(" +%s", changeString));
                }
            } else if (changeIndex < 0.0) {
                if (!TextUtils.isEmpty(changeString)) {
                    tvHotNum.setText(String.format(" %s", changeString));
                }
            }
        } else {
            tvHotNum.setVisibility(View.GONE);
        }
        return convertView;
    }
}
