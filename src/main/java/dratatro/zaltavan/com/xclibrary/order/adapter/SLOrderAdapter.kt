/*
 * Binds each order row: number, price, optional express details, and image, tag and title from
 * relationData. getOrderStateString returns the text for tvGoodsStage and also writes to
 * tvPinState, so the two views together show one status. Tapping a row opens PinTuanActivity when
 * that order has a groupBookingId.
 */
package dratatro.zaltavan.com.xclibrary.order.adapter

import android.app.Activity
import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualatec.commonlibrary.utils.ImageUtil
import com.qualatec.commonlibrary.utils.TUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.order.mvp.model.SLOrderListEntity
import dratatro.zaltavan.com.xclibrary.pintuan.mvp.ui.activity.PinTuanActivity

class SLOrderAdapter : BaseQuickAdapter<SLOrderListEntity, BaseViewHolder>(
    R.layout.sl_item_my_order
) {
    override fun convert(helper: BaseViewHolder, item: SLOrderListEntity) {
        // ll_express is visible only when TUtils.isValue accepts expressCompany, and gone
        // otherwise.
        helper.setText(R.id.tvOrderNum, "订单号：${item.orderNo}")
            .setGone(R.id.ll_express, TUtils.isValue(item.expressCompany))
            .setText(R.id.tv_expressType, "${item.expressCompany}")
            .setText(R.id.tv_express, "${item.expressNumber}")
            .setText(R.id.tvGoodsStage, getOrderStateString(item.orderState, helper.getView(R.id.tvPinState)))
            .setText(R.id.tvOrderPrice, "${item.discountPrice}")
        // Image, tag and title are set only when relationData is non-null, and the tag view
        // becomes invisible, though it keeps its space, when the tag has no value.
        item.relationData?.run {
            ImageUtil.loadSmallImageNew(
                this.thumbnail,
                helper.getView(R.id.ivOrderImg),
                R.mipmap.icon_order_course_normal
            )
            helper.setText(R.id.tvOrderStage, this.tag)
                .setVisible(R.id.tvOrderStage, TUtils.isValue(this.tag))
                .setText(R.id.tvTitle, this.name)
        }
    }


    /**
     * 订单状态  01：没支付   02：已经支付   03：取消支付   05：已支付，待成团 06:拼团成功
     */
    private fun getOrderStateString(orderState: String, tvPinState: TextView): String {
        // Codes are compared as strings, so "2" does not match "02". Unknown codes give "" and
        // leave tvPinState empty.
        tvPinState.text = ""
        // For example, "05" leaves tvGoodsStage empty and shows the waiting text in red in
        // tvPinState, while "02" fills tvGoodsStage and leaves tvPinState blank.
        return when {
            "01" == orderState -> "未支付"
            "02" == orderState -> "已支付"
            "03" == orderState -> "已取消"
            "05" == orderState -> {
                tvPinState.text = "已支付，待成团"
                tvPinState.setTextColor(Color.parseColor("#F15048"))

                ""
            }
            "06" == orderState -> {
                tvPinState.text = "拼团成功"
                tvPinState.setTextColor(Color.parseColor("#262626"))
                ""
            }


            else -> ""
        }
    }


    init {
        // The size check skips positions that are no longer in data, and the cast assumes the
        // list's context is an Activity.
        setOnItemClickListener { adapter, view, position ->
            if (data.size > position && TUtils.isValue(data.get(position).groupBookingId)) {
                PinTuanActivity.launch(mContext as Activity, data.get(position).groupBookingId)
            }
        }
    }
}
