/*
 * Binds exam answer options in review mode, marking each row by comparing its questionOption with
 * the correct and user answers. A correct option gets a blue detail text and a right icon in place
 * of its letter. An option the user picked that is not correct gets a teal detail text and an
 * error icon. Every other option shows a letter derived from its position. The option text is
 * rendered as HTML, and a non-zero sizeType overrides the detail text size.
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
import com.qualatec.commonlibrary.utils.TUtils
import com.qualatec.commonlibrary.utils.ViewUtil
import com.qualatec.commonlibrary.widget.FormatUtil

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.EAIBackBean

class XCEaiBackChoiceAdapter : BaseQuickAdapter<EAIBackBean.XcExamQuestionOptionDOListBean, BaseViewHolder>(R.layout.xc_item_eai_choice) {
    /**
     * Each size code maps to a size in millimetres: 1→14, 2→17, 3→19, 4→22. Any other value,
     * including 0, leaves the size unchanged.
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
     * 0 keeps the layout's text size; set it before the list binds so every row picks it up.
     */
    var sizeType = 0
    override fun convert(helper: BaseViewHolder, item: EAIBackBean.XcExamQuestionOptionDOListBean) {
        val tvOption=helper?.getView<TextView>(R.id.tv_option)
        tvOption?.setTextColor(Color.parseColor("#131319"))
        val tvOptionDetail=helper?.getView<TextView>(R.id.tv_option_detail)
        // Both checks use substring containment, so correctOption "AC" marks options A and C. The
        // correct branch is tested first, so an option that is both correct and chosen shows as
        // correct.
        if (TUtils.isValue(item.correctOption) && item.correctOption!!.contains(item.questionOption)) {
            //正确答案
            tvOption?.text=""
            tvOptionDetail?.setTextColor(Color.parseColor("#00A9FF"))
            tvOption?.setBackgroundResource(R.mipmap.xc_icon_answer_right)
        } else if (TUtils.isValue(item.userAnswer) && item.userAnswer.contains(item.questionOption)) {
            //用户答案
            tvOptionDetail?.setTextColor(Color.parseColor("#06C2C3"))
            tvOption?.text=""
            tvOption?.setBackgroundResource(R.mipmap.xc_icon_answer_error)
        } else {
            tvOptionDetail?.setTextColor(Color.parseColor("#131319"))
            // The background is reset because a recycled holder may still carry an icon from an
            // earlier row.
            tvOption?.background=null
            helper.setText(R.id.tv_option, FormatUtil.setNumToLetter(helper.layoutPosition))
        }


        item.optionValue.let {
            if (!TextUtils.isEmpty(it)) {
                // mContext is cast to Activity, so this adapter must be attached to a list hosted
                // in an Activity.
                ViewUtil.setHtml(mContext as Activity, it, true, tvOptionDetail)
            }
        }
        if (sizeType!=0){
            val view=helper.getView<View>(R.id.tv_option_detail)
            setTextSize(sizeType,view as TextView)
        }
    }

}
