/*
 * Draws the numbered answer-card grid, where each cell's number is its position plus one. When
 * lookType is false (answering), only the text and outline colour change: grey for an unanswered
 * question, teal once answered. When lookType is true (review), an answered cell is filled blue if
 * rightAnswer equals userAnswer and teal otherwise. An unanswered cell in review gets a white fill
 * and a grey outline.
 */
package dratatro.zaltavan.com.xclibrary.eai.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.qualatec.commonlibrary.utils.TUtils

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.CardEntity

class XCEaiBrushCardAdapter(lookType:Boolean) : BaseQuickAdapter<CardEntity, BaseViewHolder>(R.layout.xc_item_gridview_question_card) {

    val lookType=lookType
    override fun convert(helper: BaseViewHolder?, item: CardEntity?) {
        var mTV: SuperTextView? = helper?.getView(R.id.tv_question_num)
        // For example, position 0 shows "1".
        mTV?.text = (helper?.layoutPosition?.plus(1)).toString()
        // This branch never calls setSolid, so the cell's fill stays as the layout defines it.
        if (!lookType) {
            if (!TUtils.isValue(item?.userAnswer)) {
                mTV?.setTextColor(Color.parseColor("#999999"))
                mTV?.setStrokeColor(Color.parseColor("#999999"))
            } else {
                mTV?.setTextColor(Color.parseColor("#06C2C3"))
                mTV?.setStrokeColor(Color.parseColor("#06C2C3"))
            }
        }else{
            if (TUtils.isValue(item!!.userAnswer)){
                mTV?.setTextColor(Color.parseColor("#ffffff"))
                // This is exact string equality, unlike the substring test in the review option
                // adapter, so "AB" against "BA" counts as a mismatch.
                mTV?.setSolid(if (item.rightAnswer == item.userAnswer) Color.parseColor("#00A9FF") else Color.parseColor("#06C2C3"))
                mTV?.setStrokeColor(if (item.rightAnswer == item.userAnswer) Color.parseColor("#00A9FF") else Color.parseColor("#06C2C3"))
            }else{
                mTV?.setTextColor(Color.parseColor("#999999"))
                mTV?.setSolid(Color.parseColor("#ffffff"))
                mTV?.setStrokeColor(Color.parseColor("#999999"))
            }
        }


    }

}
