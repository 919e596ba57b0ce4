/*
 * Binds each paper entity to a list row that shows its name and how many people have answered it.
 * The stage label gets text only when status equals 3 and is set to empty otherwise, so a recycled
 * row never keeps an old label.
 */
package dratatro.zaltavan.com.xclibrary.zhenti.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.zhenti.mvp.model.XCZhenTiEntity

class XCZhenTiAdapter : BaseQuickAdapter<XCZhenTiEntity, BaseViewHolder>(R.layout.xc_item_zhen_ti_list) {

    override fun convert(helper: BaseViewHolder, item: XCZhenTiEntity) {
        helper.setText(R.id.tvName, item.paperName)
                .setText(R.id.tvAnswerNum, "已有${item.answerCount}人作答")
                .setText(R.id.tvStage, if (item.status == 3) "已完成" else "")
    }
}
