/*
 * Binds plan task rows with the task name, estimated minutes, a lock icon and a star rating whose
 * display is controlled by the adapter-wide isStep flag.
 */
package dratatro.zaltavan.com.xclibrary.plan.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualatec.commonlibrary.widget.AutoStarHorizontalView
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.plan.mvp.model.SLPlanListEntity

class SLPlanListAdapter : BaseQuickAdapter<SLPlanListEntity, BaseViewHolder>(R.layout.item_plan_detail) {

    /**
     * Shared by all rows; after it changes, rows already bound keep the old star state until they
     * are rebound.
     */
    var isStep = false

    override fun convert(helper: BaseViewHolder, item: SLPlanListEntity) {
        val ashView = helper.getView<AutoStarHorizontalView>(R.id.ashView)
        ashView.setStar(item.star, isStep)
        ashView.visibility = if (isStep) View.VISIBLE else View.INVISIBLE
        helper.setGone(R.id.ivLock, item.lockStatus == 0)
                .setText(R.id.tvName, item.taskName)
                .setText(R.id.tvTime, "预计用时：" + item.recommendTime + "分钟")
    }
}
