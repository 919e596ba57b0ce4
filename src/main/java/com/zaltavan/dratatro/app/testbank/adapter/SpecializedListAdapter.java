/*
 * Lists essay-question training items, each row showing a title and a status line derived from the
 * bean's two-character display state. bindView checks the state against the constants below in a
 * fixed order and builds a Spanned for the status. Only the graded state carries HTML styling and
 * the score. The title is passed through StringUtil.getValidString before it is shown.
 */
package com.zaltavan.dratatro.app.testbank.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.EssayQuestionListEntity;
import com.zaltavan.dratatro.utils.StringUtil;

import java.util.List;

public class SpecializedListAdapter extends BaseListAdapter<EssayQuestionListEntity.ResultBean> {

    /**
     * Display-state codes carried by each question. Any code not matched in bindView, including
     * "04", falls to the final else branch.
     */
    private String DISPLAY_STATE_NOT_RESPONSE = "00";//未作答
    private String DISPLAY_STATE_HAS_RESPONSE = "01";//未提交
    private String DISPLAY_STATE_HAS_RESPONSE_DOING = "02";//批改中
    private String DISPLAY_STATE_OK = "03";//已批改
    private String DISPLAY_STATE_WAITING_UPDATE = "04";//待修改

    public SpecializedListAdapter(Activity context, List<EssayQuestionListEntity.ResultBean> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(mContext, R.layout.item_listview_specialized_training_list, null);

        TextView tvTitle = (TextView) ViewHolder.get(convertView, R.id.tv_specialized_training_title);
        TextView tvContent = (TextView) ViewHolder.get(convertView, R.id.tv_specialized_training_content);

        EssayQuestionListEntity.ResultBean resultBean = list.get(position);
        Spanned text = null;
        // The constant comes first in each equals call, so a null display state does not throw and
        // simply falls through to the last branch.
        if (DISPLAY_STATE_OK.equals(resultBean.getDisplayState())) {
            // Example: a score of 85 yields a colored "graded, score 85" line, because
            // Html.fromHtml turns the font tag into a color span.
            text = Html.fromHtml("<font color='#e03f30'>已批改，得分" + resultBean.getScore() + "</font>");
        } else if (DISPLAY_STATE_HAS_RESPONSE.equals(resultBean.getDisplayState())) {
            text = Html.fromHtml("未提交");
        } else if (DISPLAY_STATE_NOT_RESPONSE.equals(resultBean.getDisplayState())) {
            text = Html.fromHtml("未作答");
        } else if (DISPLAY_STATE_HAS_RESPONSE_DOING.equals(resultBean.getDisplayState())) {
            text = Html.fromHtml("批改中");
        } else {
            // Every state not matched above, such as "04", null or an unknown code, shows the
            // "being revised" label.
            text = Html.fromHtml("修改中");
        }

        tvTitle.setText(StringUtil.getValidString(resultBean.getTitle()));
        tvContent.setText(text);
        return convertView;
    }

}
