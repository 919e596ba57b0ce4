/*
 * Binds each apprentice row of the second-level list to four text views: row number, phone,
 * consumption and commission.
 */
package dratatro.zaltavan.com.xclibrary.mine.mvp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.mine.mvp.model.ApprenticeEntity

/**
 *徒弟二级列表
 */
class ApprenticeAdapter : BaseQuickAdapter<ApprenticeEntity.MentoringVOListBean, BaseViewHolder>(R.layout.item_apprentice) {
    override fun convert(helper: BaseViewHolder, item: ApprenticeEntity.MentoringVOListBean) {
        // Numbers are converted to strings before binding, and commission gets a plus sign in
        // front, so a commission of 5 shows as "+5".
        helper.setText(R.id.tvOne, item.num.toString())
            .setText(R.id.tvTwo, item.apprenticePhone)
            .setText(R.id.tvThree, item.apprenticeConsume.toString())
            .setText(R.id.tvFour, "+" + item.apprenticeCommission)

    }

}
