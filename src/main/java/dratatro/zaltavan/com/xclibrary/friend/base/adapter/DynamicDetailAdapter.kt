/*
 * Fills one comment row on a detail screen and nests that comment's replies in a
 * LittleCommentView, along with the isMore flag. A selected item gets a pale red background
 * instead of white. Likes are shown the same way as in the other comment rows. Taps on the like
 * area, the nested view and the title area are left to child-click handling.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualatec.commonlibrary.utils.ImageUtil

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.base.view.LittleCommentView
import dratatro.zaltavan.com.xclibrary.friend.base.view.VTagView
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.DynamicDetailEntity

class DynamicDetailAdapter: BaseQuickAdapter<DynamicDetailEntity.CommentAllOutVOListBeanX,BaseViewHolder>(R.layout.fd_item_dnamic_detail) {
    override fun convert(helper: BaseViewHolder, item: DynamicDetailEntity.CommentAllOutVOListBeanX) {
        // The three flags go in the order isCelebrity, isSlVip, isXcVip.
        helper.getView<VTagView>(R.id.vtv).setData(2,arrayListOf(item.isCelebrity, item.isSlVip, item.isXcVip))

        ImageUtil.setFdUserImg(mContext,item.userImg,helper.getView(R.id.ivUserHead))
        helper.setBackgroundColor(R.id.llParents,Color.parseColor(if (item.isSelected)"#fff6f6" else "#ffffff"))
            .setText(R.id.tvUserName,item.userName)
            .setText(R.id.tvDate,item.fbTime)
            .setText(R.id.tvFdLikes,item.praiseNumber.toString())
            .setText(R.id.tvUserSay,item.content)
            .setGone(R.id.tvPoster,item.isThePoster)
            .setImageResource(R.id.ivFdLikes,if (item.isLike) R.mipmap.fd_icon_likes_selected else R.mipmap.fd_icon_likes_normal)
            .setTextColor(R.id.tvFdLikes,Color.parseColor(if (item.isLike)"#06C2C3" else "#999999"))
            .addOnClickListener(R.id.llFdLikes,R.id.lcv,R.id.llUserTitle)
        val view = helper.getView<LittleCommentView>(R.id.lcv)
        // The nested view gets the full child list and isMore on every bind, so a recycled row
        // never keeps the previous item's replies.
        view.setData(item.isMore,item.commentAllOutVOList)
    }
}
