/*
 * Fills each answer-card grid cell with a question number and colors it by whether that question's
 * isTrue flag is 1. BaseQuickAdapter inflates xc_item_gridview_question_card and calls convert
 * once per QuestionsBean.
 */
package dratatro.zaltavan.com.xclibrary.current.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.current.mvp.model.CurrentPoliticsReportEntity

class CurrentPoliticsReportAdapter :
        BaseQuickAdapter<CurrentPoliticsReportEntity.QuestionsBean, BaseViewHolder>(R.layout.xc_item_gridview_question_card) {

    override fun convert(helper: BaseViewHolder, item: CurrentPoliticsReportEntity.QuestionsBean) {
        val questionNum = helper.getView<SuperTextView>(R.id.tv_question_num)
        // The ?. calls skip all styling if getView yields null.
        questionNum?.setTextColor(Color.parseColor("#ffffff"))
        questionNum?.text = item.questionNum.toString()
        // Only isTrue exactly 1 takes #00A9FF, while 0 or any other value falls to #06C2C3. Solid
        // and stroke always share one color, so the cell shows no contrasting border.
        if (item.isTrue == 1) {
            questionNum?.setSolid(Color.parseColor("#00A9FF"))
            questionNum?.setStrokeColor(Color.parseColor("#00A9FF"))
        } else {
            questionNum?.setSolid(Color.parseColor("#06C2C3"))
            questionNum?.setStrokeColor(Color.parseColor("#06C2C3"))
        }

    }


}
