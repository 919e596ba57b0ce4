/*
 * Lists the user's courses in a plain list view, one item_home_my_course row per
 * SLCourseListEntity. Each bind sets an optional tag, the name, the thumbnail, a progress line
 * chosen from the state code, an expiry line and the HTML-parsed brief. A private helper builds
 * one HTML string that joins the progress and expiry text by the same rules.
 */
package com.zaltavan.dratatro.app.mine.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.utils.StringUtil;

import java.util.List;

import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLCourseListEntity;

public class MyCourseAdapter extends BaseListAdapter<SLCourseListEntity> {

    public MyCourseAdapter(Activity activity, List<SLCourseListEntity> list) {
        super(activity, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_home_my_course, null);
        }
        ImageView mIvImage = ViewHolder.get(convertView, R.id.iv_home_my_course);
        TextView mTvTab = ViewHolder.get(convertView, R.id.tv_home_my_course_tab);
        TextView mTvTitle = ViewHolder.get(convertView, R.id.tv_home_my_course_title);
        TextView mTvDetail = ViewHolder.get(convertView, R.id.tv_home_my_course_detail);
        TextView mTvBrief = ViewHolder.get(convertView, R.id.tv_home_my_course_brief);
        TextView mTvDate = ViewHolder.get(convertView, R.id.tv_date);

        SLCourseListEntity entity = list.get(position);

        String mCourseTag = entity.getCourseTag();
        // An empty tag hides the tag view so it takes no space; its text is still set, which
        // clears an earlier course's tag.
        if (!TextUtils.isEmpty(mCourseTag)) {
            mTvTab.setVisibility(View.VISIBLE);
            mTvTab.setText(mCourseTag);
        } else {
            mTvTab.setVisibility(View.GONE);
            mTvTab.setText(mCourseTag);
        }
        mTvTitle.setText(StringUtil.getValidString(entity.getCourseName()));
        ImageUtil.loadSmallImageNew(entity.getSmallImageUrl(), mIvImage,R.mipmap.icon_error_img);

        // State "01" shows not studied, "02" shows the last chapter reached and "03" shows
        // finished. For 12 chapters at state "02" with last index 3, the line reads "共12章节 ·
        // 上次学习至3节". Any other code clears the line.
        if ("01".equals(entity.getState())) {
            mTvDetail.setText("共" + entity.getCourseNumber() + "章节" + " · " + "未学习");
        } else if ("02".equals(entity.getState())) {
            mTvDetail.setText("共" + entity.getCourseNumber() + "章节" + " · " + "上次学习至" + entity.getLastIndex() + "节");
        } else if ("03".equals(entity.getState())) {
            mTvDetail.setText("共" + entity.getCourseNumber() + "章节" + " · " + "已学完");
        } else {
            mTvDetail.setText("");
        }

        String expTime = entity.getGmtExpiration();
        // An expiration string that is empty or at most three characters long is shown as expired
        // (已过期) instead of as a date.
        if (TextUtils.isEmpty(expTime) || expTime.length() <= 3) {
            mTvDate.setText("已过期");
        } else {
            mTvDate.setText(expTime);
        }
        mTvBrief.setText(Html.fromHtml(StringUtil.getValidString(entity.getBrief())));
        return convertView;
    }

    /**
     * Builds the same progress text that bindView picks, then appends " · " and either the expired
     * label or the expiry time wrapped in an orange font tag, so the result is meant for
     * Html.fromHtml. An unknown state gives a string that starts with the separator.
     */
    private String getLearningStateString(SLCourseListEntity entity) {
        String stateString = "";
        if ("01".equals(entity.getState())) {
            stateString = "共" + entity.getCourseNumber() + "章节" + " · " + "未学习";
        } else if ("02".equals(entity.getState())) {
            stateString = "共" + entity.getCourseNumber() + "章节" + " · " + "上次学习至" + entity.getLastIndex() + "节";
        } else if ("03".equals(entity.getState())) {
            stateString = "共" + entity.getCourseNumber() + "章节" + " · " + "已学完";
        } else {
            stateString = "";
        }

        String expTime = entity.getGmtExpiration();
        if (TextUtils.isEmpty(expTime) || expTime.length() <= 3) {
            stateString = stateString + " · " + "已过期";
        } else {
            stateString = stateString + " · <font color='#ff7e0c'>" + expTime + "</font>";
        }

        return stateString;
    }
}
