/*
 * Shows a list of option strings and highlights every entry equal to value with its own fill and
 * text colors. Tapping an entry stores its string in value and redraws the whole list, so the
 * highlight moves to the new choice. When needBold is set, every row's text is bold.
 */
package dratatro.zaltavan.com.xclibrary.zhenti.adapter

import android.graphics.Color
import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import dratatro.zaltavan.com.xclibrary.R

class XCZhenTiScreenAdapter(var needBold: Boolean) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pop_zhen_ti) {
    /**
     * Holds the selected string. Matching is by string equality, not by position, so duplicate
     * strings would all be highlighted together.
     */
    var value = ""
    override fun convert(helper: BaseViewHolder, item: String) {
        var tvConetnt = helper.getView<SuperTextView>(R.id.tvConetnt)
        tvConetnt.setText(item)
        if (item == value) {
            tvConetnt.setSolid(Color.parseColor("#FFE9E7"))
            tvConetnt.setTextColor(Color.parseColor("#06C2C3"))
        } else {
            tvConetnt.setSolid(Color.parseColor("#FAFAFC"))
            tvConetnt.setTextColor(Color.parseColor("#666666"))
        }
        if (needBold) {
            tvConetnt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
    }

    init {
        setOnItemClickListener { adapter, view, position ->
            value = data[position]
            // Every row is rebound, not only the tapped one, because the previously selected row
            // also has to lose its highlight.
            adapter.notifyDataSetChanged()
        }
    }
}
