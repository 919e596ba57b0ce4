/*
 * Shows up to three badge icons chosen from flags. setData maps the first three flag values to
 * icon resources and places them, in order, into iv1 to iv3 of one of two layouts.
 */
package dratatro.zaltavan.com.xclibrary.friend.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import dratatro.zaltavan.com.xclibrary.R

class VTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * data needs at least three entries, or the indexing below throws. Type 1 picks the first
     * layout and any other value picks the second.
     */
    fun setData(type: Int, data: MutableList<Int>) {
        val list = mutableListOf <Int >()
        if (data[0] == 1) {
            list.add(R.mipmap.icon_big_v_tag)
        } else if (data[0] == 2) {
            list.add(R.mipmap.icon_gf_tag)
        }
        if (data[1] == 1) {
            list.add(R.mipmap.icon_big_v_tag2)
        }
        if (data[2] == 1) {
            list.add(R.mipmap.icon_big_v_tag3)
        }
        removeAllViews()
        val view = LayoutInflater.from(context).inflate(
            if (type == 1) {
                R.layout.layout_v_tag_view
            } else {
                R.layout.layout_v_tag_view2
            }, null, true
        )
        val iv1 = view.findViewById<ImageView>(R.id.iv1)
        val iv2 = view.findViewById<ImageView>(R.id.iv2)
        val iv3 = view.findViewById<ImageView>(R.id.iv3)
        val images = arrayListOf(iv1, iv2, iv3)
        // Icons are packed without gaps: flags [0, 0, 1] put the third icon into iv1, and iv2 and
        // iv3 stay as the layout defines them.
        list.forEachIndexed { index, resId ->
            images[index].setImageResource(resId)
            images[index].visibility = View.VISIBLE
        }
        this.addView(view)
    }
}
