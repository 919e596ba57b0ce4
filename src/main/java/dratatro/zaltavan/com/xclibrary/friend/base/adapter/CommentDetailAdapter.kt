/*
 * Binds one reply under a comment on a post detail screen. Each row shows badge flags, avatar,
 * name, time and like count, and tints its background when the reply is selected. The like icon
 * and count colour follow isLike, and clicks on the likes area, lcv and title row go to the
 * adapter's child-click listener. When hfName passes TUtils.isValue, the text is prefixed with a
 * reply marker and that name, shown in grey.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualatec.commonlibrary.utils.ImageUtil
import com.qualatec.commonlibrary.utils.TUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.friend.base.view.VTagView
import dratatro.zaltavan.com.xclibrary.friend.mvp.model.DynamicDetailEntity

class CommentDetailAdapter : BaseQuickAdapter<DynamicDetailEntity.CommentAllOutVOListBeanX.CommentAllOutVOListBean, BaseViewHolder>(R.layout.fd_item_dnamic_detail) {

    override fun convert(helper: BaseViewHolder, item: DynamicDetailEntity.CommentAllOutVOListBeanX.CommentAllOutVOListBean) {
        // Flags are passed in the order celebrity, SL VIP, XC VIP.
        helper.getView<VTagView>(R.id.vtv).setData(2, arrayListOf(item.isCelebrity, item.isSlVip, item.isXcVip))
        ImageUtil.setFdUserImg(mContext, item.userImg, helper.getView(R.id.ivUserHead))
        // Each setter runs on every bind, so a recycled row can't keep another reply's colours,
        // icon or poster mark.
        helper.setBackgroundColor(R.id.llParents, Color.parseColor(if (item.isSelected) "#fff6f6" else "#ffffff"))
                .setText(R.id.tvUserName, item.userName)
                .setText(R.id.tvDate, item.fbTime)
                .setText(R.id.tvFdLikes, item.praiseNumber.toString())
                .setGone(R.id.tvPoster, item.isThePoster) //博主标识
                .setImageResource(R.id.ivFdLikes, if (item.isLike) R.mipmap.fd_icon_likes_selected else R.mipmap.fd_icon_likes_normal)
                .setTextColor(R.id.tvFdLikes, Color.parseColor(if (item.isLike) "#06C2C3" else "#999999"))
                .addOnClickListener(R.id.llFdLikes, R.id.lcv,R.id.llUserTitle)
        val hfName = item.hfName
        if (TUtils.isValue(hfName)) {
            val stringBuffer = StringBuffer()
            stringBuffer.append("回复")
                    .append(hfName)
                    .append(": ")
                    .append(item.content)
            val spanText = SpannableString(stringBuffer.toString())
            // The grey span starts after the two-character prefix and covers the name and colon:
            // for hfName "Ann" the text is "回复Ann: hi" and the span is 2 to 6, that is "Ann:".
            spanText.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 2, hfName.length + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.setText(R.id.tvUserSay, spanText)
        } else {
            // Without a valid hfName, only the plain content is shown.
            helper.setText(R.id.tvUserSay, item.content)
        }

    }
}
