/*
 * Binds CommentsDTOList items into the comment row of a BaseQuickAdapter RecyclerView list, with
 * the layout id given once in the constructor. In convert it registers child-click targets, loads
 * the commenter's circular avatar and writes the nickname, title, converted date, content and like
 * count. It also toggles the author-reply block. Empty strings clear their views, so a recycled
 * holder does not keep another item's text.
 */
package com.zaltavan.dratatro.app.mine.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.utils.DateUtil;

import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CommentsDTOList;

public class MineMyCommentNewAdapter extends BaseQuickAdapter<CommentsDTOList, BaseViewHolder> {

    public MineMyCommentNewAdapter() {
        super(R.layout.item_listview_comment);

    }

    @Override
    protected void convert(BaseViewHolder holder, CommentsDTOList item) {
        // Registering the delete and content areas as child-click targets lets the hosting screen
        // tell a delete tap from an open tap. The adapter's item-child click listener reports
        // which one by view id.
        holder.addOnClickListener(R.id.ll_comment_del).addOnClickListener(R.id.ll_comment_content);

        LinearLayout mLlCommentAuthor = holder.getView(R.id.ll_comment_author);                            //作者回复布局

        // Assumes every item carries a user; the avatar URL goes to a small circular loader, with
        // the default head icon as the fallback image.
        ImageUtil.loadSmallCircleImageNew(item.getUser().getImageUrl(), (ImageView) holder.getView(R.id.ivUserHead), R.mipmap.icon_mine_userhead);

        holder.setText(R.id.tvUserName, item.getUser().getNickname());
        TextView mTvCommentType = holder.getView(R.id.tv_comment_type);
        TextView mTvCommentTitle = holder.getView(R.id.tv_comment_title);
        TextView mTvCommentDate = holder.getView(R.id.tv_comment_date);
        TextView mTvCommentContent = holder.getView(R.id.tv_comment_content);
        TextView mTvCommentLikeNum = holder.getView(R.id.tv_comment_likeNum);
        TextView mTvCommentAuthorreply = holder.getView(R.id.tv_comment_authorreply);                      //作者回复



        // The title fills both the type slot as plain text and, further down, the title slot as
        // parsed HTML.
        if (!TextUtils.isEmpty(item.getTitle())) {
            mTvCommentType.setText(item.getTitle());                                 //评论类型
        } else {
            mTvCommentType.setText("");
        }
        if (!TextUtils.isEmpty(item.getGmtCreate())) {
            // gmtCreate is not shown as-is but is passed through DateUtil.stampToDate first.
            mTvCommentDate.setText(DateUtil.stampToDate(item.getGmtCreate()));                                   //评论日期
        } else {
            mTvCommentDate.setText("");
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            mTvCommentTitle.setText(Html.fromHtml(item.getTitle()));                           //评论题目
        } else {
            mTvCommentTitle.setText("");
        }
        if (!TextUtils.isEmpty(item.getContent())) {
            mTvCommentContent.setText(item.getContent());                    //评论内容
        } else {
            mTvCommentContent.setText("");
        }
        if (!TextUtils.isEmpty(item.getAuthorReply())) {
            mTvCommentAuthorreply.setText(item.getAuthorReply());                    //作者回复
            mLlCommentAuthor.setVisibility(View.VISIBLE);
        } else {
            mLlCommentAuthor.setVisibility(View.GONE);
        }
        mTvCommentLikeNum.setText(String.valueOf(item.getPraiseNumber()));
    }
}
