/*
 * Binds each coupon bag entry into an sl_item_correct row: count and both prices as text, a
 * recommend badge tied to the entry's flag, and a border colour picked by its selection state.
 */
package dratatro.zaltavan.com.xclibrary.correct.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.correct.mvp.model.SLOrderInfoEntity
import dratatro.zaltavan.com.xclibrary.widget.radar.ShadowLayout

class SLCorrectAdapter : BaseQuickAdapter<SLOrderInfoEntity.RelationDataBean.HstCorrectCouponBagListBean, BaseViewHolder>(R.layout.sl_item_correct) {
    override fun convert(helper: BaseViewHolder, item: SLOrderInfoEntity.RelationDataBean.HstCorrectCouponBagListBean) {
        helper.setText(R.id.tvNum, item.getCount().toString())
                .setText(R.id.tvOriginalPrice, item.getPrice())
                .setText(R.id.tvVipPrice, item.getVipPrice())
                .setGone(R.id.tvRecommend, item.getIsRecommend() == "01")
        val flContent = helper.getView<ShadowLayout>(R.id.flContent)
        // Selection lives on the item, so toggling isSelected shows only once the row is rebound.
        flContent.setBorderColor(Color.parseColor(if (item.isSelected) "#06C2C3" else "#E6E6E6"))
    }

}
