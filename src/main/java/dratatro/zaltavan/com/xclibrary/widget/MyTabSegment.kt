/*
 * Builds a horizontal row of equal-width tabs from a list of titles and marks one tab as selected
 * by showing its indicator and darkening its title. setData fills two parallel lists, indicators
 * and titles, which setSelected walks by index. A tap on a tab first calls the OnTabClick listener
 * and then selects that tab.
 */
package dratatro.zaltavan.com.xclibrary.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import dratatro.zaltavan.com.xclibrary.R

class MyTabSegment @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds one indicator per tab, in the same order as mTextViewS.
     */
    var mViewS: MutableList<View> = mutableListOf()
    var mTextViewS: MutableList<TextView> = mutableListOf()

    init {
        orientation = HORIZONTAL
    }

    fun setData(mData: MutableList<String>) {
        // Each call appends rather than replaces, so calling it again adds more tabs and grows
        // both lists.
        mData.forEachIndexed { index, title ->
            val mOriginView = LayoutInflater.from(context).inflate(R.layout.item_my_tab_segment_view,null)
            // Width 0 with weight 1 splits the row equally among all tabs.
            mOriginView.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)

            val content = mOriginView.findViewById<View>(R.id.llContent)

            val tvTitle = mOriginView.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = title
            mViewS.add(mOriginView.findViewById<View>(R.id.indicator))
            mTextViewS.add(tvTitle)

            // Each tab's listener captures its own index, so a tap reports that tab's position.
            content.setOnClickListener {
                mOnTabClick?.tab(index)
                setSelected(index)
            }
            addView(mOriginView)
        }

        // Only the first indicator is shown here, and title colors stay as the layout sets them
        // until setSelected runs.
        if (mViewS.isNotEmpty()) {
            mViewS[0].visibility = View.VISIBLE
        }
    }

    /**
     * A position out of range hides every indicator and greys every title.
     */
    fun setSelected(position: Int) {
        mViewS.forEachIndexed { index, view ->
            view.visibility = if (position == index) View.VISIBLE else View.INVISIBLE
            mTextViewS[index].setTextColor(Color.parseColor(if (position == index)"#131319" else "#999999"))
        }
    }

    var mOnTabClick:OnTabClick?=null

    interface OnTabClick {
        fun tab(position: Int)
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun addOnTabClick(mOnTabClick: OnTabClick) {
        this.mOnTabClick = mOnTabClick
    }
}
