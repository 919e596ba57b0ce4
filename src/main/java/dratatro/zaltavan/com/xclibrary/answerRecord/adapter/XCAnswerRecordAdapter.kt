/*
 * Binds each XCAnswerRecordEntity into an xc_item_answer_record row: the exam name, the date, a
 * VIP marker shown only when isNeedVip is true, and a state label with the score for submitted
 * records or a fixed text otherwise.
 */
package dratatro.zaltavan.com.xclibrary.answerRecord.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.answerRecord.mvp.model.XCAnswerRecordEntity

class XCAnswerRecordAdapter : BaseQuickAdapter<XCAnswerRecordEntity, BaseViewHolder>(R.layout.xc_item_answer_record) {

    override fun convert(helper: BaseViewHolder, item: XCAnswerRecordEntity) {

        helper.setText(R.id.tv_context, item.examName).setText(R.id.tv_date, item.submitDate)
                .setGone(R.id.tvVip,item.isNeedVip)

        // Both branches set the text and the colour, so a recycled row never keeps the previous
        // item's state.
        val view = helper.getView<TextView>(R.id.tv_state)
        if (item.isSubmit) {
            view.text = item.score.toString()
            view.setTextColor(Color.parseColor("#06C2C3"))

        } else {
            view.text = "未提交"
            view.setTextColor(Color.parseColor("#131319"))
        }
    }
}
