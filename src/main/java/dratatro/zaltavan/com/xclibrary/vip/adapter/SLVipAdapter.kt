/*
 * Binds each SLVipEntity to one sl_item_vip row, showing its name and price, with a background
 * that marks whether the item is selected.
 */
package dratatro.zaltavan.com.xclibrary.vip.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.vip.mvp.model.SLVipEntity

class SLVipAdapter : BaseQuickAdapter<SLVipEntity, BaseViewHolder>(R.layout.sl_item_vip) {

    override fun convert(helper: BaseViewHolder, item: SLVipEntity) {
        // Choose the selected or normal background from isSelect; the displayed price is nowPrice
        // divided by 100.
        helper.setBackgroundRes(R.id.llContent, if (item.isSelect) R.mipmap.sl_icon_bg_vip_selected else R.mipmap.sl_icon_bg_vip_normal)
            .setText(R.id.tvName, item.bagName)
            .setText(R.id.tvPrice, (item.nowPrice / 100).toString())
    }
}
