/*
 * Binds each hot-topic entity to one ranking row: rank number, topic name, the hotspot index and
 * its change, both shown with two decimals.
 */
package dratatro.zaltavan.com.xclibrary.hot.mvp.adapter

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.hot.mvp.model.SLHotListEntity

class SLHotListAdapter : BaseQuickAdapter<SLHotListEntity, BaseViewHolder>(R.layout.sl_item_hot_list) {
    override fun convert(helper: BaseViewHolder, item: SLHotListEntity) {
        helper.setText(R.id.tvRankNum, item.ranking.toString())
                .setText(R.id.tvTopic, item.name)
                .setTextColor(R.id.tvRankNum, Color.parseColor(if (item.ranking <= 3) "#06C2C3" else "#131319"))

        // The pattern gives two decimals, e.g. 12.345 becomes "12.35".
        val numStr = String.format("%1$01.2f", item.hotspotIndex)
        if (!TextUtils.isEmpty(numStr)) {
            helper.setText(R.id.tvIndex, numStr)
        }

        val changeNumStr = String.format("%1$01.2f", item.changeIndex)
        // Zero or positive changes get an explicit plus, e.g. 1.5 shows " +1.50"; negatives
        // already carry their minus from formatting, e.g. -0.3 shows " -0.30".
        if (item.changeIndex >= 0) {
            if (!TextUtils.isEmpty(changeNumStr)) {
                helper.setText(R.id.tvHotAdd, String.format(" +%s", changeNumStr))
            }
        } else if (item.changeIndex < 0) {
            if (!TextUtils.isEmpty(changeNumStr)) {
                helper.setText(R.id.tvHotAdd, String.format(" %s", changeNumStr))
            }
        }
    }
}
