/*
 * Fills the shared comment row layout from message-warning results for a plain list view. For each
 * position it fetches the row's child views through ViewHolder.get and reads the one ResultBean at
 * that position. It writes that bean's article title, date, HTML-parsed content, optional author
 * reply and like count into the views. Each text field that stays visible is written on every
 * bind, so recycled rows do not mix entries.
 */
package com.zaltavan.dratatro.app.mine.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.MineMessageWarningEntity;

import java.util.List;

public class MineMessageWarningAdapter extends BaseListAdapter<MineMessageWarningEntity.ResultBean> {

    public MineMessageWarningAdapter(Activity activity, List<MineMessageWarningEntity.ResultBean> list) {
        super(activity, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(mContext, R.layout.item_listview_comment, null);
        TextView mTvCommentType = ViewHolder.get(convertView,R.id.tv_comment_type);
        TextView mTvCommentTitle = ViewHolder.get(convertView,R.id.tv_comment_title);
        TextView mTvCommentDate = ViewHolder.get(convertView, R.id.tv_comment_date);
        TextView mTvCommentContent = ViewHolder.get(convertView, R.id.tv_comment_content);
        TextView mTvCommentLikeNum = ViewHolder.get(convertView, R.id.tv_comment_likeNum);

        TextView mTvCommentAuthorreply = ViewHolder.get(convertView, R.id.tv_comment_authorreply);
        LinearLayout mLlCommentAuthor = ViewHolder.get(convertView, R.id.ll_comment_author);

        MineMessageWarningEntity.ResultBean resultBean = list.get(position);
        // The article title feeds two views: here as plain text in the type slot, and below,
        // parsed as HTML, in the title slot, so markup in the title is rendered only in the
        // second.
        if(!TextUtils.isEmpty(resultBean.getArticelTitle())){
            mTvCommentType.setText(resultBean.getArticelTitle());                                 //评论类型
        } else {
            mTvCommentType.setText("");
        }

        if(!TextUtils.isEmpty(resultBean.getCreateDate())){
            mTvCommentDate.setText(resultBean.getCreateDate());                                   //评论日期
        } else {
            mTvCommentDate.setText("");
        }
        if(!TextUtils.isEmpty(resultBean.getArticelTitle())){
            mTvCommentTitle.setText(Html.fromHtml(resultBean.getArticelTitle()));                           //评论题目
        } else {
            mTvCommentTitle.setText("");
        }
        if(!TextUtils.isEmpty(resultBean.getContent())){
            mTvCommentContent.setText(Html.fromHtml(resultBean.getContent()));                    //评论内容
        } else {
            mTvCommentContent.setText("");
        }
        // An empty reply hides the whole author block rather than clearing its text, since a view
        // that is gone is not drawn.
        if (!TextUtils.isEmpty(resultBean.getAuthorReply())) {
            mTvCommentAuthorreply.setText(Html.fromHtml(resultBean.getAuthorReply()));                    //作者回复
            mLlCommentAuthor.setVisibility(View.VISIBLE);
        } else {
            mLlCommentAuthor.setVisibility(View.GONE);
        }
        // String.valueOf turns the count into text; if the count is an int, passing it bare to
        // setText would make it be read as a string resource id.
        mTvCommentLikeNum.setText(String.valueOf(resultBean.getPraiseNum()));                                //点赞数

        return convertView;
    }
}
