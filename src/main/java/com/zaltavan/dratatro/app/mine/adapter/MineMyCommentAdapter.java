/*
 * Binds a user's own comments from MyCommentList results into the same comment row layout that the
 * message-warning list uses, through the bindView hook of BaseListAdapter. Column name, date,
 * HTML-parsed article title, plain content, author reply and like count go into the row's views,
 * and the author block is shown only when a reply exists.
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
import com.zaltavan.dratatro.entity.MyCommentList;

import java.util.List;

public class MineMyCommentAdapter extends BaseListAdapter<MyCommentList.ResultEntity> {

    public MineMyCommentAdapter(Activity activity, List<MyCommentList.ResultEntity> list) {
        super(activity, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when the list passes no recycled view; the same child ids are
        // then looked up on every bind.
        if (convertView == null)
            convertView = View.inflate(mContext, R.layout.item_listview_comment, null);
        TextView mTvCommentType = ViewHolder.get(convertView,R.id.tv_comment_type);
        TextView mTvCommentTitle = ViewHolder.get(convertView,R.id.tv_comment_title);
        TextView mTvCommentDate = ViewHolder.get(convertView, R.id.tv_comment_date);
        TextView mTvCommentContent = ViewHolder.get(convertView, R.id.tv_comment_content);
        TextView mTvCommentLikeNum = ViewHolder.get(convertView, R.id.tv_comment_likeNum);

        TextView mTvCommentAuthorreply = ViewHolder.get(convertView, R.id.tv_comment_authorreply);                      //作者回复
        LinearLayout mLlCommentAuthor = ViewHolder.get(convertView, R.id.ll_comment_author);                            //作者回复布局

        // Only the article title goes through Html.fromHtml; content and author reply are set as
        // raw text, so any tags in them appear literally.
        MyCommentList.ResultEntity resultBean = list.get(position);
        if(!TextUtils.isEmpty(resultBean.getColumnName())){
            mTvCommentType.setText(resultBean.getColumnName());                                 //评论类型
        }
        if(!TextUtils.isEmpty(resultBean.getCreateDate())){
            mTvCommentDate.setText(resultBean.getCreateDate());                                   //评论日期
        }
        if(!TextUtils.isEmpty(resultBean.getArticelTitle())){
            mTvCommentTitle.setText(Html.fromHtml(resultBean.getArticelTitle()));                           //评论题目
        }
        if(!TextUtils.isEmpty(resultBean.getContent())){
            mTvCommentContent.setText(resultBean.getContent());                    //评论内容
        }
        // The reply text and its container's visibility are set together: a non-empty reply shows
        // the block, and anything else hides it.
        if (!TextUtils.isEmpty(resultBean.getAuthorReply())) {
            mTvCommentAuthorreply.setText(resultBean.getAuthorReply());                    //作者回复
            mLlCommentAuthor.setVisibility(View.VISIBLE);
        } else {
            mLlCommentAuthor.setVisibility(View.GONE);
        }
        // Converted with String.valueOf so the count is shown as text rather than being taken by
        // setText as a resource id.
        mTvCommentLikeNum.setText(String.valueOf(resultBean.getPraiseNum()));                                //点赞数

        return convertView;
    }
}
