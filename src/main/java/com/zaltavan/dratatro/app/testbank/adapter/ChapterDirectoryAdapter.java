/*
 * Binds each leaf catalog entry of a chapter directory into a row. The row shows an optional root
 * heading, the prefixed title, a summary line of release date, learner count and study state, an
 * arrow image, and a free hint icon. bindView does the per-row work and calls getStudyStateString
 * to turn the study state code into its label. The same "01" code also picks the red arrow.
 * Entries come from the list field held by BaseListAdapter, indexed by the row position.
 */
package com.zaltavan.dratatro.app.testbank.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.ChapterDirectorEntity;
import com.zaltavan.dratatro.utils.StringUtil;

import java.util.List;

public class ChapterDirectoryAdapter extends BaseListAdapter<ChapterDirectorEntity.ResultBean.LeafCatalogsBean> {

    public ChapterDirectoryAdapter(Activity activity, List<ChapterDirectorEntity.ResultBean.LeafCatalogsBean> beanList) {
        super(activity, beanList);
    }

    //     studyState   01 未学习   02 学习中  其余 已掌握
    @Override
    public View bindView(final int position, View convertView, final ViewGroup parent) {
        // When the list is empty, the passed convertView is returned as is, possibly null, and no
        // row is inflated or bound.
        if (list != null && list.size() == 0) {
            return convertView;
        }
        ChapterDirectorEntity.ResultBean.LeafCatalogsBean bean = list.get(position);
        View view;
        // A recycled view is reused, so every widget below must be set on each call or it keeps
        // the previous entry's values.
        if (convertView == null) {
            view = View.inflate(mContext, R.layout.item_listview_theory_learning, null);
        } else {
            view = convertView;
        }
        ImageView rightArrows = ViewHolder.get(view, R.id.iv_threoy_learning_right_arrows);
        TextView rootContent = ViewHolder.get(view, R.id.iv_threoy_learning_title_root);
        TextView tvTitle = ViewHolder.get(view, R.id.iv_threoy_learning_title);
        ImageView tvHint = ViewHolder.get(view, R.id.iv_threoy_learning_hint);
        TextView tvMessage = ViewHolder.get(view, R.id.iv_threoy_learning_content);
        String studyStateString = getStudyStateString(bean);
        int clickNumber = bean.getClickNumber();
        // The int count becomes text through clickNumber + "". For example, release value R, 12
        // clicks and state "02" give "R · 已有12人学习 · 学习中".
        String message = String.format("%s · 已有%s人学习 · %s",
                bean.getGmtRelease(),
                clickNumber + "",
                studyStateString);
        // Only state "01" gets the red arrow. Every other state, null included, gets the grey one.
        int rightArrowDraw = ("01".equals(bean.getStudyState())) ? R.mipmap.icon_theory_right_arrows_red : R.mipmap.icon_theory_right_arrow_grey;
        String catalogPrefixRoot = bean.getCatalogPrefixRoot();
        String catalogNameRoot = bean.getCatalogNameRoot();
        // The root heading shows only when both prefix and name are non-empty, joined by one
        // space. Otherwise it is hidden so a recycled row drops its old heading.
        if (!TextUtils.isEmpty(catalogPrefixRoot) && !TextUtils.isEmpty(catalogNameRoot)) {
            rootContent.setVisibility(View.VISIBLE);
            rootContent.setText(catalogPrefixRoot + " " + catalogNameRoot);
        } else {
            rootContent.setVisibility(View.GONE);
        }
        rightArrows.setBackgroundResource(rightArrowDraw);
        tvTitle.setText(StringUtil.getValidString(StringUtil.getValidString(bean.getCatalogPrefix())
                + " " + StringUtil.getValidString(bean.getCatalogName())));
        tvMessage.setText(message);
        // isFree is compared as text through "" + value, so a number or a string 1 or 0 both
        // match. Any other value, null included as "null", leaves the hint as the recycled row had
        // it.
        if ("1".equals("" + bean.getIsFree())) {
            tvHint.setVisibility(View.VISIBLE);
        } else if ("0".equals("" + bean.getIsFree())) {
            tvHint.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Maps "01" to 未学习 and "02" to 学习中. Any other value, null included, falls to 已掌握.
     */
    private String getStudyStateString(ChapterDirectorEntity.ResultBean.LeafCatalogsBean bean) {
        String studyStateString;
        if ("01".equals(bean.getStudyState())) {
            studyStateString = "未学习";
        } else if ("02".equals(bean.getStudyState())) {
            studyStateString = "学习中";
        } else {
            studyStateString = "已掌握";
        }
        return studyStateString;
    }

}
