/*
 * Binds each answer of a single-choice question to a SuperTextView cell, showing the answer's
 * topicName and colouring its text and border from its isSelected flag.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateEntity

/**
 * Options of a single-choice question shown as grid cells; the selected one is outlined in teal.
 */
class SLEvaluateOneAdapter : BaseQuickAdapter<SLEvaluateEntity.RoutesBean, BaseViewHolder>(R.layout.item_sl_evaluate_type_one) {
    override fun convert(helper: BaseViewHolder, item: SLEvaluateEntity.RoutesBean) {
        val tvName = helper.getView<SuperTextView>(R.id.tvName)
        tvName.text = item.getTopicName()
        // Both colours are set on every bind, because a recycled cell would otherwise keep the
        // last answer's selected look. Unselected text is #999999 and its border is #CCCCCC.
        tvName.setTextColor(Color.parseColor(if (item.isSelected()) "#06C2C3" else "#999999"))
        tvName.setStrokeColor(Color.parseColor(if (item.isSelected()) "#06C2C3" else "#CCCCCC"))
    }
}
