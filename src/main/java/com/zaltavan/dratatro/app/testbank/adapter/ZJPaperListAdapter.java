/*
 * Shows practice papers in the article row layout, reusing its three text views for the paper
 * name, a status and an answer count. bindView maps the bean's state code to a status label; only
 * the graded label carries HTML and the marking score. The label is then passed through
 * Html.fromHtml, so only that case is styled.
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
import com.zaltavan.dratatro.entity.ZJPaperListEntity;

import java.util.List;

public class ZJPaperListAdapter extends BaseListAdapter<ZJPaperListEntity.ResultBean> {
    public ZJPaperListAdapter(Activity context, List<ZJPaperListEntity.ResultBean> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(mContext, R.layout.item_listview_slarticle, null);

        ZJPaperListEntity.ResultBean bean = list.get(position);

        TextView tvArticleTitle = ViewHolder.get(convertView, R.id.tv_article_title);
        TextView tvArticleType = ViewHolder.get(convertView, R.id.tv_article_type);
        TextView tvArticleClick = ViewHolder.get(convertView, R.id.tv_article_click);

        String state = "";

        String articleType;

        // A String switch needs a non-null state; a null state throws a NullPointerException
        // rather than reaching default.
        switch (bean.getState()) {
            case "01":
                state = "未完成";
                break;
            case "02":
                state = "待批改";
                break;
            case "03":
                // Example: a marking score of 90 gives a colored "graded, score: 90 points" label
                // once fromHtml turns the font tag into a span.
                state = "<font color='#ce3b3b'>已批改，得分：%s分</font>";
                state = String.format(state, bean.getMarkingScore());
                break;
            case "04":
                state = "待修改";
                break;
            // Any code other than 01 to 04, such as "00", shows the "not answered" label.
            default:
                state = "未作答";

        }
        articleType = state;


        // The plain labels contain no tags, so fromHtml leaves their text as it is.
        tvArticleType.setText(Html.fromHtml(articleType));

        // The answer count goes into a sentence reading "N people have answered".
        String articleClick = String.format("已有%s人作答", bean.getAnswerNum());

        tvArticleClick.setText(articleClick);

        if (!TextUtils.isEmpty(bean.getPaperName())) {
            tvArticleTitle.setText(bean.getPaperName());
        } else {
            tvArticleTitle.setText("");
        }


        return convertView;
    }
}
