/*
 * Binds one row per SLFriendHelpEntity.DataBean. It loads the user's image with a default head
 * icon as placeholder and error image, then sets the user name, the creation time and
 * discountPriceApp after a yuan sign.
 */
package dratatro.zaltavan.com.xclibrary.course.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.course.mvp.model.SLFriendHelpEntity

class SLHelpAdapter : BaseQuickAdapter<SLFriendHelpEntity.DataBean, BaseViewHolder> {
    constructor() : super(R.layout.sl_item_help_bargain)

    override fun convert(helper: BaseViewHolder, item: SLFriendHelpEntity.DataBean) {
        val options = RequestOptions().placeholder(R.mipmap.icon_mine_userhead).error(R.mipmap.icon_mine_userhead)
        Glide.with(mContext).load(item.getImageUrl()).apply(options).into(helper.getView<ImageView>(R.id.iv_user_img))
        helper.setText(R.id.tvUserName, item.userName)
                .setText(R.id.tvDate, item.createTime)
                .setText(R.id.tvPrice, "¥" + item.discountPriceApp)
    }
}
