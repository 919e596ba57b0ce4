/*
 * Binds rows of mock-exam records, filling in the title, participant count, score, average and
 * beaten count. When a row's tvReport child is tapped, it opens XCMockReportActivity with that
 * row's recordId.
 */
package dratatro.zaltavan.com.xclibrary.mock.adapter

import android.app.Activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockInfoEntity
import dratatro.zaltavan.com.xclibrary.mock.mvp.ui.activity.XCMockReportActivity

class XCMockInfoAdapter() : BaseQuickAdapter<XCMockInfoEntity.RecordDTOListBean, BaseViewHolder>(R.layout.xc_item_mock_info) {

    init {
        setOnItemChildClickListener { adapter, view, position ->
            if (data.size > position)
                // The context is cast to Activity, so this adapter has to be hosted inside an
                // Activity.
                XCMockReportActivity.launch(mContext as Activity, data.get(position).recordId)
        }
    }

    override fun convert(helper: BaseViewHolder, item: XCMockInfoEntity.RecordDTOListBean) {
        helper.setText(R.id.tvTitle, "${item.simulationName}")
                .setText(R.id.tvNum, "${item.joinNum}人参与")
                .setText(R.id.tvScore, "${item.score}")
                .setText(R.id.tvAverage, "${item.averageScore}")
                .setText(R.id.tvBeat, "${item.defeatNum}")
                .addOnClickListener(R.id.tvReport)
    }

}
