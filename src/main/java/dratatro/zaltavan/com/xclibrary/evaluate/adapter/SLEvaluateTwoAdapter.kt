/*
 * Binds each route's topic name to its row and picks the selected or normal choice icon from the
 * item's isSelected flag. The adapter only reads the flag, so whoever changes it must refresh the
 * list.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateEntity

class SLEvaluateTwoAdapter : BaseQuickAdapter<SLEvaluateEntity.RoutesBean, BaseViewHolder>(R.layout.item_sl_evaluate_type_two) {
    override fun convert(helper: BaseViewHolder, item: SLEvaluateEntity.RoutesBean) {

        helper.setText(R.id.tvName, item.getTopicName())
                .setImageResource(R.id.ivEvaluate,if (item.isSelected()) R.mipmap.sl_icon_evaluate_choice_selected else R.mipmap.sl_icon_evaluate_choice_normal)

    }
}
