/*
 * Binds mock-exam list rows with the paper name and exam time. It styles a single action button
 * from the row's buttonType. Taps on that button are reported as child clicks to any listener set
 * on the adapter.
 */
package dratatro.zaltavan.com.xclibrary.mock.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.mock.mvp.model.XCMockListEntity

class XCMockListAdapter() : BaseQuickAdapter<XCMockListEntity, BaseViewHolder>(R.layout.xc_item_mock_list) {

    override fun convert(helper: BaseViewHolder, item: XCMockListEntity) {
        helper.setText(R.id.tvTitle, item.paperName)
                .setText(R.id.tvMokcDate, item.examTime)
        var tvSure = helper.getView<TextView>(R.id.tvGoLook)
        // Rows are recycled, so the button is re-enabled first. Otherwise a row reused after a
        // type 2 item would stay disabled.
        tvSure.setEnabled(true)
        // Types 1 and 4 share the red background but show different labels, type 2 is gray and
        // disabled, and type 3 uses blue.
        when (item.buttonType) {
            1 -> {
                tvSure.setBackgroundResource(R.mipmap.xc_icon_bg_red_btn)
                helper.addOnClickListener(R.id.tvGoLook)
                tvSure.setText("我要报名")
            }
            2 -> {
                tvSure.setBackgroundResource(R.mipmap.xc_icon_bg_gray_btn)
                tvSure.setText("已报名")
                tvSure.setEnabled(false)
                helper.addOnClickListener(R.id.tvGoLook)
            }
            3 -> {
                tvSure.setBackgroundResource(R.mipmap.xc_icon_bg_blue_btn)
                helper.addOnClickListener(R.id.tvGoLook)
                tvSure.setText("进入考场")
            }
            4 -> {
                tvSure.setBackgroundResource(R.mipmap.xc_icon_bg_red_btn)
                helper.addOnClickListener(R.id.tvGoLook)
                tvSure.setText("查看报告")
            }
        }


    }

}
