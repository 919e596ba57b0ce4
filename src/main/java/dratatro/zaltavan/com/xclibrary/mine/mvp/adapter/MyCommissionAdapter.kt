/*
 * Adapter for the commission screen with two modes chosen by type: 1 shows commission records with
 * a title and amount, any other value shows withdrawal records whose title comes from a status
 * code. The same type picks the row layout in the constructor and the branch in convert, so both
 * stay in step.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.MyCommissionEntity

//我的佣金
class MyCommissionAdapter(private var type: Int) : BaseQuickAdapter<MyCommissionEntity, BaseViewHolder>(if (type == 1) R.layout.item_my_commission else R.layout.item_my_commission2) {
    override fun convert(helper: BaseViewHolder, item: MyCommissionEntity) {
        // type is fixed at construction and also chose the layout, so this branch always matches
        // the inflated row.
        if (type == 1) {
            helper.setText(R.id.tvTitle, item.text)
                .setText(R.id.tvMoney, item.commission)

        } else {
            val withdrawStatus = item.withdrawStatus
            val tvTitle = helper.getView<TextView>(R.id.tvTitle)
            // The title text and colour are set from the status code instead of from a field of
            // the item.
            getState(withdrawStatus, tvTitle)
            helper.setText(R.id.tvMoney, item.withdrawCommission)

        }
        // The date is bound in both modes, so both layouts need a tvDate view.
        helper.setText(R.id.tvDate, item.sjDate)

    }

    /**
     * "0" shows under review in blue, "1" withdrawal succeeded in dark grey, "2" withdrawal failed
     * in red; any other value changes nothing, so a recycled view keeps the text and colour it
     * showed last.
     */
    fun getState(withdrawStatus: String, textView: TextView) {
        when (withdrawStatus) {
            "0" -> {
                textView.text = "审核中"
                textView.setTextColor(Color.parseColor("#00A9FF"))
            }
            "1" -> {
                textView.text = "提现成功"
                textView.setTextColor(Color.parseColor("#262626"))
            }
            "2" -> {
                textView.text = "提现失败"
                textView.setTextColor(Color.parseColor("#F15048"))
            }
        }

    }

}
