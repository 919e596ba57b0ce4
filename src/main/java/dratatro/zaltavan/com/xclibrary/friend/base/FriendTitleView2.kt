/*
 * Pager tab title with caller-chosen millimetre sizes: size2 and bold when selected, size1 and
 * normal weight when not; it starts at size2 with the default typeface until a selection callback
 * runs.
 */
package dratatro.zaltavan.com.xclibrary.friend.base

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class FriendTitleView2(mContext: Context, var size1: Float, var size2: Float) : SimplePagerTitleView(mContext) {

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_MM, size2)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_MM, size2)
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_MM, size1)
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }
}
