/*
 * Binds each group-buying participant row: only the first laid-out row shows the tvTag label,
 * every row shows the user name, and the avatar source depends on groupBookingId.
 */
package dratatro.zaltavan.com.xclibrary.pintuan.mvp.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualatec.commonlibrary.utils.TUtils
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.model.PinTuanEntity

class PinUserAdapter : BaseQuickAdapter<PinTuanEntity.GroupBookingUserbeansBean, BaseViewHolder>(R.layout.item_pin_user) {

    override fun convert(helper: BaseViewHolder, item: PinTuanEntity.GroupBookingUserbeansBean) {
        helper.setVisible(R.id.tvTag, helper.layoutPosition == 0)
                .setText(R.id.tvUserName, item.name)
        val ivUser = helper.getView<ImageView>(R.id.ivUser)
        // When TUtils.isValue accepts groupBookingId the avatar URL is loaded with Glide;
        // otherwise the icon_pin_no_user drawable is set directly on the image view.
        if (TUtils.isValue(item.groupBookingId)){
            val options = RequestOptions()
                    .error(R.mipmap.icon_mine_userhead)
            Glide.with(mContext).load(item.imageUrl).apply(options).into(ivUser)
        }else{
            ivUser.setImageResource(R.mipmap.icon_pin_no_user)
        }
    }
}
