/*
 * Pager tab title that is always bold and sized in millimetres: 20 when selected, 16 when not,
 * starting at the selected size until the first deselect callback.
 */
package dratatro.zaltavan.com.xclibrary.friend.base

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class FriendTitleView(mContext: Context) : SimplePagerTitleView(mContext) {
    init {
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextSize(TypedValue.COMPLEX_UNIT_MM, 20f)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_MM, 20f)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_MM, 16f)
    }
}
