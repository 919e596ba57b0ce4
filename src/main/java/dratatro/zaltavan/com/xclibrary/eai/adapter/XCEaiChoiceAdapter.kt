/*
 * Binds answer options while a question is being answered. Each row shows a letter derived from
 * its position, and the letter and detail text are blue when item.isSelected is set and dark
 * otherwise. The option text is rendered as HTML into the detail view. A non-zero sizeType
 * overrides the detail text size using the same millimetre table as the review adapter.
 */
package dratatro.zaltavan.com.xclibrary.eai.adapter

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.FormatUtil

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean

class XCEaiChoiceAdapter : BaseQuickAdapter<EAIBrushBean.QuestionListBean.XcExamQuestionOptionDOListBean, BaseViewHolder>(R.layout.xc_item_eai_choice) {
    /**
     * Size codes map to millimetres: 1→14, 2→17, 3→19, 4→22; any other code leaves the size
     * unchanged.
     */
    fun setTextSize(sizeType: Int, mTV: TextView) {
        when (sizeType) {
            1 -> {
                mTV.setTextSize(TypedValue.COMPLEX_UNIT_MM,14F)
            }

            2 -> {
                mTV.setTextSize( TypedValue.COMPLEX_UNIT_MM,17F)
            }

            3 -> {
                mTV.setTextSize( TypedValue.COMPLEX_UNIT_MM,19F)
            }

            4 -> {
                mTV.setTextSize( TypedValue.COMPLEX_UNIT_MM,22F)
            }

        }
    }


    /**
     * 0 keeps the layout's text size.
     */
    var sizeType=0
    override fun convert(helper: BaseViewHolder, item: EAIBrushBean.QuestionListBean.XcExamQuestionOptionDOListBean) {
        // Both colours are set on every bind, so a recycled row never keeps a stale selection
        // colour; callers must change isSelected and then refresh the row for the colour to
        // update.
        helper?.setText(R.id.tv_option, FormatUtil.setNumToLetter(helper.layoutPosition))?.setTextColor(R.id.tv_option, if(item.isSelected) Color.parseColor("#00A9FF") else Color.parseColor("#131319"))
            ?.setTextColor(R.id.tv_option_detail, if(item.isSelected) Color.parseColor("#00A9FF") else Color.parseColor("#131319"))


            // When optionValue is empty, setHtml is skipped.
            item.optionValue.let {
                if (!TextUtils.isEmpty(it)) {
                    ViewUtil.setHtml(mContext as Activity, it, true, helper?.getView<TextView>(R.id.tv_option_detail))
                }
            }
        // The detail view is fetched again here and cast to TextView before the size code is
        // applied.
        if (sizeType!=0){
                val view=helper.getView<View>(R.id.tv_option_detail)
                setTextSize(sizeType,view as TextView)
            }
    }

}
