/*
 * Binds each comment row and inflates the layout only when no recycled view is given. It finds the
 * row's views through ViewHolder.get and fills them from the comment at that position. Praise and
 * reply taps go to the listener with the row position, and praise taps also carry the praise
 * state. The caller decides what to change and when to refresh.
 */
package com.zaltavan.dratatro.app.dratezo.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.app.dratezo.intf.CommentReplyListenner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dratatro.zaltavan.com.xclibrary.mine.mvp.model.CommentsDTOList;

/**
 * Comment list of a question: author, time, text, praise count and the author's reply. Praise and
 * reply taps go to the CommentReplyListenner with the row position.
 */
public class CommentExpandAdapter extends BaseListAdapter<CommentsDTOList> {

    /**
     * Called in every click handler without a null check, so a listener must be supplied.
     */
    private final CommentReplyListenner mListenner;

    public CommentExpandAdapter(Context context, List<CommentsDTOList> list, CommentReplyListenner listenner) {
        super(context, list);
        this.mListenner = listenner;
    }

    @Override
    public View bindView(final int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, so every view below is set on each bind and nothing
        // from its previous comment stays visible.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_comment_expand, parent, false);
        }
        final CommentsDTOList item = list.get(position);
        ImageView ivHead = ViewHolder.get(convertView, R.id.iv_comment_head);
        TextView tvName = ViewHolder.get(convertView, R.id.tv_comment_name);
        TextView tvTime = ViewHolder.get(convertView, R.id.tv_comment_time);
        TextView tvContent = ViewHolder.get(convertView, R.id.tv_comment_content);
        TextView tvPraise = ViewHolder.get(convertView, R.id.tv_comment_praise);
        TextView tvReply = ViewHolder.get(convertView, R.id.tv_comment_reply);
        TextView tvAuthorReply = ViewHolder.get(convertView, R.id.tv_comment_author_reply);

        // A missing user gives a null image URL and an empty name instead of a failure.
        CommentsDTOList.UserBean user = item.getUser();
        ImageUtil.setFdUserImg(mContext, user == null ? null : user.getImageUrl(), ivHead);
        tvName.setText(user == null ? "" : user.getNickname());
        tvTime.setText(formatTime(item.getGmtCreate()));
        tvContent.setText(item.getContent());
        // The label and colour follow isPraise. E.g. a praised comment with 12 shows the praised
        // label with 12 in the highlight colour; otherwise the plain label shows in grey.
        tvPraise.setText((item.isPraise() ? "已赞 " : "赞 ") + item.getPraiseNumber());
        tvPraise.setTextColor(item.isPraise() ? Color.parseColor("#FF6F28") : Color.parseColor("#999999"));
        // The author's reply line is hidden when the reply is null or empty, and shown again when
        // a recycled row gets a comment that has one.
        if (TextUtils.isEmpty(item.getAuthorReply())) {
            tvAuthorReply.setVisibility(View.GONE);
        } else {
            tvAuthorReply.setVisibility(View.VISIBLE);
            tvAuthorReply.setText("作者回复：" + item.getAuthorReply());
        }
        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPraise is read at click time from the bound item object, so it reflects that
                // object's state at that moment.
                mListenner.onPraise(position, item.isPraise());
            }
        });
        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListenner.onReply(position);
            }
        });
        return convertView;
    }

    /**
     * gmtCreate is a millisecond timestamp; anything else is shown as it is.
     */
    private static String formatTime(String gmtCreate) {
        // Only all-digit strings are parsed; any other text, or null, is returned unchanged.
        if (gmtCreate == null || !gmtCreate.matches("\\d+")) {
            return gmtCreate;
        }
        // Formats as year-month-day hour:minute in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(gmtCreate)));
    }
}
