/*
 * Binds one answer-option row of a question and has two modes chosen by choose. In answer mode,
 * the right option gets a tick icon and blue text. A wrongly chosen option gets an error icon, and
 * the other options show their position label. In answer-taking mode, each row shows its label and
 * turns blue when isSelected is set. In both modes, the option's HTML is then rendered into the
 * detail view, and the text size follows sizeType.
 */
package dratatro.zaltavan.com.xclibrary.speed.adapter

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.FormatUtil

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBrushBean

class XCSpeedAdapter : BaseQuickAdapter<EAIBrushBean.QuestionListBean.XcExamQuestionOptionDOListBean, BaseViewHolder>(R.layout.xc_item_eai_choice) {
    /**
     * A value of 0 keeps the layout's text size; values 1 to 4 pick one of the sizes in
     * setTextSize.
     */
    var sizeType: Int = 0
    /**
     * When true, rows show the answer result instead of the selection state; it takes effect on
     * the next bind.
     */
    var choose = false

    override fun convert(helper: BaseViewHolder, item: EAIBrushBean.QuestionListBean.XcExamQuestionOptionDOListBean) {
        val optionView = helper.getView<TextView>(R.id.tv_option)
        // Rows are recycled, so the label colour is reset before either mode styles it.
        optionView?.setTextColor(Color.parseColor("#131319"))
        val detailView = helper.getView<TextView>(R.id.tv_option_detail)
        if (choose) { //展示答案
            if (item.rightStatus == 1) { //正确
                optionView?.text = ""
                detailView?.setTextColor(Color.parseColor("#00A9FF"))
                optionView?.setBackgroundResource(R.mipmap.xc_icon_answer_right)
            } else { //不正确
                if (TUtils.isValue(item.userAnswer)) {
                    // Starts the row as an unchosen option, and the loop below overrides this only
                    // when the row was chosen.
                    optionView?.text = FormatUtil.setNumToLetter(helper.layoutPosition)
                    optionView?.setBackground(null)
                    detailView?.setTextColor(Color.parseColor("#131319"))
                    // userAnswer is parsed into option positions, and only a position equal to
                    // this row's layoutPosition gets the error styling.
                    val list = FormatUtil.answer2int(item.userAnswer)
                    list.forEach {
                        if (it != helper.layoutPosition) {//只处理用户选择的选项
                            return@forEach
                        }
                        detailView?.setTextColor(Color.parseColor("#06C2C3"))
                        optionView?.text = ""
                        optionView?.setBackgroundResource(R.mipmap.xc_icon_answer_error)
                    }
                }else {
                    // With no user answer, the row shows just its plain label.
                    optionView.text = FormatUtil.setNumToLetter(helper.layoutPosition)
                    optionView.setTextColor(Color.parseColor("#131319"))
                    optionView.setBackground(null)
                }
            }
        } else {//做题模式
            helper.setText(R.id.tv_option, FormatUtil.setNumToLetter(helper.layoutPosition))
            // The label and the detail text both follow isSelected, so a selected option is blue
            // and the others are dark.
            helper.setTextColor(R.id.tv_option, if (item.isSelected) Color.parseColor("#00A9FF") else Color.parseColor("#131319"))
            detailView.setTextColor(if (item.isSelected) Color.parseColor("#00A9FF") else Color.parseColor("#131319"))
            optionView?.setBackground(null)

        }
        val s = item.optionValue
        // Only a non-empty option value is rendered as HTML into the detail view.
        if (!TextUtils.isEmpty(s)) {
            ViewUtil.setHtml(mContext as Activity, s, true, detailView)
        }
        if (sizeType != 0)
            setTextSize(sizeType, helper.getView<View>(R.id.tv_option_detail) as TextView)
    }

    /**
     * The size is set in millimetres, e.g. sizeType 3 gives 19 mm, and any value outside 1 to 4
     * leaves the size unchanged.
     */
    fun setTextSize(sizeType: Int, mTV: TextView) {
        when (sizeType) {
            1 -> mTV.setTextSize(TypedValue.COMPLEX_UNIT_MM, 14f)
            2 -> mTV.setTextSize(TypedValue.COMPLEX_UNIT_MM, 17f)
            3 -> mTV.setTextSize(TypedValue.COMPLEX_UNIT_MM, 19f)
            4 -> mTV.setTextSize(TypedValue.COMPLEX_UNIT_MM, 22f)
            else -> {
            }
        }
    }
}
