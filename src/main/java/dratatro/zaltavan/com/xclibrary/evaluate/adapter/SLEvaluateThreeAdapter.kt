/*
 * Renders one row per evaluation item, with a numbered title and a nested list of three score
 * chips. Each bind creates a fresh inner adapter that labels the chips by mastery level and
 * highlights the tapped one. The tap also posts an SLEvaluateScoreEntity on EventBus. The
 * selection is kept only inside that inner adapter, not in the item.
 */
package dratatro.zaltavan.com.xclibrary.evaluate.adapter

import android.graphics.Color
import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.qualatec.commonlibrary.utils.ViewUtil

import org.greenrobot.eventbus.EventBus

import dratatro.zaltavan.com.xclibrary.R
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateBean
import dratatro.zaltavan.com.xclibrary.evaluate.mvp.model.SLEvaluateScoreEntity

class SLEvaluateThreeAdapter :
    BaseQuickAdapter<SLEvaluateBean.list, BaseViewHolder>(R.layout.item_sl_evaluate_type_three) {
    override fun convert(helper: BaseViewHolder, item: SLEvaluateBean.list) {
        // This is a zero-based layout position, so the title shows position + 1; for example, the
        // third row reads "3、".
        val position = helper.layoutPosition
        helper.setText(
            R.id.tvTitle,
            "${(position + 1)}、你的【${item.getTypeName()}】掌握程度是："
        )
        // Because it is created anew on each bind, postition restarts at -1 whenever this row is
        // bound again.
        val mAdapter = object :
            BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_sl_evaluate_type_three_son) {
            // This is the index of the selected chip in this row; -1 matches no index, so every
            // chip starts grey.
            var postition = -1
            override fun convert(helper: BaseViewHolder, item: Int) {
                val tvContent = helper.getView<SuperTextView>(R.id.tvConetnt)
                if (postition == helper.layoutPosition) {
                    tvContent.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tvContent.setTextColor(Color.parseColor("#06C2C3"))
                    tvContent.setStrokeColor(Color.parseColor("#06C2C3"))
                } else {
                    tvContent.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    tvContent.setTextColor(Color.parseColor("#999999"))
                    tvContent.setStrokeColor(Color.parseColor("#CCCCCC"))
                }
                // The two score scales share labels: 5 and 10 read as the first level, 6 and 12 as
                // the second, 7 and 14 as the third. Any other value leaves the text unchanged.
                when (item) {
                    5, 10 -> tvContent.text = "了解"
                    6, 12 -> tvContent.text = "掌握"
                    7, 14 -> tvContent.text = "精通"
                }
            }
        }
        // the event carries the question's position, the selection index only picks the score
        mAdapter.setOnItemClickListener { adapter, view, index ->
            mAdapter.postition = index
            EventBus.getDefault().post(
                SLEvaluateScoreEntity(
                    position,
                    mAdapter.data.get(index)
                )
            )
            // A full refresh is needed so that the chip selected before also redraws in the normal
            // style, not only the new one.
            mAdapter.notifyDataSetChanged()
        }

        // A getIsSlXc of 0 picks the 5/6/7 scale, and any other value picks 10/12/14, so the
        // posted score depends on this flag as well as the tap.
        if (item.getIsSlXc() == 0) {
            mAdapter.setNewData(arrayListOf(5, 6, 7))
        } else {
            mAdapter.setNewData(arrayListOf(10, 12, 14))
        }
        val rvChoice = helper.getView<RecyclerView>(R.id.rvChoice)
        ViewUtil.setRecycler(mContext, rvChoice, 3)
        rvChoice.adapter = mAdapter
    }


}
