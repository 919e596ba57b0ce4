/*
 * Draws the report grid, numbering each cell from the question's own questionNum rather than its
 * position. Every cell has white text and is filled and outlined blue when isRight is 1, or teal
 * otherwise.
 */
package dratatro.zaltavan.com.xclibrary.eai.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.eai.mvp.model.XCEaiReportEntity

class XCEaiReportAdapter :
        BaseQuickAdapter<XCEaiReportEntity.QuestionListBean, BaseViewHolder>(R.layout.xc_item_gridview_question_card) {
    override fun convert(helper: BaseViewHolder?, item: XCEaiReportEntity.QuestionListBean?) {
        val mTV:SuperTextView?=helper?.getView(R.id.tv_question_num)
        mTV?.setTextColor(Color.parseColor("#ffffff"))
        mTV?.text=item?.questionNum.toString()
        // item must be non-null because of the !!. Any isRight value other than 1, including 0,
        // takes the teal branch.
        if (item!!.isRight==1){
            mTV?.setSolid(Color.parseColor("#00A9FF"))
            mTV?.setStrokeColor(Color.parseColor("#00A9FF"))
        }else{
            mTV?.setSolid(Color.parseColor("#06C2C3"))
            mTV?.setStrokeColor(Color.parseColor("#06C2C3"))
        }
    }

}
