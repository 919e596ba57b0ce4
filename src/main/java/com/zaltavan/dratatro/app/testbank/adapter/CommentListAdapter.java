/*
 * Binds each comment entry into a row with a circular avatar, the commenter name, HTML content, a
 * praise count, a liked icon, an optional author reply and a date-time line. bindView reuses
 * convertView and inflates item_listview_commentlist only when none is given. For a non-null entry
 * it sets every widget on each call, so recycled rows show no leftover data.
 */
package com.zaltavan.dratatro.app.testbank.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatec.commonlibrary.adapter.BaseListAdapter;
import com.qualatec.commonlibrary.adapter.ViewHolder;
import com.qualatec.commonlibrary.utils.ImageUtil;
import com.zaltavan.dratatro.R;
import com.zaltavan.dratatro.entity.CommentListEntity;

import java.util.List;

public class CommentListAdapter extends BaseListAdapter<CommentListEntity.ResultEntity.ListEntity> {


    public CommentListAdapter(Activity activity, List<CommentListEntity.ResultEntity.ListEntity> list) {
        super(activity, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_commentlist, null);
        }
        ImageView ivLike = ViewHolder.get(convertView, R.id.iv_item_like);
        ImageView ivImage = ViewHolder.get(convertView, R.id.iv_item_commentList);
        TextView name = ViewHolder.get(convertView, R.id.tv_item_name);
        TextView time = ViewHolder.get(convertView, R.id.tv_commentlist_time);
        TextView content = ViewHolder.get(convertView, R.id.tv_item_content);
        TextView tvPraiseNum = ViewHolder.get(convertView, R.id.tv_item_praiseNum);
        TextView tvAuthorReply = ViewHolder.get(convertView, R.id.tv_item_authorReply);
        LinearLayout llAuthor = ViewHolder.get(convertView, R.id.ll_item_author);
        // A null entry skips all binding, so the row keeps whatever a recycled view last showed.
        CommentListEntity.ResultEntity.ListEntity bean = list.get(position);
        if (bean != null) {
            String imageUrl = bean.getImageId();
            if (!TextUtils.isEmpty(imageUrl)) {
                // Image ids starting with "2" load through loadSmallCircleImage and all others
                // through loadSmallCircleImageNew. Both fall back to icon_mine_userhead, and an
                // empty id shows icon_mine_userhead.
                if (imageUrl.startsWith("2")) {
                    ImageUtil.loadSmallCircleImage(imageUrl, ivImage, R.mipmap.icon_mine_userhead);
                } else {
                    ImageUtil.loadSmallCircleImageNew(imageUrl, ivImage, R.mipmap.icon_mine_userhead);
                }
            } else {
                ImageUtil.loadSmallCircleImageNew(null, ivImage, R.mipmap.icon_mine_userhead);
            }

            // Name and content are set only when non-empty. An empty value clears the text a
            // recycled row already had.
            if (!TextUtils.isEmpty(bean.getName())) {
                name.setText(bean.getName());
            } else {
                name.setText("");
            }
            if (!TextUtils.isEmpty(bean.getContent())) {
                content.setText(Html.fromHtml(bean.getContent()));
            } else {
                content.setText("");
            }
            // The praise count is shown in its String.valueOf form; for example, 0 shows "0".
            tvPraiseNum.setText(String.valueOf(bean.getPraiseNum()));
            // The author block is hidden when there is no reply. Otherwise it is shown with the
            // reply rendered from HTML, and the visibility is set both ways for recycled rows.
            if (!TextUtils.isEmpty(bean.getAuthorReply())) {
                llAuthor.setVisibility(View.VISIBLE);
                tvAuthorReply.setText(Html.fromHtml(bean.getAuthorReply()));
            } else {
                llAuthor.setVisibility(View.GONE);
            }
            // Only "01" marks the comment as praised with the pressed icon. Any other value, null
            // included, shows the normal icon.
            if ("01".equals(bean.getIsPraise())) {
                ivLike.setImageResource(R.mipmap.icon_home_commentlist_press);
            } else {
                ivLike.setImageResource(R.mipmap.icon_home_commentlist);
            }
            // Date and time are joined with one space only when both are present; for example,
            // date D and time T give "D T". If either is empty, the line is cleared.
            if (!TextUtils.isEmpty(bean.getCreateDate()) && !TextUtils.isEmpty(bean.getCreateTime())) {
                time.setText(String.format("%s %s", bean.getCreateDate(), bean.getCreateTime()));
            } else {
                time.setText("");
            }
        }
        return convertView;
    }


}
